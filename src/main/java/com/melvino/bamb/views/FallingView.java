package com.melvino.bamb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A celebration shower: pictures and coloured paper pieces fall from the top, sway and spin, and
 * start again above the view when they pass its bottom. addColor and addDrawable set what falls,
 * addFallObject(n) drops n of each picture and n of each colour, and setCancelAnimal(true) stops
 * the shower and clears it.
 */
public class FallingView extends View {

    private final List<Integer> colors = new ArrayList<>();
    private final List<Drawable> drawables = new ArrayList<>();
    private final List<FallObject> fallObjects = new ArrayList<>();
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean cancelAnimal = false;

    public FallingView(Context context) {
        super(context);
    }

    public FallingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addColor(int... colors) {
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public void addDrawable(Drawable... drawables) {
        for (Drawable drawable : drawables) {
            this.drawables.add(drawable);
        }
    }

    public void addFallObject(int count) {
        cancelAnimal = false;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            for (Drawable drawable : drawables) {
                FallObject object = new FallObject();
                object.drawable = drawable;
                object.size = (int) ((24 + random.nextInt(16)) * density);
                fallObjects.add(object);
            }
            for (int color : colors) {
                FallObject object = new FallObject();
                object.color = color;
                object.size = (int) ((6 + random.nextInt(6)) * density);
                fallObjects.add(object);
            }
        }
        invalidate();
    }

    /**
     * True stops the animation and drops every falling object.
     */
    public void setCancelAnimal(boolean cancelAnimal) {
        this.cancelAnimal = cancelAnimal;
        if (cancelAnimal) {
            fallObjects.clear();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cancelAnimal || fallObjects.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (FallObject object : fallObjects) {
            if (!object.started || object.y > getHeight() + object.size) {
                object.reset(density, !object.started);
            }
            object.y += object.speed;
            object.angle += object.swaySpeed;
            object.rotation += object.rotationSpeed;
            float x = object.x + (float) Math.sin(object.angle) * object.sway;

            canvas.save();
            canvas.rotate(object.rotation, x, object.y);
            int half = object.size / 2;
            if (object.drawable != null) {
                object.drawable.setBounds((int) x - half, (int) object.y - half, (int) x + half, (int) object.y + half);
                object.drawable.draw(canvas);
            } else {
                paint.setColor(object.color);
                canvas.drawRect(x - half, object.y - half / 2f, x + half, object.y + half / 2f, paint);
            }
            canvas.restore();
        }
        postInvalidateOnAnimation();
    }

    private class FallObject {
        Drawable drawable;
        int color;
        int size;
        boolean started;
        float x;
        float y;
        float speed;
        float angle;
        float swaySpeed;
        float sway;
        float rotation;
        float rotationSpeed;

        /**
         * A new start above the top edge at a random column. The first start spreads the objects
         * over a screen's height above the view, so they do not arrive all at once.
         */
        void reset(float density, boolean first) {
            started = true;
            x = random.nextInt(Math.max(1, getWidth()));
            y = first ? -size - random.nextInt(Math.max(1, getHeight())) : -size;
            speed = (2 + random.nextFloat() * 3) * density;
            angle = random.nextFloat() * (float) Math.PI * 2;
            swaySpeed = 0.02f + random.nextFloat() * 0.04f;
            sway = (10 + random.nextInt(20)) * density;
            rotation = random.nextInt(360);
            rotationSpeed = random.nextFloat() * 6 - 3;
        }
    }
}
