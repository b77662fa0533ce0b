package com.melvino.bamb.views.flipview;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

/**
 * Keeps the first or last page still and lights the edge being pulled at, as a list does at its
 * end. The glow fades when the drag ends.
 */
public class GlowOverFlipper implements OverFlipper {

    private FlipView flipView;
    private EdgeEffect leftEdge;
    private EdgeEffect rightEdge;
    private float totalOverFlip;

    public GlowOverFlipper(FlipView flipView) {
        this.flipView = flipView;
        leftEdge = new EdgeEffect(flipView.getContext());
        rightEdge = new EdgeEffect(flipView.getContext());
    }

    @Override
    public float getTotalOverFlip() {
        return totalOverFlip;
    }

    /**
     * Adds d to the pull (negative before the first page, positive after the last) and pulls the
     * glow of that edge. The page itself does not move, so the answer is always 0. A drag back
     * past the edge ends the pull.
     */
    @Override
    public float calculate(float d, float currentOverFlip, float damp) {
        float direction = totalOverFlip != 0 ? Math.signum(totalOverFlip) : Math.signum(d);
        totalOverFlip += d;
        if (totalOverFlip * direction <= 0) {
            overFlipEnded();
            return 0;
        }
        // d is in flip distance (180 a page); the glow wants a share of the view's width.
        float pull = Math.abs(d) * damp / FlipView.FLIP_DISTANCE_PER_PAGE;
        if (direction < 0) {
            leftEdge.onPull(pull);
        } else {
            rightEdge.onPull(pull);
        }
        flipView.invalidate();
        return 0;
    }

    /**
     * Draws whichever glow is showing. True means it is still changing and needs another frame.
     */
    @Override
    public boolean draw(Canvas canvas) {
        int width = flipView.getWidth();
        int height = flipView.getHeight();
        boolean needsInvalidate = false;
        if (!leftEdge.isFinished()) {
            int restoreCount = canvas.save();
            canvas.rotate(270);
            canvas.translate(-height, 0);
            leftEdge.setSize(height, width);
            needsInvalidate |= leftEdge.draw(canvas);
            canvas.restoreToCount(restoreCount);
        }
        if (!rightEdge.isFinished()) {
            int restoreCount = canvas.save();
            canvas.rotate(90);
            canvas.translate(0, -width);
            rightEdge.setSize(height, width);
            needsInvalidate |= rightEdge.draw(canvas);
            canvas.restoreToCount(restoreCount);
        }
        return needsInvalidate;
    }

    @Override
    public void overFlipEnded() {
        leftEdge.onRelease();
        rightEdge.onRelease();
        totalOverFlip = 0;
    }
}
