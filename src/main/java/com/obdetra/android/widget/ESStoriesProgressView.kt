/*
 * Draws a horizontal row of equal-width progress segments, one per story, with 5-pixel spacers
 * between them. The count comes from the first styled attribute or from setStoriesCount. start
 * runs every segment with the same duration and gives each a SegmentCallback built from this view
 * and the segment's index. Pause, resume and the skips act only on the segment at currentIndex, so
 * they do nothing while it is negative.
 */
package com.obdetra.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.obdetra.android.R

class ESStoriesProgressView : LinearLayout {

    /**
     * Zero width with weight 1 splits the row equally among segments; one params object is shared
     * by all of them.
     */
    private val segmentLayoutParams =
        LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    private val spacerLayoutParams =
        LinearLayout.LayoutParams(5, LinearLayout.LayoutParams.WRAP_CONTENT)

    private var storiesCount = -1

    internal var skippingForward = false
    internal var skippingBackward = false

    private var paused = false


    internal val segments: MutableList<StoriesProgressSegment>? =
        ArrayList()
    /**
     * -1 means no active segment.
     */
    internal var currentIndex = -1
    internal var listener: StoriesListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.StoriesProgressView)
        // first attribute of the styleable holds the segment count
        storiesCount = typedArray.getInt(0, DEFAULT_FLAG)
        typedArray.recycle()
        initSegments()
    }

    /**
     * Rebuilds from scratch, discarding any progress; a count of zero or less leaves the row
     * empty, and a count of 3 yields five children: segment, spacer, segment, spacer, segment.
     */
    private fun initSegments() {
        segments!!.clear()
        this.removeAllViews()
        if (storiesCount > DEFAULT_FLAG) {
            for (i in 0 until storiesCount) {
                val segment =
                    StoriesProgressSegment(context)
                segment.layoutParams = segmentLayoutParams
                segments.add(segment)
                this.addView(segment)
                if (i + 1 < storiesCount) {
                    val spacerView = View(context)
                    spacerView.layoutParams = spacerLayoutParams
                    this.addView(spacerView)
                }
            }
        }
    }

    fun setStoriesCount(count: Int) {
        storiesCount = count
        initSegments()
    }

    fun setStoriesListener(listener: StoriesListener?) {
        this.listener = listener
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun reset() {
        for (segment in segments!!) {
            segment.reset()
        }
    }

    /**
     * An empty row returns at once; otherwise each index from 0 to size − 1 is started.
     */
    fun start(duration: Long) {
        val lastAnimationIndex = segments!!.size - 1
        if (lastAnimationIndex < 0) return
        var index = 0
        do {
            val segment = segments[index]
            segment.start(duration)
            segment.setCallback(SegmentCallback(this, index))
            index++
        } while (index <= lastAnimationIndex)
    }

    fun restart() {
        segments!![0].restart()
    }

    fun pause() {
        if (currentIndex < 0) return
        segments!![currentIndex].pause()
    }

    fun resume() {
        if (currentIndex < 0) return
        segments!![currentIndex].resume()
    }

    fun skipToNext() {
        // Ignored while either skip is in progress, while paused, or with no active segment; this
        // method never clears the flag, so later skips return early until something resets it.
        if (skippingBackward || skippingForward) return
        if (paused) return
        if (currentIndex < 0) return
        val segment = segments!![currentIndex]
        skippingForward = true
        segment.finish()
    }

    fun skipToPrevious() {
        if (skippingBackward || skippingForward) return
        if (paused) return
        if (currentIndex < 0) return
        val segment = segments!![currentIndex]
        skippingBackward = true
        segment.rewind()
    }

    interface StoriesListener {
        fun onNext()
        fun onPrevious()
        fun onComplete()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
