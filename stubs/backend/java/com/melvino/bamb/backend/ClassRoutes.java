/*
 * Stand-in backend (see StandInBackend): my class: tasks, task ranking, task show, task results.
 */
package com.melvino.bamb.backend;

final class ClassRoutes {
    private ClassRoutes() {
    }

    static void register(StandInBackend b) {
    }
}
