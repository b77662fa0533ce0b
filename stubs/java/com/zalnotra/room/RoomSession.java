/*
 * Stand-in for the live-classroom SDK, which can't be had:
 * the room session, with the members the classroom screens call.
 */
package com.zalnotra.room;

import com.velmeren.room.RoomUser;

import java.util.ArrayList;
import java.util.List;

public class RoomSession {
    public static boolean isClassBegin;
    /** Users whose streams are playing. */
    public static List<RoomUser> playingList = new ArrayList<>();

    private static RoomSession instance;

    public static synchronized RoomSession getInstance() {
        if (instance == null) {
            instance = new RoomSession();
        }
        return instance;
    }

    public void resetInstance() {
        isClassBegin = false;
        instance = null;
    }
}
