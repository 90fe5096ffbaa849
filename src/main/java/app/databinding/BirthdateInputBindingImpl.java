/*
 * Binds a layout with a ConstraintLayout root and seven id-mapped views, including an input field,
 * its layout and a button. The root is passed to the superclass, which stores it as
 * containerLayout, so no separate root field is kept. No variables exist, so the dirty flag only
 * tells hasPendingBindings whether a rebind is queued.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BirthdateInputBindingImpl extends BirthdateInputBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids fill indices 1 to 7; index 0 is reserved for the root.
    sViewsWithIds.put(R.id.cl_otp_contain, 1);
    sViewsWithIds.put(R.id.view_hook, 2);
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.txt_sub_title, 4);
    sViewsWithIds.put(R.id.inputLayoutBirthdate, 5);
    sViewsWithIds.put(R.id.etBirthdate, 6);
    sViewsWithIds.put(R.id.btnConfirmBirthdate, 7);
  }

  /**
   * Every bit is set at creation, so the binding is pending until executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public BirthdateInputBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 covers the root plus the seven ids; mapBindings is reached through the inherited
    // static method.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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

  private BirthdateInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root at index 0 is given to the superclass here rather than kept in a local field, and
    // the remaining slots follow the superclass parameter order, not index order.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
        , (MaterialButton) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (TextInputEditText) bindings[6]
        , (TextInputLayout) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (View) bindings[2]
        );
    // containerLayout is the root passed above; its tag is cleared after mapBindings used it for
    // lookup.
    this.containerLayout.setTag(null);
    setRootTag(root);
    // Queues the first rebind, which only resets the flag.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids exist, so every call returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
