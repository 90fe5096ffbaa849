/*
 * Binds the views of a cancel-loan confirmation bottom sheet: title, subtitle and message texts, a
 * divider, and two buttons inside a content layout. Callers get an instance from inflate, which
 * fills in the default binding component and delegates to inflateWithComponent. That method
 * inflates the sheet layout detached from any parent and casts the result to this type, after
 * which screens reach the views through the final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CancelLoanConfirmationBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MaterialButton btnCancelLoan;
    @NonNull
    public final MaterialButton btnContinue;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView messageText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final View divider;

    /**
     * Arguments map by position, not by name: the argument called confirmButton is stored in
     * btnCancelLoan and cancelButton in btnContinue, so a caller must pass the views in that
     * order.
     */
    protected CancelLoanConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ConstraintLayout container,
                                            MaterialButton confirmButton, MaterialButton cancelButton,
                                            ConstraintLayout contentLayout, MaterialTextView titleText,
                                            MaterialTextView messageText, MaterialTextView subtitleText,
                                            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.btnCancelLoan = confirmButton;
        this.btnContinue = cancelButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @NonNull
    public static CancelLoanConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CancelLoanConfirmationBinding inflateWithComponent(@NonNull LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns an unattached root with no parent layout
        // params, so the caller must attach it itself.
        return (CancelLoanConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_cancel_loan_confirmation, null, false, component);
    }
}
