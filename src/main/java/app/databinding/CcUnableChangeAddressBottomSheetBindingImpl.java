/*
 * Binds a bottom sheet of text rows, two line views and a button, all found by id, with no
 * variables and no includes. mapBindings fills 14 slots, and the private constructor casts them
 * into the superclass fields. The only state is a dirty flag under the instance lock.
 * invalidateAll sets it and requests a rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding implementation of {@link CcUnableChangeAddressBottomSheetBinding}. It has no
 * variables and only looks up its views by ID.
 */
public class CcUnableChangeAddressBottomSheetBindingImpl extends CcUnableChangeAddressBottomSheetBinding {

  /**
   * Null because there are no include tags, so only the root and the ids below are mapped.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Values are slot indices read by the private constructor, and must stay in step with its
    // casts.
    viewIdMap.put(R.id.cl_otp_contain, 1);
    viewIdMap.put(R.id.view_hook, 2);
    viewIdMap.put(R.id.txt_title, 3);
    viewIdMap.put(R.id.layoutDetails, 4);
    viewIdMap.put(R.id.tvBullet, 5);
    viewIdMap.put(R.id.txt_stage_name, 6);
    viewIdMap.put(R.id.tvVisitBankWebSite, 7);
    viewIdMap.put(R.id.tvOr, 8);
    viewIdMap.put(R.id.tvVisitBank, 9);
    viewIdMap.put(R.id.view_line, 10);
    viewIdMap.put(R.id.tvBullet2, 11);
    viewIdMap.put(R.id.txt_stage_name_2, 12);
    viewIdMap.put(R.id.btn_cta, 13);
  }

  // Nonzero while a rebind is pending
  private long dirtyFlags = -1L;

  public CcUnableChangeAddressBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root at 0 plus ids 1 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIdMap));
  }

  private CcUnableChangeAddressBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root from slot 0 is the first view argument, and 0 is the number of observed local
    // fields.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
        (MaterialButton) bindings[13], (ConstraintLayout) bindings[1],
        (ConstraintLayout) bindings[4], (MaterialTextView) bindings[5],
        (MaterialTextView) bindings[11], (MaterialTextView) bindings[8],
        (MaterialTextView) bindings[9], (MaterialTextView) bindings[7],
        (MaterialTextView) bindings[6], (MaterialTextView) bindings[12],
        (AppCompatTextView) bindings[3], (View) bindings[2],
        (View) bindings[10]);
    // rootLayout is inherited from the superclass. Its binding tag from inflation is cleared here.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks the binding pending.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no expressions to evaluate, the pass only resets the flag.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
