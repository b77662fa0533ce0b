/*
 * Selects which over-flip effect OverFlipperFactory builds.
 */
package com.melvino.bamb.views.flipview;

public enum OverFlipMode {
    GLOW,
    RUBBER_BAND
}
