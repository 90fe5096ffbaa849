/*
 * Binds the residence and address form to typed view fields without data binding. bind checks
 * seven required child views and throws if one is missing. The constructor then looks up the
 * address views, which may be absent, and wraps three included sub-layouts only when their
 * container views exist. inflate inflates the address screen layout detached, attaches it by hand
 * if asked, and then runs the same bind path, so every ResidenceBinding comes from bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class ResidenceBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCompanyProvided;

    @NonNull
    public final MaterialButton btnOwned;

    @NonNull
    public final MaterialButton btnPayingGuest;

    @NonNull
    public final MaterialButton btnRented;

    @NonNull
    public final MaterialButton btnWithParents;

    @NonNull
    public final ConstraintLayout clResidenceContainer;

    @NonNull
    public final ConstraintLayout clResidenceRoot;

    @NonNull
    public final AppCompatTextView tvResidenceType;

    // The address screen's views, looked up by id when the binding is made.
    public final TextInputEditText etCompleteAddress;

    public final TextInputEditText etFlatNo;

    public final TextInputEditText etArea;

    public final TextInputEditText etPincode;

    public final TextInputEditText etCity;

    public final ConstraintLayout clHomeAddrContainer;

    public final ConstraintLayout clResidenceTypeContainer;

    public final MaterialTextView tvSearchHomeAddress;

    public final AppCompatTextView tvResTypeErr;

    public final AppCompatTextView tvMessage;

    public final FloatingActionButton fabOption;

    public final NestedScrollView scrollView;

    public final MaterialButton btnSubmit;

    public final TermsBinding cbSoftRejectionConsent;

    public final ErrorMessageBinding addressValidationErrorMsg;

    public final ContentLayoutBinding loadingView;

    /** The pincode and city inputs under the names the pincode watcher uses. */
    public final TextInputEditText pincodeInput;

    public final TextInputEditText cityInput;

    private ResidenceBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCompanyProvided, @NonNull MaterialButton btnOwned,
            @NonNull MaterialButton btnPayingGuest, @NonNull MaterialButton btnRented,
            @NonNull MaterialButton btnWithParents,
            @NonNull ConstraintLayout clResidenceContainer,
            @NonNull ConstraintLayout clResidenceRoot, @NonNull AppCompatTextView tvResidenceType) {
        this.rootView = rootView;
        this.btnCompanyProvided = btnCompanyProvided;
        this.btnOwned = btnOwned;
        this.btnPayingGuest = btnPayingGuest;
        this.btnRented = btnRented;
        this.btnWithParents = btnWithParents;
        this.clResidenceContainer = clResidenceContainer;
        this.clResidenceRoot = clResidenceRoot;
        this.tvResidenceType = tvResidenceType;
        // If a different widget type sits behind one of these ids, the assignment fails with a
        // ClassCastException, because findViewById's generic result is cast to the field's type.
        this.etCompleteAddress = rootView.findViewById(R.id.etCompleteAddress);
        this.etFlatNo = rootView.findViewById(R.id.etFlatNo);
        this.etArea = rootView.findViewById(R.id.etArea);
        this.etPincode = rootView.findViewById(R.id.etPincode);
        this.etCity = rootView.findViewById(R.id.etCity);
        this.clHomeAddrContainer = rootView.findViewById(R.id.clHomeAddrContainer);
        this.clResidenceTypeContainer = rootView.findViewById(R.id.clResidenceTypeContainer);
        this.tvSearchHomeAddress = rootView.findViewById(R.id.tvSearchHomeAddress);
        this.tvResTypeErr = rootView.findViewById(R.id.tvResTypeErr);
        this.tvMessage = rootView.findViewById(R.id.tvMessage);
        this.fabOption = rootView.findViewById(R.id.fabOption);
        this.scrollView = rootView.findViewById(R.id.scrollView);
        this.btnSubmit = rootView.findViewById(R.id.btnSubmit);
        // The residence block is also bound inside other forms, which lack these views; the
        // included bindings are then null.
        View consent = rootView.findViewById(R.id.cbSoftRejectionConsent);
        this.cbSoftRejectionConsent = consent != null ? TermsBinding.bind(consent) : null;
        View errorMsg = rootView.findViewById(R.id.addressValidationErrorMsg);
        this.addressValidationErrorMsg = errorMsg != null ? ErrorMessageBinding.bind(errorMsg) : null;
        View loading = rootView.findViewById(R.id.loadingView);
        this.loadingView = loading != null ? ContentLayoutBinding.bind(loading) : null;
        // These lines must follow the etPincode and etCity assignments, because Java's
        // definite-assignment rule rejects reading a blank final field by its simple name before
        // it is set. Each alias then points to the same view as its source field, or is null along
        // with it.
        this.pincodeInput = etPincode;
        this.cityInput = etCity;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates the address and residence screen (fragment_toggle_home_addr_resid) and binds it. */
    @NonNull
    public static ResidenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attach false so that the returned view is the layout's own
        // root. With true, LayoutInflater would return parent instead, and bind would then search
        // and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_toggle_home_addr_resid, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child by id in turn. The first one not found breaks out of the
     * labelled block, skipping the constructor and falling through to the throw, so a binding is
     * built only when all seven are present.
     */
    @NonNull
    public static ResidenceBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so a missing one can be named in the exception
        int id;
        missingId: {
            id = R.id.btnCompanyProvided;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, so these ids must sit below the root.
            MaterialButton btnCompanyProvided = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCompanyProvided == null) {
                break missingId;
            }

            id = R.id.btnOwned;
            MaterialButton btnOwned = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnOwned == null) {
                break missingId;
            }

            id = R.id.btnPayingGuest;
            MaterialButton btnPayingGuest = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPayingGuest == null) {
                break missingId;
            }

            id = R.id.btnRented;
            MaterialButton btnRented = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnRented == null) {
                break missingId;
            }

            id = R.id.btnWithParents;
            MaterialButton btnWithParents = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnWithParents == null) {
                break missingId;
            }

            id = R.id.clResidenceContainer;
            ConstraintLayout clResidenceContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clResidenceContainer == null) {
                break missingId;
            }

            // The root is cast, not looked up. If the bound view is not a ConstraintLayout, this
            // throws a ClassCastException rather than the missing-view error below.
            ConstraintLayout clResidenceRoot = (ConstraintLayout) rootView;

            id = R.id.tvResidenceType;
            AppCompatTextView tvResidenceType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvResidenceType == null) {
                break missingId;
            }

            return new ResidenceBinding(clResidenceRoot, btnCompanyProvided, btnOwned,
                    btnPayingGuest, btnRented, btnWithParents,
                    clResidenceContainer, clResidenceRoot, tvResidenceType);
        }
        // id still holds the lookup that failed. For example, when btnPayingGuest is absent the
        // first two checks pass, id is set to R.id.btnPayingGuest, and getResourceName yields a
        // package:id/btnPayingGuest style name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
