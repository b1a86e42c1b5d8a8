/*
 * Draws one progress bar per story in a horizontal LinearLayout and animates at most one of them
 * at a time. A single ValueAnimator field tracks the running segment, and every restart cancels it
 * first. Its end listener moves on to the next segment only if it is still the current animator
 * and was not cancelled. Each Segment draws a background bar and a filled part proportional to
 * fraction, and redraws whenever fraction changes.
 */
package com.dravovex.ui.stories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

/**
 * A row of segments, one per story (here: per exercise). startStories(i) fills the segments before
 * i, empties the ones after it and fills segment i over the story duration; when it is full the
 * next one starts (onNext), or onComplete after the last. pause() and resume() act on the running
 * segment and do nothing before startStories.
 */
class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private val segments = ArrayList<Segment>()
    private var storiesListener: StoriesListener? = null
    /**
     * Two seconds per segment until setStoryDuration is called.
     */
    private var storyDuration = 2000L
    private var animator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesListener(storiesListener: StoriesListener?) {
        this.storiesListener = storiesListener
    }

    /**
     * Rebuilds from scratch. The running animation is stopped first so that it cannot advance into
     * segments that no longer exist.
     */
    fun setStoriesCount(storiesCount: Int) {
        cancelAnimator()
        segments.clear()
        removeAllViews()
        // 2 dp converted to pixels (6 px at density 3), used as the left margin of every segment
        // after the first. Width 0 with weight 1 splits the remaining width equally.
        val gap = (2 * resources.displayMetrics.density).toInt()
        for (i in 0 until storiesCount) {
            val segment = Segment(context)
            val lp = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            if (i > 0) lp.leftMargin = gap
            addView(segment, lp)
            segments.add(segment)
        }
    }

    fun setStoryDuration(duration: Long) {
        // A zero or negative duration becomes 1 ms, so the segment fills almost at once, because
        // ValueAnimator rejects a negative duration.
        storyDuration = if (duration > 0) duration else 1L
    }

    fun startStories(from: Int) {
        cancelAnimator()
        for (i in segments.indices) {
            // Example: with 4 segments and from = 2, segments 0 and 1 are full, 2 and 3 are empty,
            // and then segment 2 starts filling.
            segments[i].fraction = if (i < from) 1f else 0f
        }
        // An out-of-range from leaves the segments as the loop set them and starts nothing, so no
        // listener is called; from equal to the count shows all segments full.
        startSegment(from)
    }

    fun pause() {
        // After the last segment ends, animator is null as well, so pause and resume do nothing
        // then.
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    private fun startSegment(index: Int) {
        if (index < 0 || index >= segments.size) return
        val segment = segments[index]
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = storyDuration
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener { segment.fraction = it.animatedValue as Float }
        anim.addListener(object : AnimatorListenerAdapter() {
            // Kept per animator: cancel() is followed by onAnimationEnd, and this flag stops a
            // cancelled segment from advancing.
            private var cancelled = false
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // The identity check also drops a late end from an animator that has already been
                // replaced.
                if (cancelled || animator !== anim) return
                // Cleared before the callbacks, so onNext and onComplete do not see a finished
                // animator as running.
                animator = null
                if (index + 1 < segments.size) {
                    storiesListener?.onNext()
                    startSegment(index + 1)
                } else {
                    storiesListener?.onComplete()
                }
            }
        })
        animator = anim
        anim.start()
    }

    private fun cancelAnimator() {
        val anim = animator
        // The field is cleared before cancel(), because cancel triggers onAnimationEnd at once,
        // and its identity check must then fail.
        animator = null
        anim?.cancel()
    }

    private class Segment(context: Context) : View(context) {
        private val backPaint = Paint().apply { color = Color.parseColor("#33000000") }
        private val frontPaint = Paint().apply { color = Color.parseColor("#7C4DFF") }

        var fraction = 0f
            set(value) {
                field = value
                invalidate()
            }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backPaint)
            // Example: a segment 300 px wide at fraction 0.5 fills its left 150 px.
            canvas.drawRect(0f, 0f, width * fraction, height.toFloat(), frontPaint)
        }
    }
}
