/*
 * Holds the six views of a layout with no data variables: a card, a shimmer container, a
 * LinearLayout, a plain view and two constraint layouts, one of them the root. The public
 * constructor has mapBindings fill six slots, slots 1 to 5 by id from sViewsWithIds and slot 0,
 * the root, by tag. The private constructor hands slots 1 to 5 to the superclass and keeps the
 * root. invalidateAll then sets the flag that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class DynamicTileWebBindingImpl extends DynamicTileWebBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // These indices must line up with the casts in the private constructor; for example, slot 3 is
    // cast to ShimmerFrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_web_view, 1);
    sViewsWithIds.put(R.id.web_view_stub, 2);
    sViewsWithIds.put(R.id.shimmer_container, 3);
    sViewsWithIds.put(R.id.card_shimmer, 4);
    sViewsWithIds.put(R.id.view, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public DynamicTileWebBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DynamicTileWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
        , (android.view.View) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This single bit is the only state the class tracks, and hasPendingBindings reports true
        // until executeBindings zeroes it.
        mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
