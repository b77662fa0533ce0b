package com.melvino.bamb.views.explosion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A see-through layer over the whole window of the activity it is made with. explode(view) breaks
 * a picture of the view into particles that fly apart on this layer; the view itself is left as it
 * is for its owner to hide. The layer takes itself off the window when its explosions are over.
 */
public class ExplosionField extends View {

    private List<ExplosionAnimator> explosions = new ArrayList<>();
    private ViewGroup rootView;

    public ExplosionField(Activity activity) {
        super(activity);
        rootView = (ViewGroup) activity.getWindow().getDecorView();
        rootView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A view with no size on screen (gone, or too small to cut into cells) is skipped.
     */
    public void explode(View view) {
        if (view == null) {
            return;
        }
        Rect bound = new Rect();
        if (!view.getGlobalVisibleRect(bound) || bound.width() < 8 || bound.height() < 8) {
            return;
        }
        // The decor view is the window's root, so the global rect is already in this layer's
        // coordinates.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        final ExplosionAnimator animator = new ExplosionAnimator(this, bitmap, bound);
        explosions.add(animator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                explosions.remove(animator);
                if (explosions.isEmpty()) {
                    rootView.removeView(ExplosionField.this);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ExplosionAnimator animator : explosions) {
            animator.draw(canvas);
        }
    }
}
