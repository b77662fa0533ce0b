/*
 * Stand-in backend (see StandInBackend): picture books: categories, lists, book info, reading records, book ranking.
 */
package com.melvino.bamb.backend;

final class PicBookRoutes {
    private PicBookRoutes() {
    }

    static void register(StandInBackend b) {
    }
}
