/*
 * Declares the five view fields a bound repayment layout exposes, plus the static factories that
 * inflate it. Both inflate overloads reach ViewDataBinding.inflateInternal with the layout id, and
 * the binding it returns is cast to this type. A subclass constructor fills the fields once, and
 * they stay final after that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obdetra.android.R;

public abstract class PayViaUpiBinding extends ViewDataBinding {

    @NonNull
    public final Button btnPayUpi;

    @NonNull
    public final MaterialCheckBox cbSaveUpi;

    @NonNull
    public final TextInputEditText upiInput;

    @NonNull
    public final TextInputLayout inputLayoutCvv;

    @NonNull
    public final MaterialTextView tvInfo;

    /**
     * Stores each view as given, after the base constructor has received the component, root and
     * local field count.
     */
    protected PayViaUpiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnPayUpi,
            MaterialCheckBox cbSaveUpi,
            TextInputEditText upiInput,
            TextInputLayout inputLayoutCvv,
            MaterialTextView tvInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPayUpi = btnPayUpi;
        this.cbSaveUpi = cbSaveUpi;
        this.upiInput = upiInput;
        this.inputLayoutCvv = inputLayoutCvv;
        this.tvInfo = tvInfo;
    }

    @NonNull
    public static PayViaUpiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PayViaUpiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes inflateInternal built a binding of this type for the layout;
        // attachToRoot decides whether the inflated view joins the given root.
        return (PayViaUpiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_repayment_pay_via_upi, root, attachToRoot, component);
    }
}
