/*
 * Holds typed references to the views of item_dash_lending_partner as a plain view binding with no
 * data-binding variables. inflate builds the view tree and passes it to bind, which looks up each
 * required child by id and throws if any is absent. getRoot returns the root that bind was given,
 * as a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdetra.android.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;

public final class LendingPartnerTileBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clLendingPartnerTile;

    @NonNull
    public final ShapeableImageView imgNext;

    @NonNull
    public final ShapeableImageView imgOurPartner;

    @NonNull
    public final MaterialTextView txtTitle;

    private LendingPartnerTileBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLendingPartnerTile, @NonNull ShapeableImageView imgNext, @NonNull ShapeableImageView imgOurPartner, @NonNull MaterialTextView txtTitle) {
        this.rootView = rootView;
        this.clLendingPartnerTile = clLendingPartnerTile;
        this.imgNext = imgNext;
        this.imgOurPartner = imgOurPartner;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LendingPartnerTileBinding bind(@NonNull View rootView) {
        
        // id is set before every lookup, so when one returns null the if chain falls out of the
        // missingId block with id still naming the view that was not found. For example, if
        // img_our_partner is absent, the first two lookups succeed and id ends as
        // R.id.img_our_partner.
        int id;
        missingId: {
            id = R.id.clLendingPartnerTile;
            ConstraintLayout clLendingPartnerTile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clLendingPartnerTile != null) {
                id = R.id.img_next;
                ShapeableImageView imgNext = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgNext != null) {
                    id = R.id.img_our_partner;
                    ShapeableImageView imgOurPartner = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imgOurPartner != null) {
                        id = R.id.txt_title;
                        MaterialTextView txtTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtTitle != null) {
                            // The root itself must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new LendingPartnerTileBinding((ConstraintLayout) rootView, clLendingPartnerTile, imgNext, imgOurPartner, txtTitle);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LendingPartnerTileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params. Attaching
        // happens below, so bind always receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.item_dash_lending_partner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
