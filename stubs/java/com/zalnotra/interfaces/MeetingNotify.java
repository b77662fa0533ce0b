/*
 * Stand-in for the live-classroom SDK, which can't be had:
 * the room's events.
 */
package com.zalnotra.interfaces;

public interface MeetingNotify {
    void joinRoomComplete();

    void onLeftRoomComplete();

    void onCameraDidOpenError();

    void onClassBegin();

    void onClassDismiss();

    void onWarning(int warningCode);

    void onKickOut(int reason, String str);

    void onEnterRoomFailed(int code, String msg);
}
