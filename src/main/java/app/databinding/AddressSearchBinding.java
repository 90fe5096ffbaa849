/*
 * Looks up the seven required child views of an inflated address search layout and holds them in
 * final fields, so callers reach them without repeated ID lookups. bind checks each ID in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name. Only
 * when all seven are found does it call the private constructor, which stores them with the outer
 * view cast as the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class AddressSearchBinding {


    @NonNull
    public static AddressSearchBinding bind(@NonNull View view) {
        int i = R.id.btnSaveAddress;
        View btnSaveAddress = ViewBindings.findChildViewById(view, i);
        if (btnSaveAddress != null) {
            i = R.id.clToAnimate;
            // If the view with this ID has another type, the cast throws ClassCastException rather
            // than yielding null; the same holds for the shimmer container cast below.
            ConstraintLayout clToAnimate = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (clToAnimate != null) {
                i = R.id.cvSearchHome;
                View cvSearchHome = ViewBindings.findChildViewById(view, i);
                if (cvSearchHome != null) {
                    i = R.id.shimmer_container;
                    ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, i);
                    if (shimmerContainer != null) {
                        i = R.id.tvCaption;
                        View tvCaption = ViewBindings.findChildViewById(view, i);
                        if (tvCaption != null) {
                            i = R.id.tvGreet;
                            View tvGreet = ViewBindings.findChildViewById(view, i);
                            if (tvGreet != null) {
                                i = R.id.tvQue;
                                View tvQue = ViewBindings.findChildViewById(view, i);
                                if (tvQue != null) {
                                    return new AddressSearchBinding((ConstraintLayout) view, btnSaveAddress, clToAnimate,
                                            cvSearchHome, shimmerContainer, tvCaption, tvGreet, tvQue);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, so no binding is created in that case.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private AddressSearchBinding(@NonNull ConstraintLayout root,
                               @NonNull View saveButton,
                               @NonNull ConstraintLayout animatedContainer,
                               @NonNull View searchCard,
                               @NonNull ShimmerFrameLayout shimmerContainer,
                               @NonNull View captionText,
                               @NonNull View greetText,
                               @NonNull View questionText) {
        this.root = root;
        this.saveButton = saveButton;
        this.animatedContainer = animatedContainer;
        this.searchCard = searchCard;
        this.shimmerContainer = shimmerContainer;
        this.captionText = captionText;
        this.greetText = greetText;
        this.questionText = questionText;
    }

    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final View saveButton;
    @NonNull
    public final ConstraintLayout animatedContainer;
    @NonNull
    public final View searchCard;
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;
    @NonNull
    public final View captionText;
    @NonNull
    public final View greetText;
    @NonNull
    public final View questionText;
}
