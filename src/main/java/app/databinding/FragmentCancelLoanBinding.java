/*
 * Holds references to the views of the cancel-loan fragment: four cards with icons and labels,
 * several text rows, a back image and two action buttons in a footer. The constructor stores each
 * view in a final field under the fragment's names, and inflate creates the layout, optionally
 * attaching it to a parent. Some constructor parameters carry different names from the fields they
 * fill, so a subclass must follow parameter position rather than name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentCancelLoanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final MaterialButton btnCancelLoan;

  @NonNull
  public final MaterialButton btnForceCloseLoan;

  @NonNull
  public final MaterialCardView cardFirst;

  @NonNull
  public final MaterialCardView cardSecond;

  @NonNull
  public final MaterialCardView cardThird;

  @NonNull
  public final MaterialCardView cardFourth;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final AppCompatTextView text4;

  /**
   * footer is the last parameter but the first field set; in all, the constructor takes 22 views
   * after the three base arguments.
   */
  protected FragmentCancelLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, MaterialButton cancelButton, MaterialCardView cardFirst,
      MaterialCardView cardSecond, MaterialCardView cardThird, MaterialCardView cardFourth,
      AppCompatImageView iconMain, ImageView icon1, ImageView icon2, ImageView icon3,
      ImageView icon4, TextView label1, TextView label2, TextView label3, TextView label4,
      AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, TextView label5,
      TextView label6, AppCompatTextView text4, LinearLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    // confirmButton fills btnCancelLoan and cancelButton fills btnForceCloseLoan, so the parameter
    // named cancel drives the force-close field.
    this.btnCancelLoan = confirmButton;
    this.btnForceCloseLoan = cancelButton;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.cardFourth = cardFourth;
    // The parameter iconMain is stored as imgBack.
    this.imgBack = iconMain;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    // label5 and label6 come after text3 in both the parameter list and the field list, so the
    // numbers in their names do not follow their position.
    this.label5 = label5;
    this.label6 = label6;
    this.text4 = text4;
  }

  @NonNull
  public static FragmentCancelLoanBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelLoanBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root before
    // this returns.
    return (FragmentCancelLoanBinding) ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.fragment_cancel_loan, root, attachToRoot, component);
  }
}
