/*
 * Stand-in backend (see StandInBackend): settings: change password, feedback, common problems.
 */
package com.melvino.bamb.backend;

final class SettingRoutes {
    private SettingRoutes() {
    }

    static void register(StandInBackend b) {
    }
}
