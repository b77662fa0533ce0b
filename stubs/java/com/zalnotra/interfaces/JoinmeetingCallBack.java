/*
 * Stand-in for the live-classroom SDK, which can't be had:
 * the result code of a join (0 when the room was entered).
 */
package com.zalnotra.interfaces;

public interface JoinmeetingCallBack {
    void callBack(int code);
}
