/*
 * Abstract data-binding holder for the repayment UPI apps layout, which holds two ImageViews.
 * inflate fills in the default binding component and passes it to inflateWithComponents, which
 * does the actual inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class LayoutRepaymentUpiAppsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivGooglePay;

    @NonNull
    public final ImageView ivPhonePay;

    /**
     * The arguments map by position: leftIcon becomes ivGooglePay and rightIcon becomes
     * ivPhonePay. Swapping them would swap the two fields with no error.
     */
    protected LayoutRepaymentUpiAppsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGooglePay = leftIcon;
        this.ivPhonePay = rightIcon;
    }

    @NonNull
    public static LayoutRepaymentUpiAppsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflateWithComponents(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutRepaymentUpiAppsBinding inflateWithComponents(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        // With attachToParent true the inflated root is added to container. With false, container
        // only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_repayment_upi_apps, container, attachToParent, component);
    }
}
