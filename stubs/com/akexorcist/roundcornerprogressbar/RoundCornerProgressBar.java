// Stand-in for RoundCornerProgressBar (com.akexorcist:round-corner-progress-bar), which is not
// served by Maven Central. Used as the progressCarbs view of fragment_pedometer.xml
// (FragmentPedometerBinding); PedometerFragment.updateUiFromState sets `max`, setProgress(float) and
// setProgressColor(int). It draws a pill-shaped track and, over it, the progress/max fraction from
// the left in the progress colour, clipped to the same rounded shape.
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundCornerProgressBar extends View {

    private static final int DEFAULT_TRACK_COLOR = 0xFFE0E0E0;
    private static final int DEFAULT_PROGRESS_COLOR = 0xFF4FC3F7;

    private float max = 100f;
    private float progress = 0f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Path clip = new Path();

    public RoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(DEFAULT_TRACK_COLOR);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(DEFAULT_PROGRESS_COLOR);
    }

    public float getMax() {
        return max;
    }

    /** Sets the value a full bar stands for; values of zero or less are refused. */
    public void setMax(float max) {
        if (!(max > 0f)) {
            throw new IllegalArgumentException("max must be greater than 0, was " + max);
        }
        this.max = max;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /** Sets the progress; negative values count as 0 and values above max draw a full bar. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, progress);
        invalidate();
    }

    public int getProgressColor() {
        return progressPaint.getColor();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        bounds.set(left, top, right, bottom);
        float radius = (bottom - top) / 2f;
        canvas.drawRoundRect(bounds, radius, radius, trackPaint);

        float fraction = Math.min(1f, progress / max);
        if (fraction <= 0f) {
            return;
        }
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(clip);
        float end = left + (right - left) * fraction;
        // The filled part keeps a rounded end of its own, like the track's.
        bounds.set(left, top, end, bottom);
        if (end - left < 2f * radius) {
            bounds.left = end - 2f * radius;
        }
        canvas.drawRoundRect(bounds, radius, radius, progressPaint);
        canvas.restoreToCount(saved);
    }
}
