/*
 * Binds the views of the item_place_auto_complete row without data binding. bind looks up each
 * required child by ID beneath a given root and builds the holder, and inflate creates the row and
 * then calls bind. Lookups run in a fixed order (image, full address, place name, divider) and
 * stop at the first missing view with an exception naming its ID. The root layout is stored three
 * times: as rootView behind getRoot and as the public fields rootLayout and clPlaceContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdetra.android.R;

import androidx.viewbinding.ViewBindings;

public final class PlaceAutoCompleteItemBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /** The root (the row's click container), the same view as rootLayout. */
    @NonNull
    public final ConstraintLayout clPlaceContainer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatTextView completeAddressText;

    @NonNull
    public final AppCompatTextView placeNameText;

    @NonNull
    public final View divider;

    private PlaceAutoCompleteItemBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout rootLayout,
                                         @NonNull ImageView imageView,
                                         @NonNull AppCompatTextView completeAddressText,
                                         @NonNull AppCompatTextView placeNameText,
                                         @NonNull View divider) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        // Both public root fields point at the same object, so a change made through either one
        // shows on the row itself.
        this.clPlaceContainer = rootLayout;
        this.imageView = imageView;
        this.completeAddressText = completeAddressText;
        this.placeNameText = placeNameText;
        this.divider = divider;
    }

    @NonNull
    public static PlaceAutoCompleteItemBinding bind(@NonNull View root) {
        // Root layout
        ConstraintLayout rootLayout = (ConstraintLayout) root;

        // Child views
        int id = R.id.imageView;
        // id is updated just before each lookup, so on failure it holds the ID that came back
        // null. For example, if the image is found but tvCompleteAddress is not, the exception
        // names tvCompleteAddress.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.imageView);
        if (imageView != null) {
            id = R.id.tvCompleteAddress;
            AppCompatTextView completeAddressText =
                    (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvCompleteAddress);
            if (completeAddressText != null) {
                id = R.id.tvPlaceName;
                AppCompatTextView placeNameText =
                        (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tvPlaceName);
                if (placeNameText != null) {
                    id = R.id.viewDivider;
                    View divider = ViewBindings.findChildViewById(root, R.id.viewDivider);
                    if (divider != null) {
                        return new PlaceAutoCompleteItemBinding(
                                rootLayout,
                                rootLayout,
                                imageView,
                                completeAddressText,
                                placeNameText,
                                divider
                        );
                    }
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @NonNull
    public static PlaceAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       ViewGroup parent,
                                                       boolean attachToRoot) {
        // Inflates without attaching so that bind runs on the row itself rather than on parent,
        // then adds the row by hand. With attachToRoot true, a null parent throws at addView.
        View view = inflater.inflate(R.layout.item_place_auto_complete, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
