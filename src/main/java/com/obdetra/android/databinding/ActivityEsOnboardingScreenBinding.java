/*
 * Holds typed references to the seven views of the onboarding layout so screen code reaches them
 * without lookups. The concrete subclass maps the view tree and passes each view to the
 * constructor. Because the fields are final, they stay bound to the same views for the binding's
 * whole life.
 */
package com.obdetra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.obdetra.android.R;
import com.obdetra.android.widget.ESStoriesProgressView;
import com.obdetra.android.widget.ESSwipeToRightButton;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binding of the salary card onboarding screen: story progress, pager with its indicator, skip and back tap areas, and the swipe button.
 */
public abstract class ActivityEsOnboardingScreenBinding extends ViewDataBinding {

    @NonNull
    public final ESSwipeToRightButton actionView;

    @NonNull
    public final CirclePageIndicator pageIndicator;

    @NonNull
    public final View reverseView;

    @NonNull
    public final MaterialButton skipButton;

    @NonNull
    public final View skipView;

    @NonNull
    public final ESStoriesProgressView storiesProgressView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots by it; the
     * subclass passes 0 because nothing in this layout is observed.
     */
    protected ActivityEsOnboardingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ESSwipeToRightButton actionView,
            CirclePageIndicator pageIndicator,
            View reverseView,
            MaterialButton skipButton,
            View skipView,
            ESStoriesProgressView storiesProgressView,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.pageIndicator = pageIndicator;
        this.reverseView = reverseView;
        this.skipButton = skipButton;
        this.skipView = skipView;
        this.storiesProgressView = storiesProgressView;
        this.viewPager = viewPager;
    }
}
