/*
 * Stand-in backend (see StandInBackend): background listening: the playlist and a book's tracks.
 */
package com.melvino.bamb.backend;

final class ListenRoutes {
    private ListenRoutes() {
    }

    static void register(StandInBackend b) {
    }
}
