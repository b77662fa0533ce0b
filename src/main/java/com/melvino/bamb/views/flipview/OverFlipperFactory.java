/*
 * Builds the OverFlipper for a mode; only the glow effect receives the FlipView.
 */
package com.melvino.bamb.views.flipview;

public class OverFlipperFactory {

    static OverFlipper create(FlipView flipView, OverFlipMode mode) {
        switch (mode) {
            case RUBBER_BAND:
                return new RubberBandOverFlipper();
            case GLOW:
                return new GlowOverFlipper(flipView);
            default:
                // Reached by no current OverFlipMode constant.
                return null;
        }
    }
}
