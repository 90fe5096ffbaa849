package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding implementation of {@link ToolbarLayoutBinding}. It has no variables and only
 * looks up its views by ID; the toolbar itself is the root view.
 */
public class ToolbarLayoutBindingImpl extends ToolbarLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts includes =  null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slot 0 is the toolbar itself, so 1 is the highest slot, and the constructor asks for an
    // array of 2.
    viewIdMap.put(R.id.ivToolbarLogo, 1);
  }

  // Nonzero while a rebind is pending
  private long dirtyFlags = -1L;

  /**
   * This constructor looks up views from the given root {@link View}.
   *
   * @param bindingComponent        The DataBindingComponent passed on to the base binding
   * @param root                    The root view of the layout
   */
  public ToolbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
  }
  private ToolbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the root, and it becomes the base's toolbar field. No separate root field is
    // kept.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (MaterialToolbar) bindings[0]
        );
    // The toolbar's own tag is cleared because it is the root view.
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single flag is cleared by executeBindings, which has nothing else to apply.
      dirtyFlags = 0x1L;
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
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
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
