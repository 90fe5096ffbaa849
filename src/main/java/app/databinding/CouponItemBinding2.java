/*
 * Holds the views of the item_coupon_rv layout. Six views come in through the constructor and are
 * kept in final fields. imgFirst is left for the subclass constructor to assign after this one
 * returns. Inflating goes through the two inflate methods, and the shorter one supplies the
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdetra.android.R;

public abstract class CouponItemBinding2 extends ViewDataBinding {
  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public androidx.appcompat.widget.AppCompatImageView imgFirst;


    @NonNull
    public final ConstraintLayout clBuyNow;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final AppCompatImageView ivBrandLogo;

    @NonNull
    public final AppCompatImageView ivInfo;

    /**
     * CouponItemBinding2Impl fills this from the view with id tvOfferDetails, which is slot 3 of
     * its bindings array.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final MaterialButton voucherCoins;

    protected CouponItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clBuyNow,
            Guideline guideline3,
            AppCompatImageView ivBrandLogo,
            AppCompatImageView ivInfo,
            AppCompatTextView titleText,
            MaterialButton voucherCoins) {
        // imgFirst is not among the parameters, so it stays null from here until
        // CouponItemBinding2Impl assigns slot 7 after super returns. Code that runs during this
        // constructor must not read it.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBuyNow = clBuyNow;
        this.guideline3 = guideline3;
        this.ivBrandLogo = ivBrandLogo;
        this.ivInfo = ivInfo;
        this.titleText = titleText;
        this.voucherCoins = voucherCoins;
    }

    @NonNull
    public static CouponItemBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponItemBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the binding created for item_coupon_rv extends this class, as
        // CouponItemBinding2Impl does.
        return (CouponItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon_rv, root, attachToRoot, component);
    }
}
