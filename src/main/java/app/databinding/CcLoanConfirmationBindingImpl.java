/*
 * Binds a loan confirmation screen: a scroll view with labelled values such as monthly EMI,
 * transaction amount, total interest, processing fee with GST, payable amount, tenure and ROI,
 * plus an included toolbar, a footer and a convert button. mapBindings builds a 29-slot array from
 * the static tables and puts the toolbar binding at index 1. The private constructor hands the
 * cast entries to the base class. invalidateAll, hasPendingBindings and executeBindings work on a
 * local dirty flag and on the toolbar, so both are invalidated, checked and flushed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class CcLoanConfirmationBindingImpl extends CcLoanConfirmationBinding {
  private static final IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_BY_ID;

  static {
    // 29 slots: the root at 0, the toolbar binding at 1 and the 27 ids at 2 through 28. This count
    // must agree with the one given to mapBindings.
    INCLUDES = new IncludedLayouts(29);
    // 0 is the root layout's index. The toolbar include is recorded under it and placed in slot 1.
    INCLUDES.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {com.obdetra.android.R.layout.common_toolbar});
    VIEWS_BY_ID = new SparseIntArray();
    // This constant comes from another library's resource class. Lookup is by numeric id, so it
    // must equal the id on the layout's scroll view for slot 2 to be filled.
    VIEWS_BY_ID.put(com.razorpay.R.id.scrollView, 2);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.cl_top, 3);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_monthly_emi_label, 4);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_monthly_emi_amount, 5);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_tran_amt_label, 6);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_transaction_amount, 7);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.divider2, 8);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_total_interest_label, 9);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_total_interest, 10);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.divider3, 11);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_processing_fee_label, 12);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_processing_gst_label, 13);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_processing_fee, 14);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.divider4, 15);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_payable_amount_label, 16);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_payable_amount, 17);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.divider5, 18);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_tenure_label, 19);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_tenure, 20);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.divider6, 21);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_roi_label, 22);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_roi, 23);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.cvTPFooter, 24);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.tvTPFooter, 25);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.cl_bottom, 26);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.divider_bottom, 27);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.btn_convert_now, 28);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public CcLoanConfirmationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings and IncludedLayouts are used without qualification because this class inherits
    // them from ViewDataBinding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, INCLUDES, VIEWS_BY_ID));
  }
  private CcLoanConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the base class's local field count. Arguments follow the base constructor's
    // parameter order, so index 28, the button, comes first. A wrong index pairing could surface
    // as a ClassCastException or as a view held in the wrong field.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[28]
        , (CommonToolbarBinding) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[27]
        , (android.widget.ScrollView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    // Links the toolbar binding as contained by this one, so its rebind requests run inside this
    // binding's pass.
    setContainedBinding(this.toolbar);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field assignments because invalidateAll touches toolbar and schedules a
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report work. Here it is 2, matching the other
        // binding with an include.
        mDirtyFlags = 2;
    }
    // The toolbar is invalidated too, so both bindings update in the same scheduled pass.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked after the lock is released. A clean parent still reports work when the toolbar is
    // dirty.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Flushes the toolbar's pending bindings in the same pass. The flag was cleared first, so an
    // invalidate that arrives meanwhile stays recorded.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
