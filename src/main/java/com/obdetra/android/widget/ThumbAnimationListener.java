package com.obdetra.android.widget;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

/** Moves the swipe button's thumb to each animated left margin (the way back to the start). */
class ThumbAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    private final ESSwipeToRightButton button;
    private final RelativeLayout.LayoutParams layoutParams;

    ThumbAnimationListener(ESSwipeToRightButton button, RelativeLayout.LayoutParams layoutParams) {
        this.button = button;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layoutParams.leftMargin = (Integer) animation.getAnimatedValue();
        if (button.thumbView != null) {
            button.thumbView.setLayoutParams(layoutParams);
        }
    }
}
