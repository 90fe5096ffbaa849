/*
 * Binds the year selection dialog layout, which has no variables, by resolving its views once
 * through mapBindings and handing them to the superclass. The public constructor builds a
 * seven-slot array from the id table in the static block. The private constructor casts each slot
 * into its superclass field, clears tags and marks the binding dirty. After construction the only
 * state this class changes is mDirtyFlags: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the year selection dialog. Slots 0 and 1 are found by tag, and ids fill slots 2 to
 * 6.
 */
public class YearSelectionDialogBindingImpl extends YearSelectionDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No includes are registered, so the layout in slot 2 is wrapped by hand in the private
    // constructor.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingView, 2);
    sViewsWithIds.put(R.id.view_hook, 3);
    sViewsWithIds.put(R.id.tvReferer, 4);
    sViewsWithIds.put(R.id.yearPicker, 5);
    sViewsWithIds.put(R.id.btnContinue, 6);
  }

  /**
   * Starts with every bit set, so a pass counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public YearSelectionDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots for indices 0 to 6.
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
        // One bit is enough because the layout has no variables; any nonzero value counts as
        // pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private YearSelectionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is an included layout. It is wrapped only when present; otherwise that field is null.
    super(bindingComponent, root, 0, (MaterialButton) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , bindings[2] != null ? ContentLayoutBinding.bind((View) bindings[2]) : null
        , (MaterialTextView) bindings[4]
        , (View) bindings[3]
        , (NumberPicker) bindings[5]
        );
    // Clears the tags on the two views located by tag.
    this.yearPickerLayout.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, so the first scheduled pass sees a fully built
    // binding.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
