/*
 * Holds typed references to the views of the insurance info layout so a fragment can reach them
 * without ID lookups. The static inflate method passes the default binding component to
 * inflateWithComponent. That method asks ViewDataBinding to inflate the layout and casts the
 * result to this abstract type. The concrete subclass it returns calls the protected constructor,
 * which stores each view in a final field. Two views are stored twice: the constructor assigns
 * imageFive and dayText to a second field each, so both names always point at one view object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.ui.main.views.custom.StoriesProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for {@code fragment_insurance_info.xml}.
 */
public abstract class InsuranceInfoBinding extends ViewDataBinding {

    /**
     * Filled from the constructor's actionButton parameter, not from a parameter of the same name.
     */
    @NonNull
    public final MaterialButton btnGetInsurance;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final MaterialCardView thirdCard;

    /**
     * A nested binding object rather than a single view, passed in as toolbarInclude; the
     * toolbar's views are reached through its own fields.
     */
    @NonNull
    public final CommonToolbarBinding cardToolbar;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    /**
     * Receives the constructor's imageFour parameter; no field carries the name imageFour.
     */
    @NonNull
    public final ImageView ivBagicBanner;

    /**
     * Also referenced by ivInsuranceBanner, so a change made through either field, such as
     * visibility or the drawable, shows in both.
     */
    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final StoriesProgressView storiesProgress;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView dateText;

    /**
     * Also referenced by bannerSubtitleText; text set through one field is what the other field
     * reads back.
     */
    @NonNull
    public final AppCompatTextView dayText;

    @NonNull
    public final AppCompatTextView monthText;

    @NonNull
    public final AppCompatTextView linkText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView buttonLabelText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final LinearLayout actionsContainer;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final ViewPager2 pagerView;

    /** The insurance banner image (iv_insurance_banner), the same view as imageFive. */
    @NonNull
    public final ImageView ivInsuranceBanner;

    /** The banner subtitle (txt_insurance_banner_sub_title), the same view as dayText. */
    @NonNull
    public final AppCompatTextView bannerSubtitleText;

    /**
     * Arguments are matched purely by position, and many share a type. Swapping two
     * AppCompatTextView or ConstraintLayout arguments would still compile but bind the wrong
     * views, so callers must keep exactly this order.
     */
    protected InsuranceInfoBinding(Object component,
                                   View root,
                                   int localFieldCount,
                                   MaterialButton actionButton,
                                   MaterialCardView firstCard,
                                   MaterialCardView secondCard,
                                   MaterialCardView thirdCard,
                                   CommonToolbarBinding toolbarInclude,
                                   ConstraintLayout headerLayout,
                                   ConstraintLayout contentLayout,
                                   AppCompatImageView imageOne,
                                   AppCompatImageView imageTwo,
                                   AppCompatImageView imageThree,
                                   ImageView imageFour,
                                   ImageView imageFive,
                                   View dividerOne,
                                   View dividerTwo,
                                   StoriesProgressView storiesProgress,
                                   AppCompatTextView titleText,
                                   AppCompatTextView subtitleText,
                                   AppCompatTextView descriptionText,
                                   AppCompatTextView amountText,
                                   AppCompatTextView dateText,
                                   AppCompatTextView dayText,
                                   AppCompatTextView monthText,
                                   AppCompatTextView linkText,
                                   AppCompatTextView noteText,
                                   AppCompatTextView footerText,
                                   AppCompatTextView buttonLabelText,
                                   AppCompatTextView statusText,
                                   AppCompatTextView priceText,
                                   AppCompatTextView detailText,
                                   AppCompatTextView hintText,
                                   LinearLayout actionsContainer,
                                   View footerDivider,
                                   ViewPager2 pagerView) {
        // The component, root view and localFieldCount go unchanged to ViewDataBinding, which
        // keeps the root and the count of observable local fields it tracks.
        super(component, root, localFieldCount);
        this.btnGetInsurance = actionButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.cardToolbar = toolbarInclude;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.ivBagicBanner = imageFour;
        this.imageFive = imageFive;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.storiesProgress = storiesProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.dayText = dayText;
        this.monthText = monthText;
        this.linkText = linkText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.buttonLabelText = buttonLabelText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.actionsContainer = actionsContainer;
        this.footerDivider = footerDivider;
        this.pagerView = pagerView;
        // Assigned from the same parameter as imageFive rather than a separate view, so the two
        // fields can never refer to different objects.
        this.ivInsuranceBanner = imageFive;
        this.bannerSubtitleText = dayText;
    }

    @NonNull
    public static InsuranceInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. When attachToRoot is true the
        // inflated layout is added to parent; when false, parent only supplies layout parameters
        // and may be null.
        return inflateWithComponent(inflater, parent, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InsuranceInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_insurance_info and returns the binding for that
        // layout. The cast assumes that binding extends this class; a mismatch would throw
        // ClassCastException here instead of returning a wrong type.
        return (InsuranceInfoBinding) ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.fragment_insurance_info, parent, attachToRoot, component);
    }

}
