/*
 * Stand-in backend (see StandInBackend): word preview and book exercises.
 */
package com.melvino.bamb.backend;

final class WordExerciseRoutes {
    private WordExerciseRoutes() {
    }

    static void register(StandInBackend b) {
    }
}
