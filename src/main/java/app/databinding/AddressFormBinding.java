/*
 * Binds an already-inflated address form to typed fields by looking up each required child view by
 * id under the given root, in a fixed order. The static bind method is the only way to build an
 * instance, and it stops at the first id it cannot find, so a returned binding has every field
 * set. The nested residence section is found as a plain view and handed to ResidenceBinding.bind,
 * whose result is kept as a field. getRoot returns the same root view that was passed to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references only and never inflates a layout, so callers inflate the matching layout
 * themselves and pass its root to bind.
 */
public final class AddressFormBinding {
    /**
     * Kept private and exposed through getRoot; it is the very view bind searched, only cast.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialCardView cardMain;
    @NonNull
    public final TextInputEditText etArea;
    @NonNull
    public final TextInputEditText etCity;
    @NonNull
    public final TextInputEditText etCompleteAddress;
    @NonNull
    public final TextInputEditText etFlatNo;
    @NonNull
    public final TextInputEditText etPincode;
    @NonNull
    public final TextInputLayout inputLayoutArea;
    @NonNull
    public final TextInputLayout inputLayoutCity;
    @NonNull
    public final TextInputLayout inputLayoutCompleteAddress;
    @NonNull
    public final TextInputLayout inputLayoutFlatNo;
    @NonNull
    public final TextInputLayout inputLayoutPincode;
    /**
     * Nested binding built from the child with id layout_residence; the constructor takes it under
     * the name residenceLayout.
     */
    @NonNull
    public final ResidenceBinding layoutResidence;
    /**
     * Bound from id tvSearchHomeAddress.
     */
    @NonNull
    public final MaterialTextView searchHomeAddress;
    /**
     * Bound from id txt_address_details.
     */
    @NonNull
    public final AppCompatTextView addressDetails;
    /**
     * Bound from the child whose id is view and kept as a plain View, since bind does not cast it,
     * so any view type is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * Private so instances come only from bind, which has already checked each argument for null;
     * the constructor only stores them.
     */
    private AddressFormBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardMain,
                               @NonNull TextInputEditText etArea, @NonNull TextInputEditText etCity,
                               @NonNull TextInputEditText etCompleteAddress, @NonNull
                               TextInputEditText etFlatNo, @NonNull TextInputEditText etPincode,
                               @NonNull TextInputLayout inputLayoutArea, @NonNull
                               TextInputLayout inputLayoutCity, @NonNull TextInputLayout
                                   inputLayoutCompleteAddress, @NonNull TextInputLayout
                                   inputLayoutFlatNo, @NonNull TextInputLayout inputLayoutPincode,
                               @NonNull ResidenceBinding residenceLayout, @NonNull
                               MaterialTextView searchHomeAddress, @NonNull AppCompatTextView
                                   addressDetails, @NonNull View divider) {
        this.rootView = rootView;
        this.cardMain = cardMain;
        this.etArea = etArea;
        this.etCity = etCity;
        this.etCompleteAddress = etCompleteAddress;
        this.etFlatNo = etFlatNo;
        this.etPincode = etPincode;
        this.inputLayoutArea = inputLayoutArea;
        this.inputLayoutCity = inputLayoutCity;
        this.inputLayoutCompleteAddress = inputLayoutCompleteAddress;
        this.inputLayoutFlatNo = inputLayoutFlatNo;
        this.inputLayoutPincode = inputLayoutPincode;
        this.layoutResidence = residenceLayout;
        this.searchHomeAddress = searchHomeAddress;
        this.addressDetails = addressDetails;
        this.divider = divider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Searches rootView's descendants for each required id. If every lookup succeeds, the root
     * itself is cast to ConstraintLayout, so a root of another type throws ClassCastException only
     * after all lookups pass. For example, if etCity is absent, id still holds R.id.etCity when
     * the block exits, and the message names that resource.
     */
    @NonNull
    public static AddressFormBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name
        int id;
        // Each failed lookup breaks out of this labeled block, so the code after it runs only when
        // a view is missing, with id naming the one that failed; a full pass returns from inside
        // the block.
        missingId: {
            id = R.id.card_main;
            // The cast trusts the layout to declare a MaterialCardView under this id; only null is
            // checked here.
            MaterialCardView cardMain = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardMain == null) {
                break missingId;
            }

            id = R.id.etArea;
            TextInputEditText etArea = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etArea == null) {
                break missingId;
            }

            id = R.id.etCity;
            TextInputEditText etCity = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.etCompleteAddress;
            TextInputEditText etCompleteAddress = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etCompleteAddress == null) {
                break missingId;
            }

            id = R.id.etFlatNo;
            TextInputEditText etFlatNo = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etFlatNo == null) {
                break missingId;
            }

            id = R.id.etPincode;
            TextInputEditText etPincode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etPincode == null) {
                break missingId;
            }

            id = R.id.inputLayoutArea;
            TextInputLayout inputLayoutArea = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutArea == null) {
                break missingId;
            }

            id = R.id.inputLayoutCity;
            TextInputLayout inputLayoutCity = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutCity == null) {
                break missingId;
            }

            id = R.id.inputLayoutCompleteAddress;
            TextInputLayout inputLayoutCompleteAddress = (TextInputLayout) ViewBindings.findChildViewById(rootView,
                    id);
            if (inputLayoutCompleteAddress == null) {
                break missingId;
            }

            id = R.id.inputLayoutFlatNo;
            TextInputLayout inputLayoutFlatNo = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutFlatNo == null) {
                break missingId;
            }

            id = R.id.inputLayoutPincode;
            TextInputLayout inputLayoutPincode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutPincode == null) {
                break missingId;
            }

            id = R.id.layout_residence;
            // Looked up as a plain View because it is handed whole to ResidenceBinding.bind, which
            // builds the nested binding kept in layoutResidence.
            View layoutResidence = ViewBindings.findChildViewById(rootView, id);
            if (layoutResidence == null) {
                break missingId;
            }
            // Runs only after the null check above, so bind never receives null; an exception
            // thrown inside it propagates out of this method rather than reaching the missing-id
            // message.
            ResidenceBinding residenceLayout = ResidenceBinding.bind(layoutResidence);

            id = R.id.tvSearchHomeAddress;
            MaterialTextView searchHomeAddress = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (searchHomeAddress == null) {
                break missingId;
            }

            id = R.id.txt_address_details;
            AppCompatTextView addressDetails = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (addressDetails == null) {
                break missingId;
            }

            id = R.id.view;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // All fifteen lookups succeeded.
            return new AddressFormBinding((ConstraintLayout) rootView, cardMain, etArea, etCity,
                    etCompleteAddress, etFlatNo, etPincode, inputLayoutArea, inputLayoutCity,
                    inputLayoutCompleteAddress, inputLayoutFlatNo, inputLayoutPincode,
                    residenceLayout, searchHomeAddress, addressDetails, divider);
        }
        // Reached only through a break; getResourceName turns the recorded numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
