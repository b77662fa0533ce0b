/*
 * Stand-in backend (see StandInBackend): badges and the exchange centre.
 */
package com.melvino.bamb.backend;

final class RewardRoutes {
    private RewardRoutes() {
    }

    static void register(StandInBackend b) {
    }
}
