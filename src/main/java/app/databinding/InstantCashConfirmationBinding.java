/*
 * Holds final references to the views of the fragment_instant_cash_confirmation layout and
 * inflates that layout as this type. Both static inflate methods route to
 * ViewDataBinding.inflateInternal, which creates the concrete subclass; its constructor call fills
 * these fields in parameter order. Several parameters have names unlike the fields they set, and
 * one toolbar binding is stored under two names. The constructor body, not the parameter names,
 * shows which view each field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class InstantCashConfirmationBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialCardView confirmCard;

  /**
   * Holds the same reference as cardToolbar, not a copy, because both fields are assigned from one
   * constructor argument.
   */
  @NonNull
  public final CommonToolbarBinding toolbarBinding;

  /** The toolbar include under the name the screens use (card_toolbar). */
  @NonNull
  public final CommonToolbarBinding cardToolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Changing this Group's visibility changes the visibility of every view it references.
   */
  @NonNull
  public final Group groupMoreDetails;

  @NonNull
  public final AppCompatImageView ivBpiInfo;

  /**
   * layoutInsuranceTnc and layoutTnc are both TermsBinding objects, filled from the headerInfo and
   * footerInfo arguments.
   */
  @NonNull
  public final TermsBinding layoutInsuranceTnc;

  @NonNull
  public final TermsBinding layoutTnc;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView tenureText;

  @NonNull
  public final AppCompatTextView feeText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView dueDateText;

  @NonNull
  public final AppCompatTextView interestText;

  @NonNull
  public final AppCompatTextView principalText;

  @NonNull
  public final AppCompatTextView bankText;

  @NonNull
  public final AppCompatTextView accountText;

  @NonNull
  public final AppCompatTextView referenceText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final MaterialButton txtViewDetails;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View spacerView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerEnd;

  /**
   * Binding is by position. submitButton becomes btnConfirm, detailsGroup becomes
   * groupMoreDetails, logoImage becomes ivBpiInfo and editButton becomes txtViewDetails. The many
   * AppCompatTextView and View parameters can be reordered without a compile error, but the wrong
   * views would then be wired.
   */
  protected InstantCashConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton submitButton, MaterialCardView confirmCard,
      CommonToolbarBinding toolbarBinding, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, Group detailsGroup, AppCompatImageView logoImage,
      TermsBinding headerInfo, TermsBinding footerInfo, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView amountText, AppCompatTextView labelText,
      AppCompatTextView valueText, AppCompatTextView tenureText, AppCompatTextView feeText,
      AppCompatTextView totalText, AppCompatTextView noteText, AppCompatTextView dueDateText,
      AppCompatTextView interestText, AppCompatTextView principalText, AppCompatTextView bankText,
      AppCompatTextView accountText, AppCompatTextView referenceText,
      AppCompatTextView statusText, MaterialButton editButton, View topDivider,
      ConstraintLayout bottomLayout, View spacerView, View dividerTop, View dividerMiddle,
      View dividerBottom, View dividerEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = submitButton;
    this.confirmCard = confirmCard;
    this.toolbarBinding = toolbarBinding;
    this.cardToolbar = toolbarBinding;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.groupMoreDetails = detailsGroup;
    this.ivBpiInfo = logoImage;
    this.layoutInsuranceTnc = headerInfo;
    this.layoutTnc = footerInfo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.tenureText = tenureText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.noteText = noteText;
    this.dueDateText = dueDateText;
    this.interestText = interestText;
    this.principalText = principalText;
    this.bankText = bankText;
    this.accountText = accountText;
    this.referenceText = referenceText;
    this.statusText = statusText;
    this.txtViewDetails = editButton;
    this.topDivider = topDivider;
    this.bottomLayout = bottomLayout;
    this.spacerView = spacerView;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.dividerEnd = dividerEnd;
  }

  @NonNull
  public static InstantCashConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component currently held by DataBindingUtil as the default, which is null unless
    // one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstantCashConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the binding created for fragment_instant_cash_confirmation extends
    // this class. root supplies layout parameters, and when attachToRoot is true it also becomes
    // the parent.
    return (InstantCashConfirmationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_instant_cash_confirmation, root, attachToRoot, component);
  }
}
