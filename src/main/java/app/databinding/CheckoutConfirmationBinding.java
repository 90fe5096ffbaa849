/*
 * Declares the data-binding view holder for the fragment_checkout_confirmation layout. It keeps
 * final references to a button, a card, a toolbar include, layouts, a list and text views. It also
 * has four bindable values, read through getters and written through abstract setters that a
 * concrete subclass supplies. The static inflate methods pass the layout id to
 * ViewDataBinding.inflateInternal, which returns the concrete binding built for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.OrderTenureData;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class CheckoutConfirmationBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnCompleteTransaction;

    @NonNull
    public final MaterialCardView summaryCard;

    @NonNull
    public final CommonToolbarBinding toolbar;

    /** The toolbar include under the name the screens use (card_toolbar). */
    @NonNull
    public final CommonToolbarBinding cardToolbar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TermsBinding layoutTnc;

    @NonNull
    public final RecyclerView tenureList;

    @NonNull
    public final AppCompatTextView loanAmountText;

    @NonNull
    public final AppCompatTextView repaymentDateText;

    @NonNull
    public final AppCompatTextView interestRateText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Bindable values. Each stays null until something assigns it, and the getters below return it
     * unchanged.
     */
    protected String loanAmount;

    protected String repaymentDate;

    protected String interestRate;

    protected OrderTenureData orderTenure;

    /**
     * Arguments are matched to fields by position, not by name: confirmButton fills
     * btnCompleteTransaction and consentLayout fills layoutTnc. The single toolbar argument fills
     * both toolbar and cardToolbar, so those two fields always hold one and the same include
     * binding.
     */
    protected CheckoutConfirmationBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialButton confirmButton,
            MaterialCardView summaryCard,
            CommonToolbarBinding toolbar,
            ConstraintLayout contentLayout,
            ConstraintLayout footerLayout,
            TermsBinding consentLayout,
            RecyclerView tenureList,
            AppCompatTextView loanAmountText,
            AppCompatTextView repaymentDateText,
            AppCompatTextView interestRateText,
            AppCompatTextView titleText,
            View divider,
            ConstraintLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCompleteTransaction = confirmButton;
        this.summaryCard = summaryCard;
        this.toolbar = toolbar;
        this.cardToolbar = toolbar;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.layoutTnc = consentLayout;
        this.tenureList = tenureList;
        this.loanAmountText = loanAmountText;
        this.repaymentDateText = repaymentDateText;
        this.interestRateText = interestRateText;
        this.titleText = titleText;
        this.divider = divider;
        this.bottomLayout = bottomLayout;
    }

    /**
     * The concrete binding decides how each value reaches the views. A getter only sees a value
     * after an implementation stores it in the matching protected field.
     */
    public abstract void setLoanAmount(@Nullable String loanAmount);

    public abstract void setRepaymentDate(@Nullable String repaymentDate);

    public abstract void setInterestRate(@Nullable String interestRate);

    public abstract void setTenure(@Nullable OrderTenureData orderTenure);

    @Nullable
    public String getLoanAmount() {
        return loanAmount;
    }

    @Nullable
    public String getRepaymentDate() {
        return repaymentDate;
    }

    @Nullable
    public String getInterestRate() {
        return interestRate;
    }

    @Nullable
    public OrderTenureData getTenure() {
        return orderTenure;
    }

    /**
     * Uses DataBindingUtil's default component, so any binding component set there is applied to
     * this layout.
     */
    @NonNull
    public static CheckoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so fragment_checkout_confirmation must map to a
        // CheckoutConfirmationBinding subclass. When attachToRoot is true, the inflated tree is
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout_confirmation, root, attachToRoot, component);
    }
}
