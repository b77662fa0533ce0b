/*
 * Stand-in backend (see StandInBackend): the home screen: student info, version check, change grade, parent check.
 */
package com.melvino.bamb.backend;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StandInBackend b) {
    }
}
