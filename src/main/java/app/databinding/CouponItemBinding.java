/*
 * Gives typed access to the views of the item_coupon layout. The three-argument inflate supplies
 * the default binding component and hands off to the four-argument form, which inflates through
 * ViewDataBinding.inflateInternal and casts the result. The protected constructor only copies the
 * given views into final fields; since the class is abstract, instances exist only as a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class CouponItemBinding extends ViewDataBinding {
  /** The view with id .ivInfo, under the name the screens use. */
  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final MaterialButton voucherCoins;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView statusImage;

  protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Guideline guideline, AppCompatImageView iconImage,
      AppCompatImageView statusImage, AppCompatTextView titleText, MaterialButton actionButton) {
    // The component, root and field count go to ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Receives the statusImage argument, so ivInfo and statusImage are one and the same view
    // object.
    this.ivInfo = statusImage;
    // voucherCoins holds whatever was passed as actionButton.
    this.voucherCoins = actionButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.guideline = guideline;
    this.rootLayout = rootLayout;
    this.statusImage = statusImage;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if inflateInternal returns a binding of another type;
    // when attachToRoot is true the inflated view is added to root.
    return (CouponItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
  }
}
