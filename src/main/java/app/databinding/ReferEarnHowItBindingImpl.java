/*
 * Exposes the "how it works" referral screen as typed fields: a toolbar, two lists with their
 * headings, a divider and a bottom button. sViewsWithIds places ten views in slots 1 to 10, and
 * mapBindings fills an eleven-slot array. The private constructor casts the slots into superclass
 * fields and keeps the root in mboundView0. No data variables exist, so the dirty flag, guarded by
 * the instance lock, only tells whether invalidateAll has run since executeBindings last cleared
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class ReferEarnHowItBindingImpl extends ReferEarnHowItBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 has all bits set, and the constructor's invalidateAll lowers it to 1.
   */
  private long mDirtyFlags = -1L;

  static {
    // Slot numbers must match the indices cast in the private constructor; for example rv_first in
    // slot 5 and rv_second in slot 8 are both RecyclerViews.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_toolbar, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.txt_how_to_refer_a_friend, 4);
    sViewsWithIds.put(R.id.rv_first, 5);
    sViewsWithIds.put(R.id.view_line, 6);
    sViewsWithIds.put(R.id.txt_how_to_refer_a_organisation, 7);
    sViewsWithIds.put(R.id.rv_second, 8);
    sViewsWithIds.put(R.id.cl_bottom, 9);
    sViewsWithIds.put(R.id.btn_refer_now, 10);
  }

  public ReferEarnHowItBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots cover the root at 0 plus indices 1 to 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag is compared while the lock is held, so this never sees a half-finished update
      // from invalidateAll or executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag to a nonzero value before requestRebind makes hasPendingBindings true
        // until the scheduled pass runs.
        mDirtyFlags = 0x1;
    }
    requestRebind();
  }

  private ReferEarnHowItBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The arguments follow the superclass parameter order: the refer button in slot 10 comes
      // first and the divider in slot 6 comes last.
      super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[10]
            , (MaterialCardView) bindings[1]
            , (ConstraintLayout) bindings[9]
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[8]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[6]
            );
    // Slot 0 is the root, which the superclass does not keep.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so field changes never request a rebind.
    return false;
  }
}
