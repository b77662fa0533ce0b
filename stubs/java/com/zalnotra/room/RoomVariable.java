/*
 * Stand-in for the live-classroom SDK, which can't be had:
 * the kick-out reasons the room reports.
 */
package com.zalnotra.room;

public class RoomVariable {
    public static int Kickout_ChairmanKickout = 0;
    public static int Kickout_Repeat = 1;
    public static int Kickout_ClassFinsh = 2;
    public static int Kickout_ClassCancel = 3;
}
