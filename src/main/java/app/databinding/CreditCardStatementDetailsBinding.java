/*
 * Holds the views and the one data variable of the fragment_cc_statement_details layout. A
 * subclass passes twenty-three views and the included toolbar's binding to the constructor, which
 * keeps each in a public final field. The transaction details live in transactionsDetails.
 * setTransactions is left abstract for the subclass, while getTransactions reads the field
 * directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdetra.android.R;
import com.obdetra.android.credit_card.models.responses.TransactionsDetails;

public abstract class CreditCardStatementDetailsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnConvertEmi;

    @NonNull
    public final MaterialButton btnRaiseDispute;

    /**
     * This is a binding, not a View, so the toolbar's title is set through this object. In
     * CommonToolbarBindingImpl, setTitle marks the title dirty and requests a rebind, so the text
     * changes on the next pass.
     */
    @NonNull
    public final CommonToolbarBinding cardToolbar;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clSubtract;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final AppCompatImageView imgEligibleCbInfo;

    @NonNull
    public final AppCompatImageView cardImage;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView txtConvertEmi;

    @NonNull
    public final AppCompatTextView txtEligibleCb;

    @NonNull
    public final AppCompatTextView txtEligibleCbLabel;

    @NonNull
    public final AppCompatTextView txtEmiProvided;

    @NonNull
    public final AppCompatTextView txtTranAmtLabel;

    @NonNull
    public final AppCompatTextView txtTranIdLabel;

    @NonNull
    public final AppCompatTextView transactionDateText;

    @NonNull
    public final AppCompatTextView txtTransDateLabel;

    @NonNull
    public final AppCompatTextView transactionAmountText;

    @NonNull
    public final AppCompatTextView transactionIdText;

    @NonNull
    public final AppCompatTextView merchantNameText;

    /**
     * The field starts null and nothing in this class assigns it, so getTransactions returns null
     * until a subclass sets it.
     */
    @Bindable
    protected TransactionsDetails transactionsDetails;

    /**
     * Each argument is stored by position. Many parameters share the type AppCompatTextView or
     * View, so a subclass that passes two of them in the wrong order still compiles but fills the
     * wrong fields. _localFieldCount is handed on to ViewDataBinding unchanged.
     */
    protected CreditCardStatementDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnConvertEmi,
            MaterialButton btnRaiseDispute,
            CommonToolbarBinding cardToolbar,
            ConstraintLayout clBottom,
            ConstraintLayout clSubtract,
            View divider1,
            View divider2,
            View divider3,
            View divider4,
            View dividerBottom,
            AppCompatImageView imgEligibleCbInfo,
            AppCompatImageView cardImage,
            ScrollView scrollView,
            AppCompatTextView txtConvertEmi,
            AppCompatTextView txtEligibleCb,
            AppCompatTextView txtEligibleCbLabel,
            AppCompatTextView txtEmiProvided,
            AppCompatTextView txtTranAmtLabel,
            AppCompatTextView txtTranIdLabel,
            AppCompatTextView transactionDateText,
            AppCompatTextView txtTransDateLabel,
            AppCompatTextView transactionAmountText,
            AppCompatTextView transactionIdText,
            AppCompatTextView merchantNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConvertEmi = btnConvertEmi;
        this.btnRaiseDispute = btnRaiseDispute;
        this.cardToolbar = cardToolbar;
        this.clBottom = clBottom;
        this.clSubtract = clSubtract;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.dividerBottom = dividerBottom;
        this.imgEligibleCbInfo = imgEligibleCbInfo;
        this.cardImage = cardImage;
        this.scrollView = scrollView;
        this.txtConvertEmi = txtConvertEmi;
        this.txtEligibleCb = txtEligibleCb;
        this.txtEligibleCbLabel = txtEligibleCbLabel;
        this.txtEmiProvided = txtEmiProvided;
        this.txtTranAmtLabel = txtTranAmtLabel;
        this.txtTranIdLabel = txtTranIdLabel;
        this.transactionDateText = transactionDateText;
        this.txtTransDateLabel = txtTransDateLabel;
        this.transactionAmountText = transactionAmountText;
        this.transactionIdText = transactionIdText;
        this.merchantNameText = merchantNameText;
    }

    public abstract void setTransactions(@Nullable TransactionsDetails transactions);

    @Nullable
    public TransactionsDetails getTransactions() {
        return transactionsDetails;
    }

    @NonNull
    public static CreditCardStatementDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so a custom DataBindingComponent must go through the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreditCardStatementDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates with LayoutInflater's usual attachToRoot meaning and casts the result. The cast
        // holds only if the binding made for this layout extends this class.
        return (CreditCardStatementDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cc_statement_details, root, attachToRoot, component);
    }
}
