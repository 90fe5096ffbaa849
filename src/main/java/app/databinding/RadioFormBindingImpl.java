/*
 * Exposes the views of a payment-amount form as typed fields, with no data variables.
 * sViewsWithIds assigns thirty view ids to slots 1 through 30, mapBindings fills a 31-slot array,
 * and the private constructor casts each slot to the type of the matching superclass parameter.
 * The root layout sits in slot 0 and is held privately. Nothing is bound to data, so the dirty
 * flag is set by invalidateAll and cleared by executeBindings, always under the instance lock, and
 * it only drives hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class RadioFormBindingImpl extends RadioFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each slot number must match the index that the private constructor reads, for example
    // rbgOptionSelection in slot 6 is cast to RadioGroupPlus.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_otp_contain, 1);
    sViewsWithIds.put(R.id.view_hook, 2);
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.txt_description, 4);
    // This id is read from the com.razorpay R class; mapBindings places whichever view carries
    // that id into slot 5.
    sViewsWithIds.put(com.razorpay.R.id.scrollView, 5);
    sViewsWithIds.put(R.id.rbgOptionSelection, 6);
    sViewsWithIds.put(R.id.view_divider, 7);
    sViewsWithIds.put(R.id.clMinimumAmountDue, 8);
    sViewsWithIds.put(R.id.tvMinimumAmountTitle, 9);
    sViewsWithIds.put(R.id.tvMinimumAmount, 10);
    sViewsWithIds.put(R.id.tvMinimumAmountDueDays, 11);
    sViewsWithIds.put(R.id.rbMinimumAmountDue, 12);
    sViewsWithIds.put(R.id.divider_1, 13);
    sViewsWithIds.put(R.id.clTotalAmountDue, 14);
    sViewsWithIds.put(R.id.tvTotalAmountTitle, 15);
    sViewsWithIds.put(R.id.tvTotalAmount, 16);
    sViewsWithIds.put(R.id.tvTotalAmountDueDays, 17);
    sViewsWithIds.put(R.id.rbTotalAmountDue, 18);
    sViewsWithIds.put(R.id.billGeneratedGroup, 19);
    sViewsWithIds.put(R.id.divider_2, 20);
    sViewsWithIds.put(R.id.clCurrentOutstanding, 21);
    sViewsWithIds.put(R.id.rbCurrentOutstanding, 22);
    sViewsWithIds.put(R.id.tvCurrentOutstandingTitle, 23);
    sViewsWithIds.put(R.id.tvCurrentOutstandingAmount, 24);
    sViewsWithIds.put(R.id.divider_3, 25);
    sViewsWithIds.put(R.id.clPayCustomAmount, 26);
    sViewsWithIds.put(R.id.rbPayCustomAmount, 27);
    sViewsWithIds.put(R.id.tvPayCustomAmountTitle, 28);
    sViewsWithIds.put(R.id.tvCustomAmount, 29);
    sViewsWithIds.put(R.id.btn_confirm_amount, 30);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * A value of -1 has all bits set, so a pending bind is reported until invalidateAll runs.
   */
  private long dirtyFlags = -1;
  public RadioFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirty-one slots hold the root at index 0 plus the thirty indexed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private RadioFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order: the first is the group
    // in slot 19 and the second is the confirm button in slot 30. Reordering a line would hand a
    // view to the wrong field, or make the cast fail at runtime.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[19]
        , (com.google.android.material.button.MaterialButton) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[25]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[22]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[12]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[27]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[18]
        , (com.obdetra.android.views.customview.RadioGroupPlus) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[2]
        );
    // Slot 0 is the root view, which the superclass does not keep, so it is held here.
    this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    // setRootTag runs after every field is assigned, so the binding attached to the root is fully
    // set up.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions are evaluated here; the only effect of running this is that
        // hasPendingBindings turns false.
        dirtyFlags = 0;
    }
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
  public void invalidateAll() {
      synchronized(this) {
          // Setting the flag to 1 before requestRebind ensures the scheduled pass sees pending
          // work.
          dirtyFlags = 1;
      }
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist in this layout, so false is returned for any id and any value, null
    // included.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so field changes never ask for a rebind.
    return false;
  }
}
