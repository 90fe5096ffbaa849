/*
 * Gives typed access to the views of the bottomsheet_raise_dispute layout. Each view arrives
 * through the constructor and is kept in a final field. The two inflate overloads differ only in
 * whether the caller supplies the binding component or DataBindingUtil's default is used, and both
 * inflate with no parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class BottomsheetRaiseDisputeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AppCompatButton btnOkayGotIt;

    @NonNull
    public final ConstraintLayout disputeLayout;

    @NonNull
    public final AppCompatImageView imgCopyCustomerId;

    @NonNull
    public final AppCompatTextView txtContactNumber;

    @NonNull
    public final AppCompatTextView reasonText;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView txtEmail;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final View divider;

    /**
     * Arguments bind to fields by position, and several parameter names differ from their fields:
     * closeIcon goes to imgCopyCustomerId, titleText to txtContactNumber and dateText to txtEmail.
     * Keep the argument order in step with the assignments below.
     */
    protected BottomsheetRaiseDisputeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout containerLayout, AppCompatButton raiseButton, ConstraintLayout disputeLayout,
        AppCompatImageView closeIcon, AppCompatTextView titleText, AppCompatTextView reasonText,
        AppCompatTextView amountText, AppCompatTextView dateText, AppCompatTextView statusText,
        AppCompatTextView actionText, View divider) {
        // The superclass records the root view, the binding component and the count of observable
        // local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.btnOkayGotIt = raiseButton;
        this.disputeLayout = disputeLayout;
        this.imgCopyCustomerId = closeIcon;
        this.txtContactNumber = titleText;
        this.reasonText = reasonText;
        this.amountText = amountText;
        this.txtEmail = dateText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.divider = divider;
    }

    @NonNull
    public static BottomsheetRaiseDisputeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomsheetRaiseDisputeBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Passing null for the root and false for attachToRoot returns the inflated view detached,
        // so the caller must add it to a container.
        return (BottomsheetRaiseDisputeBinding) inflateInternal(inflater, R.layout.bottomsheet_raise_dispute, null, false, component);
    }
}
