/*
 * Binds a loan summary panel: amount, processing fee, interest, duration, insurance and total text
 * views, divider lines, a barrier and an acknowledge button. The static table maps 19 ids to slots
 * 1 to 19, and mapBindings fills a 20-slot array with the root at 0. The private constructor
 * passes all twenty views to the parent in its parameter order. Because no variables or observable
 * fields exist, the dirty flag only records whether a rebind was asked for.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SummaryBindingImpl extends SummaryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.obdetra.android.R.id.cl_otp_contain, 1);
    sViewsWithIds.put(com.obdetra.android.R.id.view_hook, 2);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_disbursement_amount, 3);
    sViewsWithIds.put(com.obdetra.android.R.id.view_line, 4);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_loan_amount_title, 5);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_loan_amount_title_info, 6);
    // The barrier is a ConstraintLayout helper, yet it still takes a slot so the parent receives
    // it.
    sViewsWithIds.put(com.obdetra.android.R.id.barrier, 7);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_loan_amount, 8);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_processing_fee_title, 9);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_processing_fee, 10);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_interest_for, 11);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_interest, 12);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_duration, 13);
    sViewsWithIds.put(com.obdetra.android.R.id.tvInsuranceTitle, 14);
    sViewsWithIds.put(com.obdetra.android.R.id.tvInsuranceAmount, 15);
    sViewsWithIds.put(com.obdetra.android.R.id.view_line1, 16);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_amount_disbursed, 17);
    sViewsWithIds.put(com.obdetra.android.R.id.txt_total_amount, 18);
    sViewsWithIds.put(com.obdetra.android.R.id.btn_okay_got_it, 19);
  }

  private long mDirtyFlags = -1L;

  public SummaryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 slots: the root plus the 19 ids above, so the highest cast index is 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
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

  private SummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order is by parameter, not slot: the barrier from slot 7 comes first and the root from slot
    // 0 second, and the three plain View lines from slots 2, 4 and 16 come last.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.button.MaterialButton) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[16]
        );
    // contentLayout holds the slot 0 root, so clearing its tag removes the layout tag mapBindings
    // read before setRootTag attaches the binding.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never requests a rebind.
    return false;
  }
}
