/*
 * A ViewPager whose swiping can be switched off. While swipeLocked is true, both touch hooks
 * return false without calling the superclass, so swipes neither change pages nor are taken from
 * child views. setSwipeEnabled stores the inverse of its argument.
 */
package com.obdetra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ESFixedViewPager extends ViewPager {
    private Boolean swipeLocked = false;

    public ESFixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeLocked(Boolean value) {
        swipeLocked = value;
    }

    public void setSwipeEnabled(Boolean enabled) {
        swipeLocked = !enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !swipeLocked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !swipeLocked && super.onTouchEvent(ev);
    }
}
