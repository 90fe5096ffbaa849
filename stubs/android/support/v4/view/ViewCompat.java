/*
 * Stand-in for the Android Support Library (com.android.support, served by Google's repository, not
 * Maven Central) class that SlidingUpPanelLayout (com.sothree.slidinguppanel 3.4.0) was built against,
 * as Jetifier would point it at the platform: only the members that library calls, over the platform API.
 */
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static boolean canScrollHorizontally(View view, int direction) { return view.canScrollHorizontally(direction); }
    public static boolean canScrollVertically(View view, int direction) { return view.canScrollVertically(direction); }
    public static void postInvalidateOnAnimation(View view) { view.postInvalidateOnAnimation(); }
    public static void setTranslationY(View view, float value) { view.setTranslationY(value); }
}
