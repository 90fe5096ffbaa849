/*
 * Holds typed view references for the promo code row in R.layout.item_instant_cash_promo_code,
 * plus the PromoCodeData it displays. Callers build it through the static inflate methods, which
 * hand the layout to the data-binding runtime and cast its result. A concrete subclass implements
 * setPromoCode. No getter is declared, so only this class, its subclasses and its package can read
 * promoCode.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.PromoCodeData;

public abstract class InstantCashPromoCodeItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    
    @NonNull
    public final ConstraintLayout rootLayout;

    /** The root view of the row, which takes the taps; the same view as rootLayout. */
    public final ConstraintLayout mainView;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final AppCompatTextView valueText;
    
    protected PromoCodeData promoCode;
    
    protected InstantCashPromoCodeItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView icon, ConstraintLayout rootLayout,
            AppCompatTextView titleText, AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.rootLayout = rootLayout;
        // mainView and rootLayout hold the same object, so a click listener set on either one is
        // set on the single root view.
        this.mainView = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }
    
    public abstract void setPromoCode(PromoCodeData promoCode);
    
    @NonNull
    public static InstantCashPromoCodeItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With the default component from DataBindingUtil, callers that have no binding component
        // of their own still reach the same inflation path as the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static InstantCashPromoCodeItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (InstantCashPromoCodeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_instant_cash_promo_code, root, attachToRoot, component);
    }
}
