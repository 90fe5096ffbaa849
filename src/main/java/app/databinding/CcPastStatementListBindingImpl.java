/*
 * Binds a past-statement list screen that has no variables of its own and whose only nested
 * binding is an included toolbar. The constructor maps eight slots from the view tree, registers
 * the toolbar as a contained binding, and marks both bindings dirty. Each later invalidate,
 * pending check or execute goes through this binding's dirty flag and then on to the toolbar, so
 * the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class CcPastStatementListBindingImpl extends CcPastStatementListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include table is sized to the eight slots and records that the root (slot 0) holds a
    // common_toolbar include placed in slot 3, which is why 3 is absent from the id map below.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {3}, new int[] {com.obdetra.android.R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.obdetra.android.R.id.shimmer_loader, 1);
    sViewsWithIds.put(com.obdetra.android.R.id.empty_layout, 2);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_past_month_statement, 4);
    sViewsWithIds.put(com.obdetra.android.R.id.rv_past_statement, 5);
    sViewsWithIds.put(com.obdetra.android.R.id.btn_email_statement, 6);
    sViewsWithIds.put(com.obdetra.android.R.id.group_content, 7);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public CcPastStatementListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CcPastStatementListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 is passed. Slot 3 already holds a toolbar binding object built from
    // the include table, so it is cast directly rather than wrapped like slots 1 and 2.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (CommonToolbarBinding) bindings[3]
        , (EmptyStateBinding) ((bindings[2] != null) ? EmptyStateBinding.bind((android.view.View) bindings[2]) : null)
        , (androidx.constraintlayout.widget.Group) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (ShimmerBinding) ((bindings[1] != null) ? ShimmerBinding.bind((android.view.View) bindings[1]) : null)
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // Linking the toolbar to this binding lets its own rebind requests be routed through this one.
    setContainedBinding(toolbar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The toolbar's pending bindings run inside this pass, after the local flag has been cleared.
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the included toolbar too, so a later hasPendingBindings() also sees it dirty.
    toolbar.invalidateAll();
    requestRebind();
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
