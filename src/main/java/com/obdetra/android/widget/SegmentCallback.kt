package com.obdetra.android.widget

/**
 * Callback of the segment at [index] of [view]: a started segment becomes the current one; an
 * ended segment moves the stories on (or back, after [ESStoriesProgressView.skipToPrevious]).
 */
class SegmentCallback(private val view: ESStoriesProgressView, private val index: Int) :
    StoriesProgressSegment.Callback {

    override fun onStartProgress() {
        view.currentIndex = index
    }

    override fun onFinishProgress() {
        val segments = view.segments ?: return
        if (view.skippingBackward) {
            view.listener?.onPrevious()
            if (view.currentIndex - 1 >= 0) {
                segments[--view.currentIndex].restart()
            } else {
                segments[view.currentIndex].restart()
            }
            view.skippingBackward = false
            return
        }
        val next = view.currentIndex + 1
        if (next <= segments.size - 1) {
            view.listener?.onNext()
            segments[next].restart()
        } else {
            view.listener?.onComplete()
        }
        view.skippingForward = false
    }
}
