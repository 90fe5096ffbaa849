/*
 * Binds a layout that includes a toolbar layout. mapBindings fills a nine-slot array from the id
 * table and the include entry. The private constructor passes the typed views and the toolbar
 * binding to the base class, links the toolbar as a contained binding and invalidates.
 * Invalidating, checking or executing this binding also reaches the toolbar's own state, since
 * each of the three lifecycle methods forwards to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;

/**
 * Data binding of the banner orders layout
 **/
public class ListLayoutBindingImpl extends ListLayoutBinding { 
  // Included toolbar layout and the views looked up by id
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsIncluded;
  /**
   * All bits are set at start, so the binding counts as pending until its first executeBindings.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    // The include entry says view 0 holds one included layout named common_toolbar; its binding
    // goes to index 1 and is inflated from R.layout.common_toolbar.
    includedLayouts.setIncludes(0, new String[]{"common_toolbar"}, new int[]{1}, new int[]{R.layout.common_toolbar});
    viewsIncluded = new SparseIntArray();
    // This id comes from a different R class than the rest of the table.
    viewsIncluded.put(com.razorpay.R.id.scroll_view, 2);
    viewsIncluded.put(R.id.cl_banner, 3);
    viewsIncluded.put(R.id.img_ellipse, 4);
    viewsIncluded.put(R.id.img_hand, 5);
    viewsIncluded.put(R.id.txtLabel, 6);
    viewsIncluded.put(R.id.barrier, 7);
    viewsIncluded.put(R.id.rvOrders, 8);
  }

  public ListLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsIncluded));
  }

  /**
   * Clears the dirty flags and runs the toolbar's bindings
   **/
  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings right after this binding's own flags are cleared.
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
    // A pending toolbar rebind also counts, so callers checking this binding see the toolbar's
    // state too.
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
    // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
    commonToolbar.invalidateAll();
    requestRebind();
  }

  private ListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Barrier) bindings[7]
        , (CommonToolbarBinding) bindings[1]
        , (ConstraintLayout) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[5]
        , (RecyclerView) bindings[8]
        , (ScrollView) bindings[2]
        , (AppCompatTextView) bindings[6]
        );
    // commonToolbar was already assigned by the base constructor from bindings[1]; this links it
    // to the current binding as its container.
    setContainedBinding(commonToolbar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag the root layout carried for mapping; setRootTag then stores this binding on
    // the root view.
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
