/*
 * Binds a coupon row with a brand logo, info icon, offer text, guideline, buy-now area, coins
 * button and an extra first image. Six of these views go to the base constructor, and the seventh,
 * imgFirst, is assigned directly afterwards. No data is bound. The single flag word only records
 * whether a binding pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public class CouponItemBinding2Impl extends CouponItemBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private long pendingFlags;

  @NonNull
  private final ConstraintLayout rootLayout19;

  static {
    // Fills a local map first and publishes it to the static field only once all seven ids are in.
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.ivBrandLogo, 1);
    viewsWithIds.put(R.id.ivInfo, 2);
    viewsWithIds.put(R.id.tvOfferDetails, 3);
    viewsWithIds.put(R.id.guideline3, 4);
    viewsWithIds.put(R.id.clBuyNow, 5);
    viewsWithIds.put(R.id.voucherCoins, 6);
    viewsWithIds.put(R.id.imgFirst, 7);
    sViewsWithIds = viewsWithIds;
  }

  public CouponItemBinding2Impl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CouponItemBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (Guideline) bindings[4], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (MaterialButton) bindings[6]);
        // imgFirst is not a base constructor argument, so the inherited field is filled here from
        // slot 7.
        this.imgFirst = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
    // Starts with every bit set, and invalidateAll below replaces this with 1.
    this.pendingFlags = -1L;
    this.rootLayout19 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared so that setRootTag can tag it with this binding.
    this.rootLayout19.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole pass, since no view receives data.
      this.pendingFlags = 0L;
    } 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.pendingFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.pendingFlags = 1L;
    } 
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
