/*
 * Stand-in for the live-classroom SDK, which can't be had:
 * the room manager, holding the user the last join produced.
 */
package com.velmeren.room;

import java.util.HashMap;

public class TKRoomManager {
    private static final TKRoomManager instance = new TKRoomManager();
    private RoomUser mySelf = new RoomUser();

    public static TKRoomManager getInstance() {
        return instance;
    }

    public RoomUser getMySelf() {
        return mySelf;
    }

    public void setMySelf(RoomUser mySelf) {
        this.mySelf = mySelf;
    }

    /** The stand-in room knows only its own user, so only changes to that user take effect. */
    public void changeUserProperty(String peerId, String tellWhom, HashMap<String, Object> properties) {
        if (peerId != null && peerId.equals(mySelf.peerId)) {
            mySelf.properties.putAll(properties);
        }
    }
}
