/*
 * Stand-in backend (see StandInBackend): homework tasks: read, word preview, exercise, submit, time used.
 */
package com.melvino.bamb.backend;

final class HomeworkRoutes {
    private HomeworkRoutes() {
    }

    static void register(StandInBackend b) {
    }
}
