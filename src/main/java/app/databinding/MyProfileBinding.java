/*
 * Holds the data-binding view references for the fragment_my_profile layout: a card, two
 * constraint layouts, images, four included section bindings, a shimmer loader and text views. It
 * also holds one bindable EditProfileDetails value that is set through an abstract setter. The
 * static inflate methods create the concrete binding through ViewDataBinding.inflateInternal. One
 * text view is exposed under a second field name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.EditProfileDetails;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class MyProfileBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ConstraintLayout clShimmer;

    @NonNull
    public final AppCompatImageView imgBackProfile;

    @NonNull
    public final AppCompatImageView imgCopyCustomerId;

    @NonNull
    public final ImageFilterView coverImage;

    /**
     * Each included section comes with its own binding, so its inner views are reached through
     * these fields and not directly from this class.
     */
    @NonNull
    public final EditProfileBinding2 personalSection;

    @NonNull
    public final EditProfileBinding3 contactSection;

    @NonNull
    public final ProfileEditBinding employmentSection;

    @NonNull
    public final EditProfileBinding4 bankSection;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView emailText;

    @NonNull
    public final AppCompatTextView phoneText;

    @NonNull
    public final AppCompatTextView addressText;

    /** The customer id, the same view as nameText. */
    public final AppCompatTextView txtCustomerId;

    /**
     * Bindable value, null until assigned. This class never reads it; the abstract setter below is
     * the public way to change it.
     */
    protected EditProfileDetails profileDetails;

    /**
     * Fields are filled by argument position: contentLayout becomes clMain, headerLayout becomes
     * clShimmer, avatarImage becomes imgBackProfile, and editImage becomes imgCopyCustomerId.
     * Callers must pass the views in the order listed here.
     */
    protected MyProfileBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialCardView cardView,
            ConstraintLayout contentLayout,
            ConstraintLayout headerLayout,
            AppCompatImageView avatarImage,
            AppCompatImageView editImage,
            ImageFilterView coverImage,
            EditProfileBinding2 personalSection,
            EditProfileBinding3 contactSection,
            ProfileEditBinding employmentSection,
            EditProfileBinding4 bankSection,
            ShimmerFrameLayout shimmerLayout,
            AppCompatTextView nameText,
            AppCompatTextView emailText,
            AppCompatTextView phoneText,
            AppCompatTextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.clMain = contentLayout;
        this.clShimmer = headerLayout;
        this.imgBackProfile = avatarImage;
        this.imgCopyCustomerId = editImage;
        this.coverImage = coverImage;
        this.personalSection = personalSection;
        this.contactSection = contactSection;
        this.employmentSection = employmentSection;
        this.bankSection = bankSection;
        this.shimmerLayout = shimmerLayout;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        // Takes the same argument as nameText, so text set through either field changes one shared
        // view.
        this.txtCustomerId = nameText;
    }

    /**
     * Implemented by the concrete binding, which decides how the details reach the views. This
     * class adds no getter.
     */
    public abstract void setProfileDetails(@Nullable EditProfileDetails profileDetails);

    /**
     * Delegates with DataBindingUtil's default component, so binding adapters registered there
     * apply.
     */
    @NonNull
    public static MyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to MyProfileBinding, so fragment_my_profile must map to a subclass of
        // it. With attachToRoot true, the inflated tree is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_profile, root, attachToRoot, component);
    }
}
