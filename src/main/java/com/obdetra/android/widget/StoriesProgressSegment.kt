package com.obdetra.android.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation
import android.widget.FrameLayout

/**
 * One segment of [ESStoriesProgressView]: a grey track with a white bar that grows from the left.
 * [start] only sets the duration; [restart] runs the bar from empty.
 */
class StoriesProgressSegment(context: Context) : FrameLayout(context) {

    interface Callback {
        fun onStartProgress()
        fun onFinishProgress()
    }

    private val track = View(context).apply { setBackgroundColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF)) }
    private val front = View(context).apply { setBackgroundColor(Color.WHITE); visibility = View.INVISIBLE }
    private val full = View(context).apply { setBackgroundColor(Color.WHITE); visibility = View.GONE }
    private var duration = 2000L
    private var callback: Callback? = null
    private var animation: PausableScaleAnimation? = null

    init {
        val height = (2 * resources.displayMetrics.density).toInt().coerceAtLeast(1)
        listOf(track, front, full).forEach { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, height)) }
    }

    fun start(duration: Long) {
        this.duration = duration
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun restart() {
        full.visibility = View.GONE
        val anim = PausableScaleAnimation()
        anim.duration = duration
        anim.interpolator = LinearInterpolator()
        anim.fillAfter = true
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(a: Animation) {
                front.visibility = View.VISIBLE
                callback?.onStartProgress()
            }

            override fun onAnimationEnd(a: Animation) {
                callback?.onFinishProgress()
            }

            override fun onAnimationRepeat(a: Animation) {}
        })
        animation = anim
        front.startAnimation(anim)
    }

    fun pause() {
        animation?.paused = true
    }

    fun resume() {
        animation?.paused = false
    }

    /** Shows the segment full and reports its end. */
    fun finish() = end(true)

    /** Shows the segment empty and reports its end. */
    fun rewind() = end(false)

    /** Stops the bar where it stands without reporting anything. */
    fun reset() {
        animation?.let {
            it.setAnimationListener(null)
            it.cancel()
        }
        animation = null
    }

    private fun end(filled: Boolean) {
        full.visibility = if (filled) View.VISIBLE else View.GONE
        if (!filled) {
            front.visibility = View.INVISIBLE
            front.clearAnimation()
        }
        val anim = animation ?: return
        anim.setAnimationListener(null)
        anim.cancel()
        callback?.onFinishProgress()
    }

    /** Scales the bar's width from 0 to 1; while paused, the elapsed time does not advance. */
    private class PausableScaleAnimation :
        ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f) {
        var paused = false
        private var elapsedAtPause = 0L

        override fun getTransformation(currentTime: Long, outTransformation: Transformation, scale: Float): Boolean {
            if (paused && elapsedAtPause == 0L) {
                elapsedAtPause = currentTime - startTime
            }
            if (paused) {
                startTime = currentTime - elapsedAtPause
            } else {
                elapsedAtPause = 0L
            }
            return super.getTransformation(currentTime, outTransformation, scale)
        }
    }
}
