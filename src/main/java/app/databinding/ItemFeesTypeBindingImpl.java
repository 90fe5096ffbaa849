/*
 * Binds one fee distribution entry: the amount is shown in a text input and the distribution type
 * in a label. setDistribution stores the object, sets bit 0 and requests a rebind, while
 * invalidateAll sets bit 1. executeBindings takes and clears the flags under the lock, reads the
 * distribution once, and rewrites both texts when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.Distribution;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemFeesTypeBindingImpl extends ItemFeesTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.inputLayoutFees, 3);
  }

  /**
   * Bit 0 (0x1) marks a new distribution and bit 1 (0x2) a full invalidation; the initial -1 has
   * both set.
   */
  private long dirtyFlags = -1;

  public ItemFeesTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemFeesTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.amountInput.setTag(null);
    this.labelText.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with bit 1 only, which drops a pending bit 0. Both bits trigger the
        // same rewrite, so no update is lost.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setDistribution(@Nullable Distribution distribution) {
    this.distribution = distribution;
    synchronized(this) {
        // OR-ed in, so a pending invalidateAll bit survives.
        dirtyFlags |= 0x1L;
    }
    // Tells property listeners about property ID 1 before the rebind is requested.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and zeroes the flags in one locked step. A change that arrives during the rest of
        // the pass then sets a fresh bit and schedules another rebind.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    Distribution distribution = this.distribution;
    java.lang.String distributionDistributionType = null;
    int distributionDistributionAmount = 0;
    java.lang.String distributionDistributionAmountJavaLangString = null;

    if ((dirtyFlags & 0x3L) != 0) {



                if (distribution != null) {
                    // read distribution.distributionAmount
                    distributionDistributionAmount = distribution.getDistributionAmount();
                    // read distribution.distributionType
                    distributionDistributionType = distribution.getDistributionType();
                }


                // read String.valueOf(distribution.distributionAmount)
                distributionDistributionAmountJavaLangString = java.lang.String.valueOf(distributionDistributionAmount);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.amountInput, distributionDistributionAmountJavaLangString);
        TextViewBindingAdapter.setText(this.labelText, distributionDistributionType);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
