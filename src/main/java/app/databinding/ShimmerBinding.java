/*
 * Binds an existing view whose root is a ConstraintLayout and that holds a ShimmerFrameLayout
 * child. bind looks the child up by ID and returns a holder. If the child is not found, it throws
 * NullPointerException with the ID's resource name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ShimmerBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    private ShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.shimmerView = shimmerView;
    }

    @NonNull
    public static ShimmerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // ends in ClassCastException.
            return new ShimmerBinding((ConstraintLayout) rootView, shimmerView
            );
        }
        // Reached only through the break above, with id still set to the shimmer container's ID,
        // so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
