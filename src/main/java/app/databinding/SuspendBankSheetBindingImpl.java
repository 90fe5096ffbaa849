/*
 * Binds a static layout of text views, a divider, a radio group with two options and a button,
 * with no data variables. mapBindings fills a 12-slot array: slot 0 is the root and slots 1 to 11
 * are found by id. The private constructor passes these views to the superclass fields. The dirty
 * flag only records whether a pass is still pending after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public class SuspendBankSheetBindingImpl extends SuspendBankSheetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
   * take 1 to 11 and the array needs 12 slots.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_otp_contain, 1);
    sViewsWithIds.put(R.id.view_hook, 2);
    sViewsWithIds.put(R.id.txtHeader, 3);
    sViewsWithIds.put(R.id.viewDivider, 4);
    sViewsWithIds.put(R.id.txtSubTitle1, 5);
    sViewsWithIds.put(R.id.txtSubHeader, 6);
    sViewsWithIds.put(R.id.txtSubTitle2, 7);
    sViewsWithIds.put(R.id.rbgReasons, 8);
    sViewsWithIds.put(R.id.rbOption1, 9);
    sViewsWithIds.put(R.id.rbOption2, 10);
    sViewsWithIds.put(R.id.btn_done, 11);
  }

  /**
   * All bits are set at construction. The constructor's invalidateAll replaces this with 1, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public SuspendBankSheetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to write to views, so clearing the flag under the lock is the
        // whole pass. After it, hasPendingBindings returns false until the next invalidateAll.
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

  private SuspendBankSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
        , (MaterialButton) bindings[11]
        , (ConstraintLayout) bindings[1]
        , (MaterialRadioButton) bindings[9]
        , (MaterialRadioButton) bindings[10]
        , (RadioGroup) bindings[8]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[7]
        , (View) bindings[4]
        , (View) bindings[2]
        );
    // Removes the tag from the root layout. setRootTag then records this binding on the root view,
    // and invalidateAll queues the first pass.
    this.container.setTag(null);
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
