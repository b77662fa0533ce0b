/*
 * Stand-in for the live-classroom SDK, which can't be had:
 * a user in the room (role -1 watches a replay).
 */
package com.velmeren.room;

public class RoomUser {
    public int role;
    public String peerId;
    public String nickName;
}
