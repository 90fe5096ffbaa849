/*
 * Binds the dialog_repayment_charges layout: a header, four charge labels, fourteen value text
 * views, a button and two dividers in a content ConstraintLayout. Four extra fields give second
 * names to views that are already bound. tvRepayRewardLbl and tvRepayRewardValue point at
 * valueEleven and valueTwelve, and tvPrepayAmountLbl and tvPrepayAmountValue point at
 * chargeLabelThree and chargeLabelFour. Each alias holds the same object as its original, so
 * setting text through either name changes the one view on screen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogRepaymentChargesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Labels and values are numbered separately and unevenly, with four labels against fourteen
   * values, so a label's number does not say which value it describes.
   */
  @NonNull
  public final AppCompatTextView chargeLabelOne;

  @NonNull
  public final AppCompatTextView chargeLabelTwo;

  @NonNull
  public final AppCompatTextView chargeLabelThree;

  @NonNull
  public final AppCompatTextView chargeLabelFour;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView valueTwo;

  @NonNull
  public final AppCompatTextView valueThree;

  @NonNull
  public final AppCompatTextView valueFour;

  @NonNull
  public final AppCompatTextView valueFive;

  @NonNull
  public final AppCompatTextView valueSix;

  @NonNull
  public final AppCompatTextView valueSeven;

  @NonNull
  public final AppCompatTextView valueEight;

  @NonNull
  public final AppCompatTextView valueNine;

  @NonNull
  public final AppCompatTextView valueTen;

  @NonNull
  public final AppCompatTextView valueEleven;

  @NonNull
  public final AppCompatTextView valueTwelve;

  @NonNull
  public final AppCompatTextView valueThirteen;

  @NonNull
  public final AppCompatTextView valueFourteen;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;
  /** The same views under the names of their ids in the layout. */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRepayRewardLbl;

  /**
   * This is the same object as valueTwelve; no extra view exists behind this field.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRepayRewardValue;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrepayAmountLbl;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPrepayAmountValue;


  /**
   * The constructor takes twenty-four views after the base arguments. The four alias fields are
   * not parameters; they are filled from those arguments at the end.
   */
  protected DialogRepaymentChargesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, MaterialButton button,
      ConstraintLayout contentLayout, AppCompatTextView chargeLabelOne,
      AppCompatTextView chargeLabelTwo, AppCompatTextView chargeLabelThree,
      AppCompatTextView chargeLabelFour, MaterialTextView headerText, AppCompatTextView valueOne,
      AppCompatTextView valueTwo, AppCompatTextView valueThree, AppCompatTextView valueFour,
      AppCompatTextView valueFive, AppCompatTextView valueSix, AppCompatTextView valueSeven,
      AppCompatTextView valueEight, AppCompatTextView valueNine, AppCompatTextView valueTen,
      AppCompatTextView valueEleven, AppCompatTextView valueTwelve, AppCompatTextView valueThirteen,
      AppCompatTextView valueFourteen, View dividerOne, View dividerTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.button = button;
    this.contentLayout = contentLayout;
    this.chargeLabelOne = chargeLabelOne;
    this.chargeLabelTwo = chargeLabelTwo;
    this.chargeLabelThree = chargeLabelThree;
    this.chargeLabelFour = chargeLabelFour;
    this.headerText = headerText;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.valueSeven = valueSeven;
    this.valueEight = valueEight;
    this.valueNine = valueNine;
    this.valueTen = valueTen;
    this.valueEleven = valueEleven;
    this.valueTwelve = valueTwelve;
    this.valueThirteen = valueThirteen;
    this.valueFourteen = valueFourteen;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    // Aliases copy the constructor arguments, so whatever view is passed as valueEleven also
    // becomes tvRepayRewardLbl. For example, passing the reward value view in that slot would make
    // tvRepayRewardLbl and valueEleven both refer to it.
    this.tvRepayRewardLbl = valueEleven;
    this.tvRepayRewardValue = valueTwelve;
    // Both prepay aliases point at label views: tvPrepayAmountValue is the same object as
    // chargeLabelFour, not one of the value fields.
    this.tvPrepayAmountLbl = chargeLabelThree;
    this.tvPrepayAmountValue = chargeLabelFour;
  }

  @NonNull
  public static DialogRepaymentChargesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

  }

  @Deprecated
  @NonNull
  public static DialogRepaymentChargesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object componentOverride) {
    // The layout is named through the fully qualified R class because this file does not import
    // it.
    return (DialogRepaymentChargesBinding) ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.dialog_repayment_charges, root, attachToRoot, componentOverride);

  }
}
