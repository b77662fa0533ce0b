/*
 * Shared player constants: integer IDs for the notification views, action strings, and the three
 * playback mode values 0, 1 and 2.
 */
package com.melvino.bamb.play.player;

public class Constant {
    //notification toolbar
    public static final int NOTIFICATION_TYPE=10;
    public static final int VIEW_LOVED = 1;
    public static final int VIEW_PRE = 2;
    public static final int VIEW_PLAY = 3;
    public static final int VIEW_NEXT = 4;
    public static final int VIEW_CLOSE=5;
    public static final int VIEW_CONTAINER=6;

    /**
     * Each action string's value is the same as its constant name, so an action received at
     * runtime can be compared directly against these constants.
     */
    public static final String ACTION_LRC = "ACTION_LRC";
    public static final String ACTION_LOADING = "ACTION_LOADING";
    public static final String ACTION_START="ACTION_START";
    public static final String ACTION_PAUSE="ACTION_PAUSE";

    public static final String ACTION_STOP="ACTION_STOP";


    public static final String ACTION_PRE_NEXT="ACTION_PRE_NEXT";






    /**
     * The MODE_ values are distinct ints, so one int field can hold the current playback mode.
     */
    public static final int MODE_RANDOM=0;

    public static final int MODE_SINGLE_REPEAT=1;



    public static final int MODE_ALL_REPEAT=2;



    public static final String ACTION_NOTIFY_PREPARES="ACTION_NOTIFY_PREPARES";
    public static final String ACTION_UPDATE_PLAY_BUTTON="ACTION_UPDATE_PLAY_BUTTON";
    public static final String ACTION_COMPLETION="ACTION_COMPLETION";
    public static final String ACTION_ERROR = "ACTION_ERROR";


}
