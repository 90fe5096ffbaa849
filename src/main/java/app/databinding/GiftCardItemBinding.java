/*
 * Binds the gift card item layout, keeping final references to its text, image, guideline and
 * container views and carrying one bindable coupon value. Inflation takes two steps: the short
 * inflate supplies the default component, then inflateInternal builds the concrete subclass from
 * the item layout. The coupon is written only through the abstract setter and read back through
 * getCoupon.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.CouponModels;

public abstract class GiftCardItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView action;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatTextView brand;

  @NonNull
  public final LinearLayoutCompat couponContainer;

  @NonNull
  public final AppCompatTextView code;

  /**
   * Backs getCoupon. No code in this class assigns it, so it reads null unless a subclass's
   * setCoupon stores a value.
   */
  protected CouponModels coupon;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView expiryDate;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView terms;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView validity;

  protected GiftCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, Guideline startGuideline, LinearLayoutCompat couponContainer,
      AppCompatImageView icon, AppCompatImageView logo, AppCompatTextView title,
      AppCompatTextView subtitle, AppCompatTextView amount, AppCompatTextView code,
      AppCompatTextView expiryDate, AppCompatTextView terms, AppCompatTextView validity,
      AppCompatTextView brand, AppCompatTextView action) {
    // Views are matched to fields by position, not by name: the parameter called icon becomes
    // ivCopy. The order here (guidelines first, action last) also differs from the field order
    // above.
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.couponContainer = couponContainer;
    this.ivCopy = icon;
    this.logo = logo;
    this.title = title;
    this.subtitle = subtitle;
    this.amount = amount;
    this.code = code;
    this.expiryDate = expiryDate;
    this.terms = terms;
    this.validity = validity;
    this.brand = brand;
    this.action = action;
  }

  @NonNull
  public static GiftCardItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftCardItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot is passed straight through. When it is true, the inflated views are added to
    // root; when it is false, root only supplies layout parameters.
    return ViewDataBinding.<GiftCardItemBinding>inflateInternal(inflater, R.layout.item_gift_card, root, attachToRoot, component);
  }

  public abstract void setCoupon(CouponModels coupon);

  public CouponModels getCoupon() {
    return coupon;
  }
}
