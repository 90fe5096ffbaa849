/*
 * Binds one current-statement list row, inflated from R.layout.item_cc_current_statement, to a
 * TransactionsDetails value. The inflate overloads create the binding, and the constructor stores
 * the row's views in final fields. A concrete subclass implements setTransaction to push a
 * transaction into those views. The view fields are assigned once, so they stay tied to the row
 * they were inflated with.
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
import com.obdetra.android.credit_card.models.responses.TransactionsDetails;
import com.google.android.material.card.MaterialCardView;

public abstract class CurrentStatementItemBinding extends ViewDataBinding {
  /**
   * Protected so a subclass's setTransaction can store the value; nothing in this class assigns
   * it, so it stays null until then.
   */
  protected TransactionsDetails transaction;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  /** The convert-to-EMI text (txt_convert_emi), which the constructor receives as textThree. */
  @NonNull
  public final AppCompatTextView txtConvertEmi;

  protected CurrentStatementItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, MaterialCardView cardView,
      AppCompatImageView iconView, AppCompatTextView textOne, AppCompatTextView textTwo,
      AppCompatTextView textThree, AppCompatTextView textFour, AppCompatTextView textFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.iconView = iconView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    // txtConvertEmi and textThree refer to one view object, so text or visibility set through
    // either name shows on both.
    this.txtConvertEmi = textThree;
  }

  @NonNull
  public static CurrentStatementItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CurrentStatementItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters, which suits list rows that
    // the list itself attaches.
    return inflateInternal(inflater, R.layout.item_cc_current_statement, root, attachToRoot, component);
  }

  public abstract void setTransaction(TransactionsDetails transaction);
}
