/*
 * Builds one horizontal row of StoryProgressBar segments with a fixed spacer between neighbours
 * and chains them so that each finishing segment starts the next. Each segment gets a callback
 * that carries its index. onStart records that index as current. onFinish either starts the next
 * segment and reports onNext, or, after the last segment, marks the row complete and reports
 * onComplete. Segments must exist before durations and callbacks are set, so setStoriesCount goes
 * before setStoryDuration; setStoriesCountWithDurations does both in that order.
 */
package com.obdetra.android.ui.main.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.styleables.StyleableIds

class StoriesProgressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Every segment shares this one params object; zero width with weight 1 splits the row evenly
     * among them.
     */
    private val segmentParams: LayoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    private val spacerParams: LayoutParams = LayoutParams(25, LayoutParams.WRAP_CONTENT)
    private val stories = ArrayList<StoryProgressBar>()
    private var storiesCount = -1
    /**
     * Stays -1 until a segment reports onStart, so start and pause do nothing before the first
     * segment runs.
     */
    private var currentIndex = -1
    private var listener: StoriesListener? = null
    private var complete = false
    private var paused = false
    private var started = false
    /**
     * Rebuilds from scratch and drops old segments and views. Three segments give segment, spacer,
     * segment, spacer, segment; a count of zero or less leaves the row empty.
     */
    private fun createSegments() {
        stories.clear()
        this.removeAllViews()
        for (i in 0 until storiesCount) {
            val storyTimer = createSegment()
            stories.add(storyTimer)
            this.addView(storyTimer)
            if (i + 1 < storiesCount) {
                this.addView(createSpacer())
            }
        }
    }

    private fun createCallback(index: Int): StoryProgressBar.Callback {
        return object : StoryProgressBar.Callback {
            override fun onStart() {
                currentIndex = index
            }

            override fun onFinish() {
                if (started) {
                    listener?.onPrev()
                    if (currentIndex - 1 >= 0) {
                        stories[currentIndex - 1].rewind()
                        stories[--currentIndex].startFromBeginning()
                    } else {
                        stories[currentIndex].startFromBeginning()
                    }
                    started = false
                } else {
                    // With three segments and current index 2, next is 3, past the last index 2,
                    // so the row is marked complete instead.
                    val next = currentIndex + 1
                    if (!(next > stories.size - 1)) {
                        listener?.onNext()
                        stories[next].startFromBeginning()
                    } else {
                        setComplete(true)
                        listener?.onComplete()
                    }
                    paused = false
                }
            }
        }
    }

    private fun createSegment(): StoryProgressBar {
        val storyTimer = StoryProgressBar(context)
        storyTimer.layoutParams = segmentParams
        return storyTimer
    }

    private fun createSpacer(): View {
        val v = View(context)
        v.layoutParams = spacerParams
        return v
    }

    fun resetStories() {
        for (storyTimer in stories) {
            storyTimer.reset()
        }
    }

    fun start() {
        if (paused || started) return
        if (complete) return
        if (currentIndex < 0) return
        val curr = stories[currentIndex]
        started = true
        curr.start()
    }

    fun pause() {
        if (paused || started) return
        if (complete) return
        if (currentIndex < 0) return
        val curr = stories[currentIndex]
        paused = true
        curr.pause()
    }

    /**
     * Needs at least one segment, because it indexes the first one directly.
     */
    fun restart() {
        // get the first story.
        stories[0].startFromBeginning()
    }

    /** Starts from the first story; each one starts the next as it finishes. */
    fun startStories() = restart()

    /** Stops every segment when the screen goes away. */
    fun destroy() = resetStories()

    fun setStoriesCount(count: Int) {
        storiesCount = count
        createSegments()
    }

    fun setStoryDuration(duration: Long) {
        for (i in stories.indices) {
            stories[i].setDuration(duration)
            stories[i].setCallback(createCallback(i))
        }
    }

    fun setStoriesCountWithDurations(durations: LongArray) {
        storiesCount = durations.size
        createSegments()
        for (i in stories.indices) {
            stories[i].setDuration(durations[i])
            stories[i].setCallback(createCallback(i))
        }
    }

    /**
     * While this is set, start and pause return without touching any segment.
     */
    fun setComplete(complete: Boolean) {
        this.complete = complete
    }

    fun setStoriesListener(listener: StoriesListener?) {
        this.listener = listener
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        orientation = HORIZONTAL
        context.obtainStyledAttributes(
            attrs,
            StyleableIds.StoriesProgressView
        ).apply {
            // The count defaults to 0, which means no segments until a setter supplies a count.
            storiesCount = getInt(0, 0)
            recycle()
        }
        createSegments()
    }

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    companion object {
        private val TAG = StoriesProgressView::class.java.simpleName
    }

    /**
     * Property initializers above run before this block at the end of the class, so the list and
     * params exist when segments are built.
     */
    init {
        readAttributes(context, attrs)
    }
}
