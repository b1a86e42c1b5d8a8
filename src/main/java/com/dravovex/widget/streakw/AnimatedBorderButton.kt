/*
 * Strokes a rounded border over an ordinary button and spins a sweep gradient along it.
 * onSizeChanged builds the rectangle and gradient for the current size; an animator started on
 * attach moves sweepAngle from 0 to 360 every 2.4 s and invalidates each frame; onDraw rotates the
 * gradient by that angle about the centre before stroking. Detaching cancels the animator, so a
 * detached button schedules no redraws.
 */
package com.dravovex.widget.streakw

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatButton

/**
 * Button with a gradient border that keeps circling while the button is on screen.
 */
class AnimatedBorderButton : AppCompatButton {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val density = resources.displayMetrics.density
    /**
     * Sizes are dp times density: at density 2 the stroke is 5 px and the corner radius 56 px.
     */
    private val borderWidth = 2.5f * density
    private val cornerRadius = 28f * density
    private val borderRect = RectF()
    private val shaderMatrix = Matrix()
    private var sweepAngle = 0f
    private var gradient: SweepGradient? = null

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }

    private var borderAnimator: ValueAnimator? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A stroke is centred on its path, so insetting by half its width keeps the outer half
        // inside the view bounds.
        val inset = borderWidth / 2f
        borderRect.set(inset, inset, w - inset, h - inset)
        // The first and last colours are the same, so there is no visible seam where 360° meets
        // 0°; null positions space the five colours evenly.
        gradient = SweepGradient(
            w / 2f,
            h / 2f,
            intArrayOf(BORDER_LIGHT, BORDER_ACCENT, BORDER_LIGHT, BORDER_PRIMARY, BORDER_LIGHT),
            null
        )
        borderPaint.shader = gradient
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before the first size change there is no gradient, and only the button itself is drawn.
        val shader = gradient ?: return
        shaderMatrix.setRotate(sweepAngle, width / 2f, height / 2f)
        shader.setLocalMatrix(shaderMatrix)
        // Capping the radius at half the height gives a short button fully round ends: a 40 px
        // tall rect with a 56 px radius is drawn with 20 px.
        val radius = minOf(cornerRadius, borderRect.height() / 2f)
        canvas.drawRoundRect(borderRect, radius, radius, borderPaint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancelling first keeps a repeated attach from leaving two animators running.
        borderAnimator?.cancel()
        borderAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 2400
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                sweepAngle = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        borderAnimator?.cancel()
        borderAnimator = null
        super.onDetachedFromWindow()
    }

    companion object {
        private val BORDER_PRIMARY = Color.parseColor("#1A56C4")
        private val BORDER_ACCENT = Color.parseColor("#FF7A1A")
        private val BORDER_LIGHT = Color.parseColor("#FFFFFF")
    }
}
