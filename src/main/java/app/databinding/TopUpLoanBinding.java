/*
 * Holds final references to the views of the fragment_top_up_loan layout and inflates that layout
 * as this type. Inflation goes through ViewDataBinding.inflateInternal, whose concrete subclass
 * supplies the views to the protected constructor in parameter order. Two buttons take their
 * fields from parameters with different names, and the toolbar binding is stored under two field
 * names.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class TopUpLoanBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnGetCash;

  /**
   * Set from the cancelButton argument, while btnGetCash comes from submitButton.
   */
  @NonNull
  public final MaterialButton btnTextCta;

  @NonNull
  public final MaterialCardView amountCard;

  /**
   * Holds the same reference as cardToolbar, since one constructor argument sets both.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  /** The toolbar include under the name the screens use (card_toolbar). */
  @NonNull
  public final CommonToolbarBinding cardToolbar;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Amount, tenure, fee and total each have a label view and a value view. As same-typed arguments
   * they must arrive in the constructor's label-then-value order, or the text would land in the
   * wrong view.
   */
  @NonNull
  public final AppCompatTextView amountLabel;

  @NonNull
  public final AppCompatTextView amountValue;

  @NonNull
  public final AppCompatTextView tenureLabel;

  @NonNull
  public final AppCompatTextView tenureValue;

  @NonNull
  public final AppCompatTextView feeLabel;

  @NonNull
  public final AppCompatTextView feeValue;

  @NonNull
  public final AppCompatTextView totalLabel;

  @NonNull
  public final AppCompatTextView totalValue;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Parameters are matched by position. Swapping submitButton and cancelButton, or any two
   * AppCompatTextView arguments, would compile but misassign the fields.
   */
  protected TopUpLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, MaterialButton cancelButton, MaterialCardView amountCard,
      CommonToolbarBinding toolbar, AppCompatImageView iconImage,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout, ScrollView scrollView,
      AppCompatTextView amountLabel, AppCompatTextView amountValue, AppCompatTextView tenureLabel,
      AppCompatTextView tenureValue, AppCompatTextView feeLabel, AppCompatTextView feeValue,
      AppCompatTextView totalLabel, AppCompatTextView totalValue, AppCompatTextView noteText,
      View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCash = submitButton;
    this.btnTextCta = cancelButton;
    this.amountCard = amountCard;
    this.toolbar = toolbar;
    this.cardToolbar = toolbar;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
    this.tenureLabel = tenureLabel;
    this.tenureValue = tenureValue;
    this.feeLabel = feeLabel;
    this.feeValue = feeValue;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
    this.noteText = noteText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public static TopUpLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopUpLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding created for fragment_top_up_loan extends this class.
    // attachToRoot decides whether root becomes the parent or only supplies layout parameters.
    return (TopUpLoanBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_top_up_loan, root, attachToRoot, component);
  }
}
