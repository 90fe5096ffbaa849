/*
 * Binds the repayment due date item (item_repayment_due_date), exposing a day text view, a date
 * text view and a LoanWiseList layout variable. Callers inflate through the static methods and
 * then pass a loan entry to setLoanWise. That setter is abstract, so what happens to the value is
 * up to the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.LoanWiseList;

public abstract class RepaymentDueDateBinding extends ViewDataBinding {
    /**
     * Protected so the subclass that implements setLoanWise can keep the value; the field stays
     * null until something assigns it.
     */
    protected LoanWiseList loanWise;

    @NonNull
    public final AppCompatTextView tvDueDay;

    @NonNull
    public final AppCompatTextView tvDueDate;

    protected RepaymentDueDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvDueDay, AppCompatTextView tvDueDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDueDay = tvDueDay;
        this.tvDueDate = tvDueDate;
    }

    /**
     * Every concrete binding must implement this; the base class itself neither stores nor reads
     * loanWise.
     */
    public abstract void setLoanWise(LoanWiseList loanWise);

    @NonNull
    public static RepaymentDueDateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RepaymentDueDateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (RepaymentDueDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_repayment_due_date, root, attachToRoot, component);
    }
}
