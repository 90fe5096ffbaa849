/*
 * Stand-in for the Android Support Library (com.android.support, served by Google's repository, not
 * Maven Central) class that SlidingUpPanelLayout (com.sothree.slidinguppanel 3.4.0) was built against,
 * as Jetifier would point it at the platform: only the members that library calls, over the platform API.
 */
package android.support.v4.view;

import android.view.MotionEvent;

public final class MotionEventCompat {
    private MotionEventCompat() {
    }

    public static int findPointerIndex(MotionEvent event, int pointerId) { return event.findPointerIndex(pointerId); }
    public static int getActionIndex(MotionEvent event) { return event.getActionIndex(); }
    public static int getActionMasked(MotionEvent event) { return event.getActionMasked(); }
    public static int getPointerCount(MotionEvent event) { return event.getPointerCount(); }
    public static int getPointerId(MotionEvent event, int pointerIndex) { return event.getPointerId(pointerIndex); }
    public static float getX(MotionEvent event, int pointerIndex) { return event.getX(pointerIndex); }
    public static float getY(MotionEvent event, int pointerIndex) { return event.getY(pointerIndex); }
}
