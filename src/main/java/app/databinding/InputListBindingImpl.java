/*
 * Connects a search-and-list layout to InputListBinding, with no bound variables: a close view, a
 * search field with a clear icon, a RecyclerView and an empty view. The public constructor lets
 * mapBindings fill a seven-slot array, and the private one casts each slot into the matching
 * superclass view field. invalidateAll schedules a rebind whose executeBindings just resets the
 * single dirty bit. hasPendingBindings reads that bit under the same lock that writes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class InputListBindingImpl extends InputListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 follow this order. Slot 0 is the root LinearLayout, which the private
    // constructor passes on as emptyStateLayout.
    sViewsWithIds.put(R.id.viewClose, 1);
    sViewsWithIds.put(R.id.inputLayoutSearch, 2);
    sViewsWithIds.put(R.id.edtSearch, 3);
    sViewsWithIds.put(R.id.ivClear, 4);
    sViewsWithIds.put(R.id.rvBanks, 5);
    sViewsWithIds.put(R.id.emptyView, 6);
  }

  private long mDirtyFlags = -1L;

  public InputListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated root once and returns the seven-slot array that the private
    // constructor consumes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private InputListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextInputEditText) bindings[3]
        , (View) bindings[6]
        , (TextInputLayout) bindings[2]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[5]
        , (View) bindings[1]
        );
    // The root view's tag is cleared before setRootTag links the root to this binding.
    this.emptyStateLayout.setTag(null);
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
