package com.melvino.bamb.views.flipview;

import android.graphics.Canvas;

/**
 * Lets the first or last page be pulled a little past the end, harder the further it goes, and
 * springs back when let go (FlipView animates the way back).
 */
public class RubberBandOverFlipper implements OverFlipper {

    /** The most a page can be pulled past the end, in flip distance (a page is 180). */
    private static final float MAX_OVER_FLIP = 60;

    private float totalOverFlip;

    @Override
    public float getTotalOverFlip() {
        return totalOverFlip;
    }

    /**
     * d is the drag just made, currentOverFlip the pull so far (negative before the first page,
     * positive after the last). The pull grows by d, damped more as it nears MAX_OVER_FLIP. A drag
     * back past the end's edge gives 0.
     */
    @Override
    public float calculate(float d, float currentOverFlip, float damp) {
        float direction = currentOverFlip != 0 ? Math.signum(currentOverFlip) : Math.signum(d);
        float resistance = 1f - Math.min(1f, Math.abs(currentOverFlip) / MAX_OVER_FLIP);
        float next = currentOverFlip + d * damp * (d * direction > 0 ? resistance : 1f);
        if (next * direction < 0) {
            next = 0;
        }
        totalOverFlip = next;
        return next;
    }

    @Override
    public boolean draw(Canvas canvas) {
        return false;
    }

    @Override
    public void overFlipEnded() {
        totalOverFlip = 0;
    }
}
