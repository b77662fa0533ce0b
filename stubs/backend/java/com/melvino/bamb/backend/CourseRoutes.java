/*
 * Stand-in backend (see StandInBackend): courses: categories, lists, units, lessons, excellent courses, course detail and submit.
 */
package com.melvino.bamb.backend;

final class CourseRoutes {
    private CourseRoutes() {
    }

    static void register(StandInBackend b) {
    }
}
