/*
 * Binds a RepaymentOptionsSheet to four text views of a bottom-sheet layout and keeps typed
 * references to its other views, such as radio buttons, a checkbox, the amount input and the done
 * button. setViewModel stores the sheet, sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes a snapshot of the bits, reads the due date text, close amount, next due amount and close
 * label, and formats the two amounts as rupee strings. It then writes all four results to the text
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.galneza.RepaymentOptionsSheet;
import app.util.FormUtilsKt;

public class RepaymentOptionsBottomSheetBindingImpl extends RepaymentOptionsBottomSheetBinding {

  /**
   * No included layouts, so mapBindings creates no nested bindings.
   */
  private static final ViewDataBinding.IncludedLayouts includes =  null;

  /**
   * Maps ids to slots 5 to 29. Slot 0 is the root, and slots 1 to 4 are the four text views whose
   * tags the constructor clears.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.cl_otp_contain, 5);
    viewIdMap.put(R.id.view_hook, 6);
    viewIdMap.put(R.id.txt_title, 7);
    viewIdMap.put(R.id.view_divider, 8);
    viewIdMap.put(R.id.clPayEmi, 9);
    viewIdMap.put(R.id.tvTitle1, 10);
    viewIdMap.put(R.id.radioButton1, 11);
    viewIdMap.put(R.id.clCloseLoan, 12);
    viewIdMap.put(R.id.tvTitle2, 13);
    viewIdMap.put(R.id.radioButton2, 14);
    viewIdMap.put(R.id.clAnotherAmount, 15);
    viewIdMap.put(R.id.radioButton3, 16);
    viewIdMap.put(R.id.tvTitle3, 17);
    viewIdMap.put(R.id.tvSubTitle3, 18);
    viewIdMap.put(R.id.clCloseAmount, 19);
    viewIdMap.put(R.id.guideline2, 20);
    viewIdMap.put(R.id.tvAmount3, 21);
    viewIdMap.put(R.id.edtAmount3, 22);
    viewIdMap.put(R.id.tvSubTitle4, 23);
    viewIdMap.put(R.id.clSCDues, 24);
    viewIdMap.put(R.id.tvTitle4, 25);
    viewIdMap.put(R.id.checkBoxSCDue, 26);
    viewIdMap.put(R.id.radioButtonSCDue, 27);
    viewIdMap.put(R.id.tvError, 28);
    viewIdMap.put(R.id.btn_done, 29);
  }

  // Bit 0x1: viewModel changed; bit 0x2: full invalidation
  private long dirtyFlags = -1L;

  public RepaymentOptionsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 30 is the array length, slots 0 to 29, one past the highest mapped slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includes, viewIdMap));
  }
  private RepaymentOptionsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields; slot 0 goes first to the parent, and the remaining casts follow the
    // parent's parameter order, not slot order.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (MaterialButton) bindings[29]
        , (CheckBox) bindings[26]
        , (ConstraintLayout) bindings[15]
        , (ConstraintLayout) bindings[19]
        , (ConstraintLayout) bindings[12]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[24]
        , (TextInputEditText) bindings[22]
        , (Guideline) bindings[20]
        , (RadioButton) bindings[11]
        , (RadioButton) bindings[14]
        , (RadioButton) bindings[16]
        , (RadioButton) bindings[27]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextInputLayout) bindings[21]
        , (TextView) bindings[28]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[18]
        , (TextView) bindings[23]
        , (TextView) bindings[10]
        , (TextView) bindings[13]
        , (TextView) bindings[17]
        , (TextView) bindings[25]
        , (AppCompatTextView) bindings[7]
        , (View) bindings[8]
        , (View) bindings[6]
        );
    // Clears the tags on the root and on the four text views that executeBindings writes.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.labelTwoText.setTag(null);
    this.closeLabelText.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 and schedules the first pass. That pass runs even with no view model and fills
    // the views from default values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment drops a pending 0x1, which loses nothing because both bits take the same path.
      dirtyFlags = 0x2L;
    }
    requestRebind();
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
  public void setViewModel(RepaymentOptionsSheet viewModel) {
    // Written outside the lock; executeBindings copies it once so a single pass sees one object.
    this.viewModel = viewModel;
    synchronized(this) {
      // OR keeps a pending 0x2 rather than replacing it.
      dirtyFlags |= 0x1L;
    }
    // 11 is this variable's id. setVariable below does not route any id here, so the view model
    // reaches this binding only through this setter.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  /**
   * Pushes the view model's values into the four bound text views whenever the view model
   * changed or everything was invalidated. Without a view model both amounts are formatted
   * from 0.0 and the plain texts are cleared.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setViewModel during binding raises a new bit and
      // causes another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final RepaymentOptionsSheet viewModel = this.viewModel;

    String dueDateNullable1 = null;
    double repaymentCloseAmount3 = 0.0d;
    String viewModelNextDueAmountString = null;
    String closeAmountString = null;
    String viewModelCloseAmountString1 = null;
    double viewModelNextDueAmount2 = 0.0d;
    String viewModelCloseAmountString4 = null;
    String viewModelCloseLabel0 = null;

    // Formatting runs on the raw String.valueOf text. For example, a close amount of 1500.0
    // becomes "1500.0" before formatRupeesOrEmpty is applied.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null view model both amounts stay 0.0, and the due date and close label stay
        // null.
        if (viewModel != null) {
          // read viewModel.getDueDateText()
          dueDateNullable1 = viewModel.getDueDateText();
          // read viewModel.getCloseAmount()
          repaymentCloseAmount3 = viewModel.getCloseAmount();
          // read viewModel.getNextDueAmount()
          viewModelNextDueAmount2 = viewModel.getNextDueAmount();
          // read viewModel.getCloseLabel()
          viewModelCloseLabel0 = viewModel.getCloseLabel();
        }

        // read String.valueOf(viewModel.getCloseAmount())
        viewModelCloseAmountString4 = String.valueOf(repaymentCloseAmount3);
        // read String.valueOf(viewModel.getNextDueAmount())
        viewModelNextDueAmountString = String.valueOf(viewModelNextDueAmount2);

        // read FormUtilsKt.formatRupeesOrEmpty(String.valueOf(viewModel.getCloseAmount()))
        closeAmountString = FormUtilsKt.formatRupeesOrEmpty(viewModelCloseAmountString4);
        // read FormUtilsKt.formatRupeesOrEmpty(String.valueOf(viewModel.getNextDueAmount()))
        viewModelCloseAmountString1 = FormUtilsKt.formatRupeesOrEmpty(viewModelNextDueAmountString);
    }
    // Next due amount goes to titleText, close amount to subtitleText, due date text to
    // labelTwoText and close label to closeLabelText. The view names do not follow the values, so
    // go by these four assignments when changing the layout.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, viewModelCloseAmountString1);
        TextViewBindingAdapter.setText(this.subtitleText, closeAmountString);
        TextViewBindingAdapter.setText(this.labelTwoText, dueDateNullable1);
        TextViewBindingAdapter.setText(this.closeLabelText, viewModelCloseLabel0);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, including 11; callers must use setViewModel directly.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered, so there is never a field change to handle.
    return false;
  }

}
