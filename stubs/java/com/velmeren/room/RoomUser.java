/*
 * Stand-in for the live-classroom SDK, which can't be had:
 * a user in the room (role -1 watches a replay).
 */
package com.velmeren.room;

import java.util.HashMap;
import java.util.Map;

public class RoomUser {
    public int role;
    public String peerId;
    public String nickName;
    public Map<String, Object> properties = new HashMap<>();
}
