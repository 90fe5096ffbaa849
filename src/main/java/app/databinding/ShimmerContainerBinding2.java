package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout whose root ConstraintLayout holds a ShimmerFrameLayout.
 */
public final class ShimmerContainerBinding2 {

    /**
     * The root ConstraintLayout of the layout.
     * It contains a ShimmerFrameLayout to display shimmer effects.
     */
    @NonNull
    private final ConstraintLayout root; // The root view of the layout

    /**
     * The ShimmerFrameLayout used to display shimmer loading effects.
     * It is bound to the corresponding view in the layout file.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer; // The shimmer view

    /**
     * Constructor to initialize the ShimmerContainerBinding2 class.
     *
     * @param root The root ConstraintLayout view.
     * @param shimmerContainer The ShimmerFrameLayout view inside the layout.
     */
    private ShimmerContainerBinding2(@NonNull ConstraintLayout root,
                                     @NonNull ShimmerFrameLayout shimmerContainer) {
        // Instances come only from bind, which has already found the shimmer view.
        this.root = root; // Assign the root layout view
        this.shimmerViewContainer = shimmerContainer; // Assign the shimmer container view
    }

    /**
     * Static method to bind the given view to the ShimmerContainerBinding2 class.
     *
     * @param rootView The root view of the layout.
     * @return A ShimmerContainerBinding2 instance bound to the specified root view.
     * @throws NullPointerException If required views are missing in the layout.
     */
    @NonNull
    public static ShimmerContainerBinding2 bind(@NonNull View rootView) {
        int id = R.id.shimmer_view_container; // Get the shimmer container ID
        ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id); // Find the shimmer container view

        // Check if the shimmer container view is missing
        if (shimmerContainer == null) {
            // Get the name of the missing resource ID for the error message
            String missingId = rootView.getResources().getResourceName(id);
            // bind throws instead of returning a partial binding, so shimmerContainer is never
            // null on a returned instance. getResourceName itself throws if the ID is not a known
            // resource. The cast of rootView throws if the root is not a ConstraintLayout.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(missingId)
            );
        }

        // Return a new ShimmerContainerBinding2 instance bound to the views
        return new ShimmerContainerBinding2(
                (ConstraintLayout) rootView, // Root layout
                shimmerContainer // Shimmer container
        );
    }
}
