/*
 * Stand-in backend (see StandInBackend): school introduction, contact us, highlights.
 */
package com.melvino.bamb.backend;

final class SchoolRoutes {
    private SchoolRoutes() {
    }

    static void register(StandInBackend b) {
    }
}
