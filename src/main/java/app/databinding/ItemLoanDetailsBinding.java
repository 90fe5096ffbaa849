/*
 * Binds a loan-details row layout to a Transaction, exposing a Barrier, label, value, date and
 * amount texts, and a divider. inflate loads R.layout.item_loan_state_loan_details, and
 * setTransaction is left to a concrete subclass. getTransaction returns the protected transaction
 * field, which is null until a subclass assigns it.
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
import com.obdetra.android.models.responses.Transaction;

public abstract class ItemLoanDetailsBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Barrier is a virtual helper that sits at the outer edge of the views it
     * references. It draws nothing itself.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final View divider;
    protected Transaction transaction;

    protected ItemLoanDetailsBinding(final Object bindingComponent, final View view, final int localFieldCount, final Barrier barrier, final AppCompatTextView labelText, final AppCompatTextView valueText, final AppCompatTextView dateText, final AppCompatTextView amountText, final View divider) {
        super(bindingComponent, view, localFieldCount);
        this.barrier = barrier;
        this.labelText = labelText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.divider = divider;
    }

    @NonNull
    public static ItemLoanDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload, so every
        // inflation goes through inflateInternal with this layout id.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLoanDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final Object component) {
        return (ItemLoanDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_loan_state_loan_details, viewGroup, attachToRoot, component);
    }

    public abstract void setTransaction(final Transaction transaction);

    public Transaction getTransaction() {
        return transaction;
    }
}
