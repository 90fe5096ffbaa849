/*
 * Binds the item_repayment_loan_schedule layout: a card holding text views for a row's date,
 * amount, principal, interest, balance, status and total. The static inflate methods create the
 * binding through the data-binding base class. The constructor stores each view in a public final
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.obdetra.android.R;

public abstract class LoanScheduleBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final AppCompatTextView textDate;
    @NonNull
    public final AppCompatTextView textAmount;
    @NonNull
    public final AppCompatTextView textPrincipal;
    @NonNull
    public final AppCompatTextView textInterest;
    @NonNull
    public final AppCompatTextView textBalance;
    @NonNull
    public final AppCompatTextView textStatus;
    @NonNull
    public final AppCompatTextView textTotal;

    /** The view of id tvTitle4Value (the same view as textTotal), under its view-binding name. */
    @NonNull
    public final AppCompatTextView tvTitle4Value;

    /**
     * Seven text views arrive as same-typed positional arguments after the card, so the caller's
     * order alone decides which field shows which value.
     */
    protected LoanScheduleBinding(Object bindingComponent, View root,
                                  int localFieldCount, com.google.android.material.card.MaterialCardView cardView, AppCompatTextView textDate,
                                  AppCompatTextView textAmount, AppCompatTextView textPrincipal,
                                  AppCompatTextView textInterest, AppCompatTextView textBalance,
                                  AppCompatTextView textStatus, AppCompatTextView textTotal) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.textDate = textDate;
        this.textAmount = textAmount;
        this.textPrincipal = textPrincipal;
        this.textInterest = textInterest;
        this.textBalance = textBalance;
        this.textStatus = textStatus;
        this.textTotal = textTotal;
        // tvTitle4Value holds the same object as textTotal, so setting text or visibility through
        // either name changes that one view. Code that updates both fields writes to it twice.
        this.tvTitle4Value = textTotal;
    }

    @NonNull
    public static LoanScheduleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoanScheduleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((LoanScheduleBinding) inflateInternal(inflater, R.layout.item_repayment_loan_schedule, root, attachToRoot, bindingComponent));
    }
}
