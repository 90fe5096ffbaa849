/*
 * Fills a gift card item from a CouponModels object. It shows a brand logo chosen by coupon type,
 * the code, a formatted currency amount, the merchant name, the pin and the validity date.
 * setCoupon stores the coupon, sets the coupon bit and schedules a rebind. executeBindings then
 * snapshots and clears the flags, reads each coupon field once and writes the values to the views.
 * Whether a pin exists decides the visibility of two views. Slots 1 to 7 are data-bound views
 * whose layout tags get cleared, while slots 8 to 14 come only from the ID table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.CouponModels;
import com.google.android.material.card.MaterialCardView;

import app.util.FormUtilsKt;
import app.util.ViewBindingsKt;

public class GiftCardItemBindingImpl extends GiftCardItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // IDs start at slot 8 because slots 1 to 7 hold the views the layout tags for binding
    // expressions.
    sViewsWithIds.put(R.id.headerView, 8);
    sViewsWithIds.put(R.id.tvCouponCodeLbl, 9);
    sViewsWithIds.put(R.id.ivCopy, 10);
    sViewsWithIds.put(R.id.guideline, 11);
    sViewsWithIds.put(R.id.guideline2, 12);
    sViewsWithIds.put(R.id.tvCouponValueLbl, 13);
    sViewsWithIds.put(R.id.tvValidityLbl, 14);
  }

  @NonNull
  private final MaterialCardView mboundView0;

  @Override
  public void setCoupon(CouponModels Coupon) {
    // The coupon is stored before the flag is raised, so the scheduled rebind reads this coupon.
    this.coupon = Coupon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    // The views are not touched here; executeBindings applies the coupon on the next rebind pass.
    super.requestRebind();
  }

  public GiftCardItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The 15 slots are the root, seven bound views and seven ID-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private GiftCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // Clears the binding tags on the seven bound views and the root; setRootTag then links the
    // root to this binding.
    this.logo.setTag(null);
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.subtitle.setTag(null);
    this.amount.setTag(null);
    this.expiryDate.setTag(null);
    this.terms.setTag(null);
    this.validity.setTag(null);
    this.action.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit, and it falls inside the 0x3 mask that executeBindings
        // checks, so every view is rewritten.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means a setCoupon call during this pass sets a fresh
      // bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CouponModels coupon = this.coupon;
    int pinVisibility = View.VISIBLE;
    String coupenCode = null;
    String couponType = null;
    String validDate = null;
    String merchantName = null;
    String pin = null;
    String formattedValue = null;

    // The 0x3 mask covers both the coupon bit and the full-rebind bit, so either one refreshes
    // every view; for example, after setCoupon the flags hold 0x1, and 0x1 & 0x3 = 1, so the block
    // runs.
    if ((dirtyFlags & 0x3L) != 0) {
      // Without a coupon the amount stays 0.0. The amount view then shows formatCurrency(0.0)
      // while the other texts are null.
      double coupenValue = 0.0;
      if (coupon != null) {
        coupenValue = coupon.getCoupenValue();
        coupenCode = coupon.getCoupenCode();
        couponType = coupon.getCouponType();
        validDate = coupon.getValidDate();
        merchantName = coupon.getMerchantName();
        pin = coupon.getPin();
      }
      // Formatted even with no coupon, so the amount text is never null.
      formattedValue = FormUtilsKt.formatCurrency(coupenValue);
      // Only null counts as having no pin; any non-null value keeps the pin views visible.
      boolean hasPin = pin != null;
      dirtyFlags |= hasPin ? 0x8L : 0x4L;
      // The pin row is only shown for coupons that come with a pin
      if (!hasPin) {
        pinVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // couponType is null here when no coupon is set, and it goes to setGiftBrandImage as is.
      ViewBindingsKt.setGiftBrandImage(this.logo, couponType);
      TextViewBindingAdapter.setText(this.subtitle, coupenCode);
      TextViewBindingAdapter.setText(this.amount, formattedValue);
      TextViewBindingAdapter.setText(this.expiryDate, merchantName);
      // terms shares pinVisibility with validity, so the two hide together when a coupon has no
      // pin.
      this.terms.setVisibility(pinVisibility);
      // By slot, validity (binding_7) is the pin's view and action (binding_5) the date's.
      TextViewBindingAdapter.setText(this.validity, pin);
      this.validity.setVisibility(pinVisibility);
      TextViewBindingAdapter.setText(this.action, validDate);
    }
  }
  // Pending rebind flags; bit 0 marks a new coupon, bit 1 a full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every ID, so the coupon can be set only through setCoupon and not through
    // the generic variable path.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so coupon changes show only through setCoupon.
    return false;
  }
}
