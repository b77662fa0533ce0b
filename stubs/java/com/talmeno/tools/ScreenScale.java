/*
 * Stand-in for the live-classroom SDK, which can't be had:
 * its screen scaling, which leaves a view at the size its layout gives.
 */
package com.talmeno.tools;

import android.view.View;

public class ScreenScale {
    public static void scaleView(View view, String tag) {
    }

    public static void scaleView(View view) {
    }

    /** A length of the design width, in pixels of this screen: unscaled here. */
    public static int getScaleValueByWidth(int value) {
        return value;
    }
}
