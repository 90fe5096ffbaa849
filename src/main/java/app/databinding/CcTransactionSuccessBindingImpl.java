/*
 * Binds a status screen that has an included toolbar, a three-step progress row, amount and tenure
 * labels, two groups and a button, with no variables. mapBindings fills a 29-slot array: slot 0 is
 * the root, slot 1 the toolbar binding, and slots 2 to 28 the views mapped by id. The private
 * constructor casts those slots into the superclass fields in parameter order. The dirty flag and
 * the toolbar's pending state together decide hasPendingBindings. executeBindings clears the flag
 * and then runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class CcTransactionSuccessBindingImpl extends CcTransactionSuccessBinding {
  private static final IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_BY_ID;

  static {
    // Size 29 must equal the slot count given to mapBindings.
    INCLUDES = new IncludedLayouts(29);
    // The toolbar include lives under view 0, and its binding goes to slot 1.
    INCLUDES.setIncludes(0,
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {com.obdetra.android.R.layout.common_toolbar});
    VIEWS_BY_ID = new SparseIntArray();
    // Each value is the slot the private constructor reads. A changed index needs the matching
    // cast below changed too.
    VIEWS_BY_ID.put(com.razorpay.R.id.scrollView, 2);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.card_instant_cash_process, 3);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.cl_process, 4);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.cl_top, 5);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.img_instant_cash, 6);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_status_title, 7);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_amount_month, 8);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_date, 9);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_sub_header, 10);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.barrier, 11);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.img_tick_started, 12);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_started, 13);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.view_line_started, 14);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.img_tick_process, 15);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_process, 16);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.view_line_process, 17);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.img_tick_complete, 18);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_completed, 19);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_total_payable_amount_label, 20);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_total_payable_amount, 21);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.view_line, 22);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_tenure_label, 23);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.txt_tenure, 24);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.view_line3, 25);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.group_completed_layout, 26);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.group_fail_layout, 27);
    VIEWS_BY_ID.put(com.obdetra.android.R.id.btn_okay_got_it, 28);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public CcTransactionSuccessBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, INCLUDES, VIEWS_BY_ID));
  }
  private CcTransactionSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count given to the superclass. The casts follow the superclass
    // parameter order, so slot numbers appear out of sequence, for example 11, 28, 3, 1.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Barrier) bindings[11]
        , (com.google.android.material.button.MaterialButton) bindings[28]
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (CommonToolbarBinding) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[26]
        , (androidx.constraintlayout.widget.Group) bindings[27]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (android.widget.ScrollView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (android.view.View) bindings[22]
        , (android.view.View) bindings[25]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[14]
        );
    // Registering the toolbar as contained routes its rebind requests through this binding.
    setContainedBinding(this.toolbar);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tag that inflation left on the root layout.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view.
    setRootTag(root);
    // mDirtyFlags is declared further down, but its initializer runs right after super returns and
    // before this call. The value set here is therefore not overwritten.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only nonzero matters, because executeBindings never reads individual bits.
        mDirtyFlags = 2;
    }
    // The toolbar is invalidated too, so its bindings are redone in the same pass.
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
    // A toolbar with pending work counts as pending here, since executeBindings flushes it.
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
    // Runs the toolbar's pending bindings after this binding's own flag is cleared.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change is reported.
    return false;
  }
}
