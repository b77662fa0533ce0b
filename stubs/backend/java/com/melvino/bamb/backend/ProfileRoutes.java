/*
 * Stand-in backend (see StandInBackend): profile edit and avatar upload (with the upload service the Qiniu SDK talks to), talent ranking, learning report, messages.
 */
package com.melvino.bamb.backend;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(StandInBackend b) {
    }
}
