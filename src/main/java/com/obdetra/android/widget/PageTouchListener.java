package com.obdetra.android.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands the pager's touches to its gesture detector (which confirms single taps) and leaves them
 * to the pager as well, so swiping still works.
 */
class PageTouchListener implements View.OnTouchListener {

    private final ESCustomViewPager pager;
    private final GestureDetector gestureDetector;

    PageTouchListener(ESCustomViewPager pager, GestureDetector gestureDetector) {
        this.pager = pager;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return false;
    }
}
