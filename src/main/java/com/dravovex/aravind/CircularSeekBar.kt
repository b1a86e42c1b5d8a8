/*
 * Draws a stroked ring of fixed width: a full-circle track, and on top of it a round-capped arc
 * whose sweep is progress divided by max. setMax and setProgress store their values and call
 * invalidate so onDraw runs again.
 */
package com.dravovex.aravind

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Display-only ring around the exercise timer: a grey track and an arc for progress out of max
 * (both in seconds of the current exercise). Clickable, so a tap can open the description.
 */
class CircularSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var max = 100f
    private var progress = 0f

    private val strokeWidthPx = 6f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.parseColor("#E0E0E0")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#7C4DFF")
    }
    private val oval = RectF()

    init {
        isClickable = true
    }

    fun setMax(max: Float) {
        // A zero or negative max becomes 1, so the division in onDraw never has a zero divisor.
        this.max = if (max > 0f) max else 1f
        invalidate()
    }

    fun setProgress(progress: Float) {
        // Progress is clamped to 0..max as max stands at the time of the call, so max has to be
        // set first.
        this.progress = progress.coerceIn(0f, max)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Strokes straddle their path, so the oval is inset by half the stroke width to keep the
        // whole ring inside the padding.
        val half = strokeWidthPx / 2f
        oval.set(
            paddingLeft + half, paddingTop + half,
            width - paddingRight - half, height - paddingBottom - half
        )
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // The arc starts at -90 degrees, the top of the ring; progress 15 of max 60 sweeps 90
        // degrees clockwise to the right-hand side.
        canvas.drawArc(oval, -90f, 360f * progress / max, false, progressPaint)
    }
}
