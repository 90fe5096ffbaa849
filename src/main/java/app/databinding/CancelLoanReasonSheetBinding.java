/*
 * Holds the inflated cancel-loan-reason bottom sheet and exposes six of its views as final fields:
 * two ConstraintLayouts, a button, a RecyclerView, a title and a drag handle. The constructor
 * stores each view once and never reassigns it. inflate supplies the default binding component and
 * delegates to inflateWithComponent, which inflates the sheet layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class CancelLoanReasonSheetBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ConstraintLayout sheetLayout;

    @NonNull
    public final RecyclerView reasonList;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final View dragHandle;

    /**
     * Arguments bind by position, so passing the two ConstraintLayouts in the wrong order still
     * compiles but swaps container and sheetLayout. The submitButton argument is stored in
     * btnContinue, and every other argument goes to the field with its own name.
     */
    protected CancelLoanReasonSheetBinding(Object bindingComponent, View root, int localFieldCount,
                                           ConstraintLayout container,
                                           MaterialButton submitButton,
                                           ConstraintLayout sheetLayout,
                                           RecyclerView reasonList,
                                           MaterialTextView titleText,
                                           View dragHandle) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.btnContinue = submitButton;
        this.sheetLayout = sheetLayout;
        this.reasonList = reasonList;
        this.titleText = titleText;
        this.dragHandle = dragHandle;
    }

    @NonNull
    public static CancelLoanReasonSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent returns whatever component was last set as the
        // default, which can be null if none was set.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CancelLoanReasonSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                    Object bindingComponent) {
        // Passing a null parent with attach set to false means the sheet root has no parent's
        // layout params yet. The host that shows the sheet is responsible for attaching it.
        return (CancelLoanReasonSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_cancel_loan_reason, null, false, bindingComponent);
    }

}
