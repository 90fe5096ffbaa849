/*
 * Binds the past-statement item layout to an LCMStatementBillingDates value and exposes its
 * container, card, bank and chevron icons, and date text. inflate loads
 * R.layout.item_cc_past_statement through ViewDataBinding.inflateInternal and casts the result. A
 * concrete subclass must implement setStatement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.credit_card.models.responses.LCMStatementBillingDates;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemCcPastStatementBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatImageView bankIcon;
    @NonNull
    public final AppCompatImageView chevronIcon;
    @NonNull
    public final AppCompatTextView dateText;
    protected LCMStatementBillingDates statement;

    protected ItemCcPastStatementBinding(final Object bindingComponent, final View view, final int localFieldCount, final ConstraintLayout container, final MaterialCardView card, final AppCompatImageView bankIcon, final AppCompatImageView chevronIcon, final AppCompatTextView dateText) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.card = card;
        this.bankIcon = bankIcon;
        this.chevronIcon = chevronIcon;
        this.dateText = dateText;
    }

    @NonNull
    public static ItemCcPastStatementBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot true, the inflated root is
        // added to viewGroup; otherwise viewGroup only supplies layout parameters.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCcPastStatementBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final Object component) {
        // inflateInternal returns the base ViewDataBinding type, so this cast succeeds only when
        // the binding created for the layout extends this class. Otherwise it throws
        // ClassCastException.
        return (ItemCcPastStatementBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_cc_past_statement, viewGroup, attachToRoot, component);
    }

    public abstract void setStatement(final LCMStatementBillingDates statement);
}
