/*
 * Breaks a bitmap into a grid of coloured particles and animates them over a bounding rectangle.
 * The animator runs a float from 0 to 1. Each draw call advances every particle by that fraction,
 * paints it as a circle, and invalidates the container to request the next frame.
 */
package com.melvino.bamb.views.explosion;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class ExplosionAnimator extends ValueAnimator {
    private View mContainer;
    private Particle[][] mParticles;
    public static final int DEFAULT_DURATION = 1500;
    private Paint mPaint = new Paint();

    public ExplosionAnimator(View container, Bitmap bitmap, Rect bound) {
        mContainer = container;

        setFloatValues(0.0f, 1.0f);
        setDuration(DEFAULT_DURATION);
        mParticles = generateParticles(bitmap, bound);
    }

    /**
     * 生成粒子
     */
    private Particle[][] generateParticles(Bitmap bitmap, Rect bound) {
        int w = bound.width();
        int h = bound.height();

        int partLenght = 8;

        // Cells are 8 pixels of the bound, so a 400x200 bound gives 50 columns and 25 rows. Each
        // side must be at least 8, or a count is zero and the step division below throws.
        int xCount = w / partLenght;
        int yCount = h / partLenght;

        // Maps cells onto the bitmap: an 800-pixel-wide bitmap over 50 columns samples every 16th
        // pixel.
        int xStep = bitmap.getWidth() / xCount;
        int yStep = bitmap.getHeight() / yCount;

        Particle[][] particles = new Particle[yCount][xCount];
        for (int i = 0; i < yCount; i++) {
            for (int j = 0; j < xCount; j++) {
                int color = bitmap.getPixel(j * xStep, i * yStep);
                Point point = new Point(j, i);

                particles[i][j] = Particle.generateParticle(color, bound, point);
            }
        }
        return particles;
    }


    public void draw(Canvas canvas) {
        // Once the animation has ended, nothing is drawn and no further invalidate is requested,
        // so the frame loop stops.
        if (!isStarted()) {
            return;
        }

        for (Particle[] row : mParticles) {
            for (Particle particle : row) {
                particle.advance((float) getAnimatedValue());
                mPaint.setColor(particle.color);
                mPaint.setAlpha((int) (Color.alpha(particle.color) * particle.alpha));
                canvas.drawCircle(particle.cx, particle.cy, particle.radius, mPaint);
            }
        }
        mContainer.invalidate();
    }

    @Override
    public void start() {
        super.start();
        // Forces a redraw so that the first draw call happens right after starting.
        mContainer.invalidate();
    }

}
