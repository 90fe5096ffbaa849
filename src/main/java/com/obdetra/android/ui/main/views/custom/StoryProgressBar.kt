package com.obdetra.android.ui.main.views.custom

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout

/**
 * One segment of [StoriesProgressView]: a grey track with a white bar that grows from the left
 * over the segment's duration. [start] ends the running segment empty and [pause] ends it full;
 * both report the end through [Callback.onFinish], as the end of the animation does.
 */
class StoryProgressBar(context: Context) : FrameLayout(context) {

    interface Callback {
        fun onStart()
        fun onFinish()
    }

    private val track = View(context).apply { setBackgroundColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF)) }
    private val front = View(context).apply { setBackgroundColor(Color.WHITE); visibility = View.INVISIBLE }
    private val full = View(context).apply { setBackgroundColor(Color.WHITE); visibility = View.GONE }
    private var duration = 2000L
    private var callback: Callback? = null
    private var animation: ScaleAnimation? = null

    init {
        val height = (2 * resources.displayMetrics.density).toInt().coerceAtLeast(1)
        listOf(track, front, full).forEach { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, height)) }
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /** Starts the bar from empty; the callback hears the start and, at the end, the finish. */
    fun startFromBeginning() {
        full.visibility = View.GONE
        val anim = ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
        anim.duration = duration
        anim.interpolator = LinearInterpolator()
        anim.fillAfter = true
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(a: Animation) {
                front.visibility = View.VISIBLE
                callback?.onStart()
            }

            override fun onAnimationEnd(a: Animation) {
                callback?.onFinish()
            }

            override fun onAnimationRepeat(a: Animation) {}
        })
        animation = anim
        front.startAnimation(anim)
    }

    /** Ends the running segment empty and reports its finish. */
    fun start() = finish(false)

    /** Ends the running segment full and reports its finish. */
    fun pause() = finish(true)

    /** Shows the segment empty again without reporting anything. */
    fun rewind() {
        full.visibility = View.GONE
        front.visibility = View.INVISIBLE
        cancel()
    }

    /** Stops the animation without reporting anything. */
    fun reset() {
        cancel()
        animation = null
    }

    private fun finish(filled: Boolean) {
        full.visibility = if (filled) View.VISIBLE else View.GONE
        if (!filled) front.visibility = View.INVISIBLE
        if (cancel()) callback?.onFinish()
    }

    private fun cancel(): Boolean {
        val anim = animation ?: return false
        anim.setAnimationListener(null)
        anim.cancel()
        front.clearAnimation()
        return true
    }
}
