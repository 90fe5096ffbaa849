/*
 * Binds the EMI conversion screen by locating twenty-two views plus an included common_toolbar
 * layout and passing them to the base class in its constructor order. No values are set on them.
 * The toolbar has its own binding object, held as includedHeader, and each lifecycle call here is
 * forwarded to it. invalidateAll invalidates it, hasPendingBindings asks it, and executeBindings
 * runs its pending bindings after clearing this binding's flags. The dirty-flag word is read and
 * written only while holding this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.obdetra.android.R;

public class ConvertEmiBindingImpl extends ConvertEmiBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Twenty-four slots. setIncludes says the view in slot 0, the root, includes common_toolbar,
    // and that layout's binding is placed in slot 1.
    sIncludes = new IncludedLayouts(24);
    sIncludes.setIncludes(0, 
        new String[] {"common_toolbar"},
        new int[] {1},
        new int[] {R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    // This scroll view id comes from a library's R class rather than the app's own, yet it still
    // maps to slot 2.
    sViewsWithIds.put(com.razorpay.R.id.scrollView, 2);
    sViewsWithIds.put(R.id.txt_emi_calc, 3);
    sViewsWithIds.put(R.id.txt_calculate_your, 4);
    sViewsWithIds.put(R.id.card_amount_details, 5);
    sViewsWithIds.put(R.id.txt_tran_amt_label, 6);
    sViewsWithIds.put(R.id.txt_transaction_amount, 7);
    sViewsWithIds.put(R.id.txt_total_interest_label, 8);
    sViewsWithIds.put(R.id.txt_total_interest, 9);
    sViewsWithIds.put(R.id.txt_processing_fee_label, 10);
    sViewsWithIds.put(R.id.txt_processing_fee, 11);
    sViewsWithIds.put(R.id.cl_monthly_installment, 12);
    sViewsWithIds.put(R.id.txt_monthly_inst_label, 13);
    sViewsWithIds.put(R.id.txt_monthly_installment, 14);
    sViewsWithIds.put(R.id.txt_emi_tenure_title, 15);
    sViewsWithIds.put(R.id.txt_emi_tenure, 16);
    sViewsWithIds.put(R.id.seekbar_emi, 17);
    sViewsWithIds.put(R.id.txt_month_start, 18);
    sViewsWithIds.put(R.id.txt_month_end, 19);
    sViewsWithIds.put(R.id.cl_bottom, 20);
    sViewsWithIds.put(R.id.divider_bottom, 21);
    sViewsWithIds.put(R.id.btn_confirm_tenure, 22);
    sViewsWithIds.put(R.id.group_content, 23);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // runtime flags
  private long mDirtyFlags = -1L;

  public ConvertEmiBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count matches the IncludedLayouts size: the root is at 0, the toolbar binding at 1,
    // and the ids fill 2 to 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar binding's pending work in the same pass, so its views update together with
    // this layout.
    executeBindingsOn(includedHeader);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even when this binding's own flags are clear, a pending change in the toolbar still counts
    // as pending.
    if (this.includedHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated too, so a full refresh reaches its views as well as this layout.
    includedHeader.invalidateAll();
    requestRebind();
  }

  private ConvertEmiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observable local field in the base class, but onFieldChange below ignores
    // every change.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[22]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (app.databinding.CommonToolbarBinding) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.view.View) bindings[21]
        , (androidx.constraintlayout.widget.Group) bindings[23]
        , (android.widget.ScrollView) bindings[2]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    // Records this binding as the container of the toolbar binding, linking the child to its
    // parent.
    this.setContainedBinding(this.includedHeader);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This call must come after super has set includedHeader, because invalidateAll dereferences
    // it.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field triggers a rebind.
    return false;
  }

}
