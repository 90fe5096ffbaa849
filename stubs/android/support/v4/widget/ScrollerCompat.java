/*
 * Stand-in for the Android Support Library (com.android.support, served by Google's repository, not
 * Maven Central) class that SlidingUpPanelLayout (com.sothree.slidinguppanel 3.4.0) was built against,
 * as Jetifier would point it at the platform: only the members that library calls, over the platform API.
 */
package android.support.v4.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

public final class ScrollerCompat {
    private final OverScroller scroller;

    private ScrollerCompat(OverScroller scroller) {
        this.scroller = scroller;
    }

    public static ScrollerCompat create(Context context, Interpolator interpolator) {
        return new ScrollerCompat(interpolator != null ? new OverScroller(context, interpolator) : new OverScroller(context));
    }

    public void abortAnimation() { scroller.abortAnimation(); }
    public boolean computeScrollOffset() { return scroller.computeScrollOffset(); }
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }
    public int getCurrX() { return scroller.getCurrX(); }
    public int getCurrY() { return scroller.getCurrY(); }
    public int getFinalX() { return scroller.getFinalX(); }
    public int getFinalY() { return scroller.getFinalY(); }
    public boolean isFinished() { return scroller.isFinished(); }
    public void startScroll(int startX, int startY, int dx, int dy, int duration) { scroller.startScroll(startX, startY, dx, dy, duration); }
}
