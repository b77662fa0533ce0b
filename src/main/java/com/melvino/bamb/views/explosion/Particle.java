package com.melvino.bamb.views.explosion;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Random;

/**
 * One dot of an explosion. It starts at the centre of its 8x8 cell of the exploded view, flies
 * away from the view's centre with a random push, falls as it goes, shrinks and fades out by the
 * end of the animation.
 */
public class Particle {

    /** Side of the cell one particle stands for, as ExplosionAnimator cuts the view. */
    private static final int PART_WH = 8;
    private static final Random RANDOM = new Random();

    public int color;
    public float alpha;
    public float cx;
    public float cy;
    public float radius;

    private float startX;
    private float startY;
    private float startRadius;
    /** Distance flown by the end, per axis, in px. */
    private float flyX;
    private float flyY;
    /** Drop added by the end, in px. */
    private float fall;

    public static Particle generateParticle(int color, Rect bound, Point point) {
        Particle particle = new Particle();
        particle.color = color;
        particle.alpha = 1f;
        particle.startX = bound.left + point.x * PART_WH + PART_WH / 2f;
        particle.startY = bound.top + point.y * PART_WH + PART_WH / 2f;
        particle.startRadius = PART_WH / 2f;
        particle.cx = particle.startX;
        particle.cy = particle.startY;
        particle.radius = particle.startRadius;

        // Away from the centre of the bound, scaled by how far out the cell is, plus some spread.
        float dx = particle.startX - bound.exactCenterX();
        float dy = particle.startY - bound.exactCenterY();
        float power = 1.5f + RANDOM.nextFloat() * 1.5f;
        particle.flyX = dx * power + (RANDOM.nextFloat() - 0.5f) * bound.width() * 0.5f;
        particle.flyY = dy * power + (RANDOM.nextFloat() - 0.5f) * bound.height() * 0.5f;
        particle.fall = bound.height() * (0.5f + RANDOM.nextFloat());
        return particle;
    }

    /**
     * Moves the particle to where it is at fraction (0 to 1) of the animation.
     */
    public void advance(float fraction) {
        cx = startX + flyX * fraction;
        cy = startY + flyY * fraction + fall * fraction * fraction;
        radius = startRadius * (1f - fraction * 0.7f);
        alpha = 1f - fraction;
    }
}
