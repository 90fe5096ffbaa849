/*
 * Declares typed references to every view in the loan confirmation fragment layout: a convert
 * button, a nested toolbar binding, containers, dividers, a scroll view, and twelve labels with
 * four values. The class is abstract and extends ViewDataBinding, and instances come from inflate.
 * inflate hands the fixed fragment_cc_loan_confirmation resource and a binding component to
 * ViewDataBinding.inflateInternal. Screens then read or set the views through the public final
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class CcLoanConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConvertNow;

  /**
   * The toolbar is a nested binding for an included layout rather than a View, so its own views
   * are reached through its fields.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ConstraintLayout detailsContainer;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * The labels and values are plain references to text views. Nothing here pairs a label with a
   * value, so setting text on one leaves the others untouched.
   */
  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final AppCompatTextView labelSeven;

  @NonNull
  public final AppCompatTextView labelEight;

  @NonNull
  public final AppCompatTextView labelNine;

  @NonNull
  public final AppCompatTextView labelTen;

  @NonNull
  public final AppCompatTextView labelEleven;

  @NonNull
  public final AppCompatTextView labelTwelve;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView valueTwo;

  @NonNull
  public final AppCompatTextView valueThree;

  @NonNull
  public final AppCompatTextView valueFour;

  /**
   * Arguments are stored by position into the same-named fields, except submitButton, which
   * becomes btnConvertNow. _localFieldCount and the component go to the ViewDataBinding
   * superclass. Swapping two arguments of the same type would compile yet bind the wrong views.
   */
  protected CcLoanConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, CommonToolbarBinding toolbar, ConstraintLayout cardContainer,
      ConstraintLayout detailsContainer, ConstraintLayout footerContainer, View dividerOne,
      View dividerTwo, View dividerThree, View dividerFour, View dividerFive, View dividerSix,
      ScrollView scrollContainer, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive,
      AppCompatTextView labelSix, AppCompatTextView labelSeven, AppCompatTextView labelEight,
      AppCompatTextView labelNine, AppCompatTextView labelTen, AppCompatTextView labelEleven,
      AppCompatTextView labelTwelve, AppCompatTextView valueOne, AppCompatTextView valueTwo,
      AppCompatTextView valueThree, AppCompatTextView valueFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConvertNow = submitButton;
    this.toolbar = toolbar;
    this.cardContainer = cardContainer;
    this.detailsContainer = detailsContainer;
    this.footerContainer = footerContainer;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.scrollContainer = scrollContainer;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
  }

  @NonNull
  public static CcLoanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil, so callers need not supply one. The result
    // is the same as calling the four-argument form with that value.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CcLoanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The explicit type argument makes inflateInternal return this class. The layout id is fixed,
    // so the binding always matches fragment_cc_loan_confirmation.
    return ViewDataBinding.<CcLoanConfirmationBinding>inflateInternal(inflater, R.layout.fragment_cc_loan_confirmation, parent, attachToParent, component);
  }

    /** The toolbar view under the name the screens use. */
    public CommonToolbarBinding getCardToolbar() {
        // Returns the very object held in the public toolbar field, so changes made through either
        // are seen through both.
        return toolbar;
    }
}
