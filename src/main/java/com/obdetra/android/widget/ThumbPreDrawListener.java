package com.obdetra.android.widget;

import android.view.ViewTreeObserver;

/**
 * Takes the swipe button's thumb size from the thumb's drawn width once it is laid out, then
 * stops listening.
 */
class ThumbPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final ESSwipeToRightButton button;

    ThumbPreDrawListener(ESSwipeToRightButton button) {
        this.button = button;
    }

    @Override
    public boolean onPreDraw() {
        if (button.thumbView == null) {
            return true;
        }
        if (button.thumbView.getWidth() > 0) {
            button.thumbSize = button.thumbView.getWidth();
            button.thumbView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return true;
    }
}
