/*
 * Holds the views of the marketing screen's layout for a data binding, with fields filled once by
 * the constructor and then read directly by callers. Code gets an instance through either inflate
 * overload. Both reach ViewDataBinding.inflateInternal with fragment_cc_marketing, and the binding
 * created for that layout is returned cast to this type. A subclass supplies every view through
 * the constructor and must keep its exact parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.obdetra.android.R;
import com.obdetra.android.ui.main.views.custom.SwipeToRightButton;

/**
 * Several constructor parameters share a type, such as seven ConstraintLayouts and eleven text
 * views, so passing two of them in swapped order still compiles but binds the wrong view to a
 * field.
 */
public abstract class CcMarketingBinding extends ViewDataBinding {

    @NonNull
    public final SwipeToRightButton btnConfirm;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ConstraintLayout clFifthView;

    @NonNull
    public final ConstraintLayout clFirstView;

    @NonNull
    public final ConstraintLayout clForthView;

    @NonNull
    public final ConstraintLayout clSecondView;

    @NonNull
    public final ConstraintLayout clSixthView;

    @NonNull
    public final ConstraintLayout clSwipe;

    @NonNull
    public final ConstraintLayout clThirdView;

    @NonNull
    public final LottieAnimationView imgCard;

    @NonNull
    public final LottieAnimationView imgCardIcon;

    @NonNull
    public final AppCompatImageView imgLifetime;

    @NonNull
    public final LottieAnimationView ivCashback;

    @NonNull
    public final ShapeableImageView ivDismiss;

    @NonNull
    public final AppCompatImageView ivMobile;

    @NonNull
    public final RecyclerView listOne;

    @NonNull
    public final RecyclerView listTwo;

    @NonNull
    public final RecyclerView listThree;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView txtSubTitle;

    @NonNull
    public final AppCompatTextView txtSubTitle2;

    @NonNull
    public final AppCompatTextView txtSubTitle3;

    @NonNull
    public final AppCompatTextView txtSubTitle4;

    @NonNull
    public final AppCompatTextView txtSubTitle5;

    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final AppCompatTextView txtTitle2;

    @NonNull
    public final AppCompatTextView txtTitle3;

    @NonNull
    public final AppCompatTextView txtTitle4;

    @NonNull
    public final AppCompatTextView txtTitle5;

    @NonNull
    public final AppCompatTextView txtTitle6;

    /**
     * footerLayout is the last parameter, after the text views, and does not sit beside the other
     * ConstraintLayout fields. Callers of the constructor must follow this order and not the field
     * grouping.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * _bindingComponent and _localFieldCount go to ViewDataBinding unchanged. The count tells the
     * base class how many observable local fields the subclass tracks.
     */
    protected CcMarketingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwipeToRightButton btnConfirm,
            MaterialButton btnContinue,
            ConstraintLayout clFifthView,
            ConstraintLayout clFirstView,
            ConstraintLayout clForthView,
            ConstraintLayout clSecondView,
            ConstraintLayout clSixthView,
            ConstraintLayout clSwipe,
            ConstraintLayout clThirdView,
            LottieAnimationView imgCard,
            LottieAnimationView imgCardIcon,
            AppCompatImageView imgLifetime,
            LottieAnimationView ivCashback,
            ShapeableImageView ivDismiss,
            AppCompatImageView ivMobile,
            RecyclerView listOne,
            RecyclerView listTwo,
            RecyclerView listThree,
            NestedScrollView scrollView,
            AppCompatTextView txtSubTitle,
            AppCompatTextView txtSubTitle2,
            AppCompatTextView txtSubTitle3,
            AppCompatTextView txtSubTitle4,
            AppCompatTextView txtSubTitle5,
            AppCompatTextView txtTitle,
            AppCompatTextView txtTitle2,
            AppCompatTextView txtTitle3,
            AppCompatTextView txtTitle4,
            AppCompatTextView txtTitle5,
            AppCompatTextView txtTitle6,
            ConstraintLayout footerLayout) {
        // Java requires the superclass constructor to run first, so the base class is set up
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnContinue = btnContinue;
        this.clFifthView = clFifthView;
        this.clFirstView = clFirstView;
        this.clForthView = clForthView;
        this.clSecondView = clSecondView;
        this.clSixthView = clSixthView;
        this.clSwipe = clSwipe;
        this.clThirdView = clThirdView;
        this.imgCard = imgCard;
        this.imgCardIcon = imgCardIcon;
        this.imgLifetime = imgLifetime;
        this.ivCashback = ivCashback;
        this.ivDismiss = ivDismiss;
        this.ivMobile = ivMobile;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.scrollView = scrollView;
        this.txtSubTitle = txtSubTitle;
        this.txtSubTitle2 = txtSubTitle2;
        this.txtSubTitle3 = txtSubTitle3;
        this.txtSubTitle4 = txtSubTitle4;
        this.txtSubTitle5 = txtSubTitle5;
        this.txtTitle = txtTitle;
        this.txtTitle2 = txtTitle2;
        this.txtTitle3 = txtTitle3;
        this.txtTitle4 = txtTitle4;
        this.txtTitle5 = txtTitle5;
        this.txtTitle6 = txtTitle6;
        this.footerLayout = footerLayout;
    }

    /**
     * The binding component comes from DataBindingUtil.getDefaultComponent, which is whatever was
     * last set as the app-wide default and may be null.
     */
    @NonNull
    public static CcMarketingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed as Object and handed straight to inflateInternal without any checks.
     */
    @NonNull
    @Deprecated
    public static CcMarketingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes that the binding made for fragment_cc_marketing is a
        // CcMarketingBinding. If it is not, a ClassCastException is thrown. With attachToRoot
        // false, a non-null root supplies only layout parameters, as LayoutInflater defines.
        return (CcMarketingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cc_marketing, root, attachToRoot, component);
    }
}
