/*
 * Binds the item_repayment_product_level_loan layout to one LoanwiseData variable and exposes its
 * card, three ConstraintLayouts, eight text views and a divider. Two text views are reachable
 * under two field names each: loanTypeText is the same object as textThree, and tvPayNow the same
 * object as tvAction. The constructor sets all fields once, so a change made through either name
 * shows under the other. setLoanwiseData is the only member here that carries loan data toward the
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.LoanwiseData;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemRepaymentProductLevelLoanBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setLoanwiseData and is null until then.
     */
    protected LoanwiseData loanwiseData;

    @NonNull
    public final ConstraintLayout leftContainer;

    @NonNull
    public final ConstraintLayout middleContainer;

    @NonNull
    public final ConstraintLayout rightContainer;

    @NonNull
    public final MaterialCardView loanCard;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView tvDueDate;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView tvNextDueAmount;

    @NonNull
    public final AppCompatTextView tvAction;

    @NonNull
    public final AppCompatTextView textSeven;

    @NonNull
    public final AppCompatTextView tvTotalOutstandingAmount;

    @NonNull
    public final View dividerView;
    /** The same views under the names of their ids in the layout. */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView loanTypeText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPayNow;


    protected ItemRepaymentProductLevelLoanBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final ConstraintLayout leftContainer,
            final ConstraintLayout middleContainer, final ConstraintLayout rightContainer,
            final MaterialCardView loanCard, final AppCompatTextView textOne,
            final AppCompatTextView tvDueDate, final AppCompatTextView textThree,
            final AppCompatTextView textFour, final AppCompatTextView tvNextDueAmount,
            final AppCompatTextView tvAction, final AppCompatTextView textSeven,
            final AppCompatTextView tvTotalOutstandingAmount, final View dividerView) {
        // localFieldCount is passed unchanged to ViewDataBinding before any view field is
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.leftContainer = leftContainer;
        this.middleContainer = middleContainer;
        this.rightContainer = rightContainer;
        this.loanCard = loanCard;
        this.textOne = textOne;
        this.tvDueDate = tvDueDate;
        this.textThree = textThree;
        this.textFour = textFour;
        this.tvNextDueAmount = tvNextDueAmount;
        this.tvAction = tvAction;
        this.textSeven = textSeven;
        this.tvTotalOutstandingAmount = tvTotalOutstandingAmount;
        this.dividerView = dividerView;
        // These two assignments reuse constructor arguments instead of taking new ones. As a
        // result the constructor has thirteen view parameters while the class has fifteen view
        // fields.
        this.loanTypeText = textThree;
        // A click listener set through tvPayNow is the listener of tvAction too. If one is set
        // through each name, only the later one remains.
        this.tvPayNow = tvAction;
    }

    @NonNull
    public static ItemRepaymentProductLevelLoanBinding inflate(
            @NonNull final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRepaymentProductLevelLoanBinding inflate(
            @NonNull final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, final Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout id is not an
        // ItemRepaymentProductLevelLoanBinding.
        return (ItemRepaymentProductLevelLoanBinding) inflateInternal(inflater,
                R.layout.item_repayment_product_level_loan, root, attachToRoot, bindingComponent);
    }

    public abstract void setLoanwiseData(final LoanwiseData loanwiseData);
}
