/*
 * Binding for a ConstraintLayout root with two text views, two material buttons and an overlay
 * image, located by the five ids in sViewsWithIds. Nothing is bound to data. The public
 * constructor maps the root into a six-slot array. The private constructor passes slots 1 to 5 to
 * the base class in a different order from their indexes and keeps slot 0 as mboundView0. It then
 * calls invalidateAll, which sets the pending flag to bit 1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class LimitEnhanceKnowMoreBindingImpl extends LimitEnhanceKnowMoreBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_salary_as_per_record, 1);
    sViewsWithIds.put(R.id.txt_great_excited, 2);
    sViewsWithIds.put(R.id.btn_got_promotion, 3);
    sViewsWithIds.put(R.id.btn_switched_your_job, 4);
    sViewsWithIds.put(R.id.img_overlay, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public LimitEnhanceKnowMoreBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LimitEnhanceKnowMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the order the base class declares, not the slot indexes: slots 3, 4 and 5
    // come first, then texts 2 and 1. Swapping two slots of the same type would still compile but
    // bind the wrong view.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is set here. Any nonzero value counts as pending in hasPendingBindings, so
        // the choice of bit does not change behaviour in this class.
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
    // Nothing in this layout is bound to data; only the pending flags are cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // Pending rebind flags; all bits set until the first invalidateAll()
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
