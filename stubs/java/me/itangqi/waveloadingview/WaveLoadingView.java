// Stand-in for WaveLoadingView (me.itangqi.waveloadingview), which no registry here serves.
// A round gauge filled with water up to the progress level (0 to 100), whose surface is a sine
// wave that moves by one wave length every anim duration, with a title in its centre.
package me.itangqi.waveloadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class WaveLoadingView extends View {

    private static final long DEFAULT_DURATION = 2000;
    private static final int WAVE_COLOR = Color.parseColor("#8054C1F0");
    private static final int BORDER_COLOR = Color.parseColor("#FF54C1F0");

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    private int progress;
    private String centerTitle;
    /** Share of a wave length the wave has moved, 0 to 1. */
    private float phase;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes are never read, so the colours, title size and circle shape are fixed
        // here. The library view reads its wlv_ attributes, such as shape type, wave colour,
        // border colour and progress value, when it is inflated.
        wavePaint.setColor(WAVE_COLOR);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(BORDER_COLOR);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics()));
        titlePaint.setColor(Color.parseColor("#1B2B5C"));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        animator.setDuration(DEFAULT_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    /** Milliseconds the wave takes to move by one wave length. */
    public void setAnimDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setCenterTitle(String title) {
        centerTitle = title;
        invalidate();
    }

    /** The water level, 0 (empty) to 100 (full). */
    public void setProgressValue(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float cx = w / 2f;
        float cy = h / 2f;
        float radius = Math.min(w, h) / 2f - borderPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }

        canvas.save();
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        if (progress > 0) {
            float top = cy - radius;
            float level = top + 2 * radius * (100 - progress) / 100f;
            // Full at 100: the wave then sits above the circle.
            float amplitude = progress >= 100 ? 0 : radius * 0.08f;
            float waveLength = 2 * radius;
            float shift = phase * waveLength;
            wavePath.reset();
            wavePath.moveTo(cx - radius, cy + radius);
            for (float x = cx - radius; x <= cx + radius; x += 2) {
                float y = level + amplitude * (float) Math.sin(2 * Math.PI * (x + shift) / waveLength);
                wavePath.lineTo(x, y);
            }
            wavePath.lineTo(cx + radius, cy + radius);
            wavePath.close();
            canvas.drawPath(wavePath, wavePaint);
        }
        canvas.restore();

        canvas.drawCircle(cx, cy, radius, borderPaint);
        if (centerTitle != null) {
            Paint.FontMetrics fm = titlePaint.getFontMetrics();
            canvas.drawText(centerTitle, cx, cy - (fm.ascent + fm.descent) / 2f, titlePaint);
        }
    }
}
