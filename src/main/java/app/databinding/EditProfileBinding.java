/*
 * Holds typed references to the views and nested bindings of the edit-profile layout, and inflates
 * that layout through the data binding library. The static inflate methods hand
 * R.layout.fragment_edit_profile to ViewDataBinding.inflateInternal, which builds the concrete
 * subclass. That subclass then passes each view to the protected constructor, which stores it in a
 * final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obdetra.android.R;

public abstract class EditProfileBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnSaveDetails;

    @NonNull
    public final MaterialCardView cardShimmer;

    @NonNull
    public final MaterialCardView cardToolbar;

    @NonNull
    public final ConstraintLayout layoutContainer;

    @NonNull
    public final AppCompatImageView imgBackProfile;

    /**
     * The nested binding fields wrap included layouts. EditProfileBindingImpl passes null for any
     * included view it cannot find.
     */
    @NonNull
    public final AddressFormBinding layoutEditAd;

    @NonNull
    public final BankDetailsBinding layoutEditBd;

    @NonNull
    public final WorkAddressBinding2 layoutEditCd;

    @NonNull
    public final ContactDetailsBinding layoutEditPd;

    @NonNull
    public final ContentLayoutBinding loaderView;

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    @NonNull
    public final AppCompatTextView txtMyProfile;

    @NonNull
    public final View viewDivider;

    /**
     * The parameter order must match the casts in EditProfileBindingImpl's constructor.
     * _localFieldCount is passed as 0 there because no observable fields are tracked.
     */
    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnSaveDetails,
            MaterialCardView cardShimmer,
            MaterialCardView cardToolbar,
            ConstraintLayout layoutContainer,
            AppCompatImageView imgBackProfile,
            AddressFormBinding layoutEditAd,
            BankDetailsBinding layoutEditBd,
            WorkAddressBinding2 layoutEditCd,
            ContactDetailsBinding layoutEditPd,
            ContentLayoutBinding loaderView,
            ShimmerFrameLayout shimmerContainer,
            AppCompatTextView txtMyProfile,
            View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSaveDetails = btnSaveDetails;
        this.cardShimmer = cardShimmer;
        this.cardToolbar = cardToolbar;
        this.layoutContainer = layoutContainer;
        this.imgBackProfile = imgBackProfile;
        this.layoutEditAd = layoutEditAd;
        this.layoutEditBd = layoutEditBd;
        this.layoutEditCd = layoutEditCd;
        this.layoutEditPd = layoutEditPd;
        this.loaderView = loaderView;
        this.shimmerContainer = shimmerContainer;
        this.txtMyProfile = txtMyProfile;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the component set through DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the library maps this layout to an EditProfileBinding subclass, and it
        // throws ClassCastException otherwise. When attachToRoot is false, LayoutInflater uses
        // root only for the child's layout params.
        return (EditProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
    }
}
