/*
 * Binds the bank-selection repayment layout: a bank list, an "other bank" label, a bank-name input
 * and a net-banking pay button. Views are located once through the static id table and passed to
 * the parent. The only state is a pending flag set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class RepaymentSelectBankBindingImpl extends RepaymentSelectBankBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 4 follow this order; slot 0 is left for the root layout.
    sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.gvBankSelection, 1);
            sViewsWithIds.put(R.id.tvOtherBank, 2);
            sViewsWithIds.put(R.id.edtBankName, 3);
            sViewsWithIds.put(R.id.btnPayViaNet, 4);
  }

  /**
   * Starts with all bits set, so a rebind is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public RepaymentSelectBankBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus the four views in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RepaymentSelectBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    // Unlike the other bindings here, the root ConstraintLayout is passed to the parent too, at
    // the second position. The parent's parameter order differs from slot order, so bindings[4]
    // comes first.
    super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4] //btnPayViaNet
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3] //edtBankName
            , (androidx.recyclerview.widget.RecyclerView) bindings[1] //gvBankSelection
            , (com.google.android.material.textview.MaterialTextView) bindings[2] //tvOtherBank
    );
    // rootLayout is the parent's field filled from bindings[0] above, so it must be read only
    // after super returns.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value works, since hasPendingBindings only tests against zero.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no expressions to evaluate, clearing the flag is all a rebind does.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false, so this binding rejects every variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
