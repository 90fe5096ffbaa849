/*
 * Binds a layout of an included toolbar, a tab strip and a ViewPager2, and has no variables of its
 * own. The public constructor has mapBindings walk the view tree into a four-slot array, and the
 * private constructor casts those slots into the superclass fields. A single dirty-flag word,
 * guarded by the instance lock, is the only state. invalidateAll sets the flag, and
 * executeBindings clears it and also runs the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Data binding class of the tabs and view pager layout
 **/
public class CcStatementBindingImpl extends CcStatementBinding { 
  // Included toolbar layout and the views looked up by id
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsIncluded;
  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll runs. Only zero versus nonzero is ever read.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    // The include sits under view 0 and its binding fills slot 1. The size 4 must equal the count
    // passed to mapBindings: root, toolbar, tab layout and pager.
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    includedLayouts.setIncludes(0, new String[]{"common_toolbar"}, new int[]{1}, new int[]{R.layout.common_toolbar});
    viewsIncluded = new SparseIntArray();
    viewsIncluded.put(R.id.tab_layout, 2);
    viewsIncluded.put(R.id.viewPager, 3);
  }

  public CcStatementBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsIncluded));
  }

  /**
   * Clears the dirty flags and runs the toolbar's bindings
   **/
  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(commonToolbar);
  }

  /**
   * Reports pending bindings here or in the toolbar
   **/
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The toolbar is flushed by executeBindings, so its pending work counts as pending here too.
    if (commonToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Marks all bindings dirty, also the toolbar's, and requests a rebind
   **/
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    commonToolbar.invalidateAll();
    requestRebind();
  }

  private CcStatementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (CommonToolbarBinding) bindings[1]
        , (TabLayout) bindings[2]
        , (ViewPager2) bindings[3]
        );
    // Registering the toolbar as contained makes its rebind requests go through this binding.
    setContainedBinding(commonToolbar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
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
