/*
 * Holds typed references to the views of the fragment_instant_cash_unlocked layout as final fields
 * of an abstract ViewDataBinding subclass. Callers get an instance from the static inflate
 * methods, which inflate that layout through the data binding library. The protected constructor
 * receives each view from a subclass and stores it. Several fields are filled from parameters with
 * different names. Three extra fields point at views already held by other fields, so two names
 * can reach one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentInstantCashUnlockedBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnChooseTenure;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView cardIntRateDetails;

  /**
   * Typed as CommonToolbarBinding rather than as a View, so the toolbar's children are reached
   * through that object's own fields.
   */
  @NonNull
  public final CommonToolbarBinding cardToolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imgHand;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final AppCompatImageView imageFourth;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final LinearLayout primePlusDetails;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView txtAt;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView txtAvailableLimit;

  @NonNull
  public final AppCompatTextView feeText;

  @NonNull
  public final AppCompatTextView referenceText;

  @NonNull
  public final AppCompatTextView txtInterestRate;

  @NonNull
  public final AppCompatTextView buttonLabelText;

  @NonNull
  public final AppCompatTextView txtMaxLimit;

  @NonNull
  public final AppCompatTextView txtMinAmount;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView txtStrikeRate;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final View divider;

  /** The prime-plus rate (txtIntRate), the same view as referenceText. */
  @NonNull
  public final AppCompatTextView txtPrimePlusRate;

  /** The how-much line (txt_how_unlock), the same view as feeText. */
  @NonNull
  public final AppCompatTextView txtHowMuch;

  /** The user count (txt_users), the same view as footerText. */
  @NonNull
  public final AppCompatTextView txtUserCount;

  /**
   * The class is abstract, so only a subclass constructor can call this. The binding component,
   * root view and local field count go to ViewDataBinding unchanged, and then each view is stored.
   * Parameter and field names differ in these cases: button goes to btnChooseTenure, imageSecond
   * to imgHand, imageFifth to ivInfo, contentLayout to primePlusDetails, titleText to txtAt,
   * dateText to txtAvailableLimit, noteText to txtInterestRate, helpText to txtMaxLimit, termsText
   * to txtMinAmount and limitText to txtStrikeRate.
   */
  protected FragmentInstantCashUnlockedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, MaterialButton button, MaterialCardView card,
      MaterialCardView cardDetails, CommonToolbarBinding includedToolbar,
      ConstraintLayout container, TextInputEditText input, AppCompatImageView imageFirst,
      AppCompatImageView imageSecond, AppCompatImageView imageThird, AppCompatImageView imageFourth,
      TextInputLayout inputLayout, AppCompatImageView imageFifth, LinearLayout contentLayout,
      ScrollView scrollView, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView amountText, AppCompatTextView dateText, AppCompatTextView feeText,
      AppCompatTextView referenceText, AppCompatTextView noteText, AppCompatTextView buttonLabelText,
      AppCompatTextView helpText, AppCompatTextView termsText, AppCompatTextView statusText,
      AppCompatTextView limitText, AppCompatTextView footerText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnChooseTenure = button;
    this.card = card;
    this.cardIntRateDetails = cardDetails;
    this.cardToolbar = includedToolbar;
    this.container = container;
    this.edtAmount = input;
    this.imageFirst = imageFirst;
    this.imgHand = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.tilAmount = inputLayout;
    this.ivInfo = imageFifth;
    this.primePlusDetails = contentLayout;
    this.scrollView = scrollView;
    this.txtAt = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.txtAvailableLimit = dateText;
    this.feeText = feeText;
    this.referenceText = referenceText;
    this.txtInterestRate = noteText;
    this.buttonLabelText = buttonLabelText;
    this.txtMaxLimit = helpText;
    this.txtMinAmount = termsText;
    this.statusText = statusText;
    this.txtStrikeRate = limitText;
    this.footerText = footerText;
    this.divider = divider;
    // These three fields get no parameter of their own and reuse referenceText, feeText and
    // footerText. Text or visibility set through either name of a pair therefore shows on the same
    // view.
    this.txtPrimePlusRate = referenceText;
    this.txtHowMuch = feeText;
    this.txtUserCount = footerText;
  }

  /**
   * Supplies the default component from DataBindingUtil and forwards to the four-argument
   * overload. This is the usual entry point.
   */
  @NonNull
  public static FragmentInstantCashUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Still reached from the three-argument overload, which is the only caller shown. Use it
   * directly only to pass a specific binding component.
   */
  @Deprecated
  @NonNull
  public static FragmentInstantCashUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the fragment_instant_cash_unlocked resource and returns the
    // concrete binding the data binding library maps to it. The component is handed through for
    // use by binding adapters.
    return ViewDataBinding.<FragmentInstantCashUnlockedBinding>inflateInternal(inflater, com.obdetra.android.R.layout.fragment_instant_cash_unlocked, root, attachToRoot, component);
  }
}
