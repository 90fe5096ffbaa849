/*
 * A ViewPager that acts as its own page transformer and shows the neighbouring pages at its edges.
 * The constructor turns off child clipping, pads the pager by 30 dp at the sides and 15 dp at top
 * and bottom, keeps three pages on each side alive and installs itself as the transformer.
 * transformPage enlarges the page nearest its rest position and, when alpha is enabled, fades
 * pages as they move away. Single taps are detected through a GestureDetector and reported with
 * the current item index.
 */
package com.obdetra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.obdetra.android.activity.PagerTapHandler;

public class ESCustomViewPager extends ViewPager implements ViewPager.PageTransformer {
    /*
     * Page padding is given in dp and converted to pixels.
     */
    private final int verticalPadding;
    private ESCustomViewPager.OnPageTapListener pageTapListener;
    private boolean scaleEnabled;
    private boolean alphaEnabled;
    /**
     * Latched once, from the first page position seen strictly between 0 and 1. It serves both as
     * the position treated as rest and as the extra scale for the page resting there.
     */
    private float lastOffset = 0.0f;
    private float minAlpha = 0.5f;
    private int sidePadding;

    public ESCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scaleEnabled = true;
        this.alphaEnabled = false;
        setClipChildren(false);
        setClipToPadding(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setPageTransformer(false, this);
        setOffscreenPageLimit(3);
        // Example: at density 2.0, 30 dp becomes 60 px of side padding and 15 dp becomes 30 px top
        // and bottom.
        sidePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
        setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding);
        GestureDetector gestureDetector = new GestureDetector(getContext(), new PageGestureListener());
        setOnTouchListener(new PageTouchListener(this, gestureDetector));
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setAlphaEnabled(boolean alphaEnabled) {
        this.alphaEnabled = alphaEnabled;
    }

    public void setMinAlpha(float minAlpha) {
        this.minAlpha = minAlpha;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (sidePadding > 0 && scaleEnabled) {
            // Each page gets half of the pager's side padding, for example 30 px on each side when
            // the padding is 60 px.
            page.setPadding(sidePadding / 2, 0, sidePadding / 2, 0);

            if (lastOffset == 0 && position > 0 && position < 1.0)
                lastOffset = position;

            // Example with lastOffset 0.2: a page at 0.2 has offset 0 and scale 1.2. At 0.7,
            // offset 0.5 gives scale 1.1 and, with alpha on, alpha max(0.5, 0.5). At 1.2 or
            // beyond, only the alpha changes and the scale keeps its last value.
            float offset = position - lastOffset;
            float absOffset = Math.abs(offset);

            if (offset == 0) {
                page.setScaleX(1 + lastOffset);
                page.setScaleY(1 + lastOffset);
                page.setAlpha(1.0f);
            } else if (offset <= -1.0f || offset >= 1.0f) {
                if (alphaEnabled) {
                    page.setAlpha(minAlpha);
                }
            } else {
                page.setScaleX(1 + (lastOffset * (1 - absOffset)));
                page.setScaleY(1 + (lastOffset * (1 - absOffset)));
                if (alphaEnabled) {
                    float alpha = Math.max(minAlpha, 1 - absOffset);
                    page.setAlpha(alpha);
                }
            }
        }
    }

    public void setOnPageTapListener(ESCustomViewPager.OnPageTapListener pageTapListener) {
        this.pageTapListener = pageTapListener;
    }

    /** The profile screen's names for setAlphaEnabled, setMinAlpha and setOnPageTapListener. */
    public void setFadeEnabled(boolean fadeEnabled) {
        setAlphaEnabled(fadeEnabled);
    }

    public void setFadeFactor(float fadeFactor) {
        setMinAlpha(fadeFactor);
    }

    public void setOnItemClickListener(ESCustomViewPager.OnPageTapListener pageTapListener) {
        setOnPageTapListener(pageTapListener);
    }

    /**
     * Declares no methods; the tap target is reached through the cast to PagerTapHandler.
     */
    public interface OnPageTapListener {
    }

    private class PageGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // With no listener the tap is still consumed. Otherwise the listener is cast to
            // PagerTapHandler, and its activity gets the current item index.
            if (pageTapListener != null) {
                ((PagerTapHandler) pageTapListener).activity.onPageTapped(getCurrentItem());
            }
            return true;
        }
    }
}
