/*
 * Holds typed references to the views of the fragment_repayment_loan_details layout, together with
 * one LoanwiseData value kept in mLoanwiseData. A concrete subclass finds the views, passes them
 * to the protected constructor in a fixed order, and implements setLoanwiseData. getLoanwiseData
 * reads back whatever that implementation has stored. The static inflate overloads build the
 * binding through ViewDataBinding.inflateInternal with this layout's resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.LoanwiseData;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class RepaymentLoanDetailsBinding extends ViewDataBinding {
  @NonNull

  public final MaterialCardView loanCard;

  @NonNull

  public final ConstraintLayout principalLayout;

  @NonNull

  public final ConstraintLayout interestLayout;

  @NonNull

  public final ConstraintLayout tenureLayout;

  @NonNull

  public final ConstraintLayout emiLayout;

  @NonNull

  public final ConstraintLayout totalLayout;

  @NonNull

  public final ConstraintLayout prepaymentLayout;

  @NonNull

  public final ConstraintLayout statusLayout;

  @NonNull

  public final ConstraintLayout actionLayout;

  @NonNull

  public final AppCompatImageView imgBack;

  @NonNull

  public final AppCompatImageView iconTwo;

  @NonNull

  public final TextView loanAmountText;

  @NonNull

  public final TextView amountPaidText;

  @NonNull

  public final TextView totalOutstandingText;

  @NonNull

  public final TextView emiAmountText;

  @NonNull

  public final TextView noOfEmiPaidText;

  @NonNull

  public final TextView loanNumberText;

  @NonNull

  public final TextView labelFour;

  @NonNull

  public final TextView valueFour;

  @NonNull

  public final TextView labelFive;

  @NonNull

  public final TextView valueFive;

  @NonNull

  public final TextView labelSix;

  @NonNull

  public final TextView valueSix;

  @NonNull

  public final AppCompatTextView titleText;

  @NonNull

  public final MaterialButton tvViewLoanSchedule;

  @NonNull

  public final AppCompatTextView footerText;

  @NonNull

  public final View divider;

  @NonNull

  public final MaterialCardView detailsCard;

  /**
   * Starts as null, the Java default, and stays null until a subclass assigns it, so
   * getLoanwiseData can return null until then.
   */
  protected LoanwiseData mLoanwiseData;

  /**
   * Stores twenty-eight views one-to-one in the final fields. Two parameters are renamed on the
   * way: iconOne goes into imgBack and payButton goes into tvViewLoanSchedule. Callers must keep
   * the exact argument order, or views end up in the wrong fields.
   */
  protected RepaymentLoanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView loanCard, ConstraintLayout principalLayout, ConstraintLayout interestLayout,
      ConstraintLayout tenureLayout, ConstraintLayout emiLayout, ConstraintLayout totalLayout,
      ConstraintLayout prepaymentLayout, ConstraintLayout statusLayout,
      ConstraintLayout actionLayout, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      TextView loanAmountText, TextView amountPaidText, TextView totalOutstandingText, TextView emiAmountText,
      TextView noOfEmiPaidText, TextView loanNumberText, TextView labelFour, TextView valueFour,
      TextView labelFive, TextView valueFive, TextView labelSix, TextView valueSix,
      AppCompatTextView titleText, MaterialButton payButton, AppCompatTextView footerText,
      View divider, MaterialCardView detailsCard) {
    // Must run before any field is set, as Java requires. _localFieldCount tells the base class
    // how many observable local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.loanCard = loanCard;
    this.principalLayout = principalLayout;
    this.interestLayout = interestLayout;
    this.tenureLayout = tenureLayout;
    this.emiLayout = emiLayout;
    this.totalLayout = totalLayout;
    this.prepaymentLayout = prepaymentLayout;
    this.statusLayout = statusLayout;
    this.actionLayout = actionLayout;
    this.imgBack = iconOne;
    this.iconTwo = iconTwo;
    this.loanAmountText = loanAmountText;
    this.amountPaidText = amountPaidText;
    this.totalOutstandingText = totalOutstandingText;
    this.emiAmountText = emiAmountText;
    this.noOfEmiPaidText = noOfEmiPaidText;
    this.loanNumberText = loanNumberText;
    this.labelFour = labelFour;
    this.valueFour = valueFour;
    this.labelFive = labelFive;
    this.valueFive = valueFive;
    this.labelSix = labelSix;
    this.valueSix = valueSix;
    this.titleText = titleText;
    this.tvViewLoanSchedule = payButton;
    this.footerText = footerText;
    this.divider = divider;
    this.detailsCard = detailsCard;
  }


  /**
   * Returns the field directly, with no copy or lookup, so it reflects only the latest value a
   * subclass stored.
   */
  @Nullable
  public LoanwiseData getLoanwiseData() {
    return mLoanwiseData;
  }

  /**
   * Left abstract so that the concrete subclass decides how a new LoanwiseData is stored and
   * applied. This class only declares the call.
   */
  public abstract void setLoanwiseData(LoanwiseData loanwiseData);

  @NonNull
  public static RepaymentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so the
    // result is the same as passing that component explicitly.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RepaymentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root is not marked @NonNull. attachToRoot follows the usual LayoutInflater rule: when it is
    // true, the inflated layout is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_repayment_loan_details, root, attachToRoot, component);
  }
}
