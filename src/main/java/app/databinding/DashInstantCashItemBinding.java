/*
 * Binds the instant-cash dashboard card inflated from R.layout.item_dash_instant_cash. The
 * protected constructor takes twelve views and stores them in fourteen final fields. Two of those
 * fields are extra names for views already held: ivCreditCardBackground shares its view with
 * imageView, and btnInstantCashAction shares its view with titleText. Instances come from the
 * inflate overloads, and every field is fixed for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class DashInstantCashItemBinding extends ViewDataBinding {
  /** The view with id ivCreditCardBackground, under the name the screens use. */
  @NonNull
  public final ImageView ivCreditCardBackground;

  /** The view with id btn_instant_cash_action, under the name the screens use. */
  @NonNull
  public final AppCompatTextView btnInstantCashAction;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView imgInstantCashNext;

  @NonNull
  public final ImageView imageView;

  /**
   * Held as a ShimmerBindingAdapter object rather than as a plain view type.
   */
  @NonNull
  public final ShimmerBindingAdapter headerSection;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  protected DashInstantCashItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, MaterialCardView cardRoot, AppCompatImageView iconLeft,
      AppCompatImageView iconRight, ImageView imageView, ShimmerBindingAdapter headerSection,
      AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree,
      AppCompatTextView textFour, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both this field and imageView receive the same ImageView, so a change made through
    // ivCreditCardBackground also shows through imageView.
    this.ivCreditCardBackground = imageView;
    // The title text view also serves as btnInstantCashAction, so a click listener or text set
    // through either name lands on the same view.
    this.btnInstantCashAction = titleText;
    this.titleText = titleText;
    this.cardRoot = cardRoot;
    this.iconLeft = iconLeft;
    // The constructor's iconRight parameter is exposed as imgInstantCashNext; no field is named
    // iconRight.
    this.imgInstantCashNext = iconRight;
    this.imageView = imageView;
    this.headerSection = headerSection;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public static DashInstantCashItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashInstantCashItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, the card is returned unattached, and root only supplies layout
    // parameters.
    return inflateInternal(inflater, R.layout.item_dash_instant_cash, root, attachToRoot, component);
  }
}
