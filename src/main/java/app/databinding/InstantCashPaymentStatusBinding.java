/*
 * Binds the item_instant_cash_payment_status layout, which has a barrier, a status text view and a
 * divider, to a PaymentStatusData value. A subclass implements setData, and getData reads back the
 * protected field that stores the value. The inflate methods build the layout through the
 * data-binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.PaymentStatusData;

public abstract class InstantCashPaymentStatusBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final AppCompatTextView txtStatus;
    @NonNull
    public final View divider;
    /**
     * This class never assigns this field. It holds whatever the subclass's setData stores there,
     * and getData returns it.
     */
    protected PaymentStatusData paymentStatusData;

    protected InstantCashPaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, AppCompatTextView txtStatus, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.txtStatus = txtStatus;
        this.divider = divider;
    }

    public abstract void setData(PaymentStatusData paymentStatusData);

    /**
     * Returns the field directly with no copy, so callers get the same object reference the
     * binding holds.
     */
    public PaymentStatusData getData() {
        return paymentStatusData;
    }

    @NonNull
    public static InstantCashPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return InstantCashPaymentStatusBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InstantCashPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout by its resource id and casts the resulting binding to this class.
        return inflateInternal(inflater, R.layout.item_instant_cash_payment_status, root, attachToRoot, component);
    }
}
