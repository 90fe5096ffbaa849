/*
 * Declares typed references to the views of the fragment_checkout_list layout, plus the inflate
 * entry points that create them. inflate hands the layout to the data binding runtime, which
 * builds the concrete subclass. That subclass maps each view id to a slot and passes the cast
 * views to the protected constructor, which stores them in public final fields. The included
 * toolbar is held as its own binding rather than as a plain view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.obdetra.android.R;

public abstract class CheckoutListBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final MaterialButton button;

    /**
     * A nested binding for the common_toolbar include. The subclass passes on its invalidations,
     * pending checks and rebinds to this binding along with its own.
     */
    @NonNull
    public final CommonToolbarBinding cardToolbar;

    @NonNull
    public final ConstraintLayout clBanner;

    @NonNull
    public final ConstraintLayout clNoOrders;

    @NonNull
    public final AppCompatImageView imgEllipse;

    @NonNull
    public final AppCompatImageView imgHand;

    @NonNull
    public final AppCompatImageView imgUser;

    @NonNull
    public final ShapeableImageView ivFibo;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final ScrollView svOrderList;

    /**
     * Field names do not follow the layout ids. In the subclass, this field is filled from
     * tvSubTitle and tvNoOrdersTitle from tvTitle.
     */
    @NonNull
    public final AppCompatTextView tvNoOrdersDescription;

    @NonNull
    public final AppCompatTextView tvNoOrdersTitle;

    /**
     * Filled from txt_all_your_cash, while tvHeroTitle comes from txt_instant_cash and
     * tvCustomerCount from txt_users, so check the subclass slot mapping before renaming any of
     * them.
     */
    @NonNull
    public final AppCompatTextView tvHeroDescription;

    @NonNull
    public final AppCompatTextView tvHeroTitle;

    @NonNull
    public final AppCompatTextView tvCustomerCount;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    /**
     * Parameter order is the contract with the subclass constructor. Several parameters share a
     * type, so swapping two of them still compiles and runs but wires the fields to the wrong
     * views.
     */
    protected CheckoutListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier,
            MaterialButton button,
            CommonToolbarBinding cardToolbar,
            ConstraintLayout clBanner,
            ConstraintLayout clNoOrders,
            AppCompatImageView imgEllipse,
            AppCompatImageView imgHand,
            AppCompatImageView imgUser,
            ShapeableImageView ivFibo,
            RecyclerView recyclerView,
            ShimmerFrameLayout shimmerLayout,
            ScrollView svOrderList,
            AppCompatTextView tvNoOrdersDescription,
            AppCompatTextView tvNoOrdersTitle,
            AppCompatTextView tvHeroDescription,
            AppCompatTextView tvHeroTitle,
            AppCompatTextView tvCustomerCount,
            View view1,
            View view2,
            View view3,
            View view4) {
        // _localFieldCount tells the base class how many observable local fields to track. The
        // subclass passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.button = button;
        this.cardToolbar = cardToolbar;
        this.clBanner = clBanner;
        this.clNoOrders = clNoOrders;
        this.imgEllipse = imgEllipse;
        this.imgHand = imgHand;
        this.imgUser = imgUser;
        this.ivFibo = ivFibo;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.svOrderList = svOrderList;
        this.tvNoOrdersDescription = tvNoOrdersDescription;
        this.tvNoOrdersTitle = tvNoOrdersTitle;
        this.tvHeroDescription = tvHeroDescription;
        this.tvHeroTitle = tvHeroTitle;
        this.tvCustomerCount = tvCustomerCount;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @NonNull
    public static CheckoutListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates using the component registered as the default through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckoutListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while the runtime maps fragment_checkout_list to a
        // CheckoutListBinding subclass; otherwise it throws ClassCastException.
        return (CheckoutListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout_list, root, attachToRoot, component);
    }
}
