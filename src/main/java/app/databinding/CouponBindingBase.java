/*
 * Holds the views of the item_vouchers layout for a binding that has no data variables. A subclass
 * maps the layout's views into slots and passes them to the constructor, which stores each one in
 * a public final field for callers to read. Creation goes through the inflate overloads. The
 * three-argument form supplies the default component, and the four-argument form inflates the
 * layout and casts the resulting binding to this type.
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

import com.obdetra.android.R;

public abstract class CouponBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvVoucherName;

    @NonNull
    public final ConstraintLayout clDiscountInfo;

    @NonNull
    public final ConstraintLayout clLogo;

    @NonNull
    public final AppCompatImageView ivVoucher;

    @NonNull
    public final AppCompatImageView ivCopy;

    /**
     * CouponBindingBaseImpl fills this field from the slot mapped to the ivInfo id, and both the
     * field and that cast use the AppCompatTextView type.
     */
    @NonNull
    public final AppCompatTextView ivInfo;

    @NonNull
    public final AppCompatTextView tvCouponCode;

    @NonNull
    public final AppCompatTextView tvCouponCodeLbl;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvValidity;

    @NonNull
    public final AppCompatTextView tvExpiry;

    /**
     * Each argument is stored by position, not by type. A subclass that swaps two views of the
     * same type still compiles but fills the wrong fields. CouponBindingBaseImpl passes 0 for
     * _localFieldCount.
     */
    protected CouponBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvVoucherName,
            ConstraintLayout clDiscountInfo,
            ConstraintLayout clLogo,
            AppCompatImageView ivVoucher,
            AppCompatImageView ivCopy,
            AppCompatTextView ivInfo,
            AppCompatTextView tvCouponCode,
            AppCompatTextView tvCouponCodeLbl,
            AppCompatTextView tvDesc,
            AppCompatTextView tvValidity,
            AppCompatTextView tvExpiry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvVoucherName = tvVoucherName;
        this.clDiscountInfo = clDiscountInfo;
        this.clLogo = clLogo;
        this.ivVoucher = ivVoucher;
        this.ivCopy = ivCopy;
        this.ivInfo = ivInfo;
        this.tvCouponCode = tvCouponCode;
        this.tvCouponCodeLbl = tvCouponCodeLbl;
        this.tvDesc = tvDesc;
        this.tvValidity = tvValidity;
        this.tvExpiry = tvExpiry;
    }

    @NonNull
    public static CouponBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CouponBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_vouchers, root, attachToRoot, component);
    }
}
