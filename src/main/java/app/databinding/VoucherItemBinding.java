/*
 * Binds the views of the item_vouchers_rv layout to typed final fields: a title, two containers,
 * two icons and six text views. These include the copy icon and the coupon-code text. The static
 * inflate methods create instances. The short form fills in the default binding component, and the
 * long form has ViewDataBinding inflate the layout and build the concrete subclass. That subclass
 * passes the views to the protected constructor, which renames several of them as it stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Abstract, reached only through inflate; all view fields are public and final.
 */
public abstract class VoucherItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCopy;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconStart;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;
    /**
     * Holds an AppCompatTextView, not an image view, taken from the constructor argument labelOne.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ivInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCouponCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelFour;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelFive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelSix;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Parameters begin with titleText, which is declared last among the fields. Eight parameters
     * are AppCompatTextView, and two are AppCompatImageView. Their position alone decides which
     * field each view fills.
     */
    protected VoucherItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            androidx.appcompat.widget.AppCompatTextView titleText,
            androidx.constraintlayout.widget.ConstraintLayout container,
            androidx.constraintlayout.widget.ConstraintLayout detailsLayout,
            androidx.appcompat.widget.AppCompatImageView iconStart,
            androidx.appcompat.widget.AppCompatImageView iconEnd,
            androidx.appcompat.widget.AppCompatTextView labelOne,
            androidx.appcompat.widget.AppCompatTextView labelTwo,
            androidx.appcompat.widget.AppCompatTextView labelThree,
            androidx.appcompat.widget.AppCompatTextView labelFour,
            androidx.appcompat.widget.AppCompatTextView labelFive,
            androidx.appcompat.widget.AppCompatTextView labelSix
    ) {
        // Must precede the assignments; the superclass keeps the root view, component and
        // observable-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.detailsLayout = detailsLayout;
        this.iconStart = iconStart;
        // iconEnd is stored as ivCopy, labelOne as ivInfo and labelTwo as tvCouponCode, so callers
        // reach these views under the field names, not the parameter names.
        this.ivCopy = iconEnd;
        this.ivInfo = labelOne;
        this.tvCouponCode = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }


    @NonNull
    public static VoucherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, null unless registered, and calls the
        // overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VoucherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated; inflates item_vouchers_rv through inflateInternal, attaching to root only
        // when attachToRoot is true and root is non-null.
        return ViewDataBinding.<VoucherItemBinding>inflateInternal(inflater, R.layout.item_vouchers_rv, root, attachToRoot, component);
    }
}
