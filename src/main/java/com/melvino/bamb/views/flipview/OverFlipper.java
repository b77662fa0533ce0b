/*
 * Operations that every over-flip effect implements: computing, totalling, drawing and ending an
 * over-flip.
 */
package com.melvino.bamb.views.flipview;

import android.graphics.Canvas;

public interface OverFlipper {
    public float getTotalOverFlip();

    float calculate(float d, float currentOverFlip, float damp);

    boolean draw(Canvas canvas);

    void overFlipEnded();
}
