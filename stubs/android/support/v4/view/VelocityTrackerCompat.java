/*
 * Stand-in for the Android Support Library (com.android.support, served by Google's repository, not
 * Maven Central) class that SlidingUpPanelLayout (com.sothree.slidinguppanel 3.4.0) was built against,
 * as Jetifier would point it at the platform: only the members that library calls, over the platform API.
 */
package android.support.v4.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {
    private VelocityTrackerCompat() {
    }

    public static float getXVelocity(VelocityTracker tracker, int pointerId) { return tracker.getXVelocity(pointerId); }
    public static float getYVelocity(VelocityTracker tracker, int pointerId) { return tracker.getYVelocity(pointerId); }
}
