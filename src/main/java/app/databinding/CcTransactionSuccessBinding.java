/*
 * Declares typed references to the transaction success fragment's views: a confirm button, a
 * result card, a nested toolbar binding, containers, two constraint groups, a barrier, icons, text
 * views and dividers. inflate passes the fixed fragment_cc_transaction_success resource and a
 * binding component to ViewDataBinding.inflateInternal, which returns an instance of this abstract
 * type. One text view is exposed under two field names, so writes through either field land on the
 * same widget.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class CcTransactionSuccessBinding extends ViewDataBinding {
  /**
   * A Barrier draws nothing. It is a ConstraintLayout helper whose position follows the outermost
   * edge of the views it references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnOkayGotIt;

  @NonNull
  public final MaterialCardView resultCard;

  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout detailsContainer;

  /**
   * Setting visibility on a Group applies it to every view the group references. Holding two
   * groups lets each set of views be shown or hidden with one call.
   */
  @NonNull
  public final Group groupCompletedLayout;

  @NonNull
  public final Group groupFailLayout;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView referenceText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView txtSubHeader;

  @NonNull
  public final AppCompatTextView labelOne;

  /** The same view (txt_tenure), under the name the EMI status screen reads. */
  @NonNull
  public final AppCompatTextView tenureText;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView valueTwo;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  /**
   * Arguments are stored by position, with renames: submitButton becomes btnOkayGotIt, groupOne
   * and groupTwo become groupCompletedLayout and groupFailLayout, and messageText becomes
   * txtSubHeader. Arguments of the same type can be swapped without a compile error, so their
   * order must match the caller's.
   */
  protected CcTransactionSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, MaterialButton submitButton,
      MaterialCardView resultCard, CommonToolbarBinding toolbar, ConstraintLayout headerContainer,
      ConstraintLayout detailsContainer, Group groupOne, Group groupTwo,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      AppCompatImageView iconFour, ScrollView scrollContainer, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView amountText, AppCompatTextView dateText,
      AppCompatTextView referenceText, AppCompatTextView statusText, AppCompatTextView messageText,
      AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView valueOne,
      AppCompatTextView valueTwo, View dividerOne, View dividerTwo, View dividerThree,
      View dividerFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnOkayGotIt = submitButton;
    this.resultCard = resultCard;
    this.toolbar = toolbar;
    this.headerContainer = headerContainer;
    this.detailsContainer = detailsContainer;
    this.groupCompletedLayout = groupOne;
    this.groupFailLayout = groupTwo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.referenceText = referenceText;
    this.statusText = statusText;
    this.txtSubHeader = messageText;
    this.labelOne = labelOne;
    // tenureText takes the labelOne argument again, so labelOne and tenureText are one object.
    // Text set through one replaces text set through the other.
    this.tenureText = labelOne;
    this.labelTwo = labelTwo;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
  }

  @NonNull
  public static CcTransactionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component, so it matches the four-argument form called
    // with that value.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CcTransactionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<CcTransactionSuccessBinding>inflateInternal(inflater, R.layout.fragment_cc_transaction_success, parent, attachToParent, component);
  }

    /** The toolbar view under the name the screens use. */
    public CommonToolbarBinding getCardToolbar() {
        // Returns the same object as the public toolbar field.
        return toolbar;
    }
}
