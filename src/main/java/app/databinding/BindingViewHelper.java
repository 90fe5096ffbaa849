/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes a shimmer container and five
 * plain child views as final fields. The constructor is private, so bind is the only way to get an
 * instance. bind looks each required child up by resource id in a fixed order and stops at the
 * first one it cannot find, so every instance it returns has all six views filled.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class BindingViewHelper {
    /**
     * Stored as a ConstraintLayout because bind casts the root it is given, so passing a root of
     * any other view type throws ClassCastException at that cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    private BindingViewHelper(@NonNull ConstraintLayout rootView, @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
            @NonNull View view5) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    @NonNull
    public static BindingViewHelper bind(@NonNull View rootView) {
        int id;
        // id is overwritten just before each lookup, so whichever lookup returns null leaves id
        // naming that exact view. For example, if view1 and view2 exist but view3 does not, id
        // ends as R.id.view3.
        missingId: {
            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmer_layout);
            if (shimmerLayout != null) {
                id = R.id.view1;
                View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
                if (view1 != null) {
                    id = R.id.view2;
                    View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
                    if (view2 != null) {
                        id = R.id.view3;
                        View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
                        if (view3 != null) {
                            id = R.id.view4;
                            View view4 = ViewBindings.findChildViewById(rootView, R.id.view4);
                            if (view4 != null) {
                                id = R.id.view5;
                                View view5 = ViewBindings.findChildViewById(rootView, R.id.view5);
                                if (view5 != null) {
                                    return new BindingViewHelper((ConstraintLayout) rootView, shimmerLayout, view1, view2, view3, view4, view5);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup came back null, because the path where all six views
            // are found returns from inside the nest.
            break missingId;
        }
        // Turns the numeric id into its resource name so that the exception names the missing
        // view, not just its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
