/*
 * Binds the salary question layout: a greeting, a scrolling question, a card holding a salary text
 * field and confirm button, an overlay image, and two included layouts for an income-consent
 * checkbox and an error message. The constructor casts the plain views and wraps the two included
 * slots in their own bindings when present. The binding also keeps a question-and-answer value set
 * through setQueAns. A pending flag is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.QueAnsList;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class SalaryInputLayoutBindingImpl extends SalaryInputLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Has no initializer, so it is zero until the constructor sets it to -1.
   */
  private long pendingFlags;

  static {
    // The table is filled in a local variable and then published to the static field. Slot 1 has
    // no entry here, yet it is read below as the root child ConstraintLayout.
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.cbIncomeConsent, 2);
    viewsWithIds.put(R.id.salary_record, 3);
    viewsWithIds.put(R.id.tvGreet, 4);
    viewsWithIds.put(R.id.nsvForQuestion, 5);
    viewsWithIds.put(R.id.tvQue, 6);
    viewsWithIds.put(R.id.cvInput, 7);
    viewsWithIds.put(R.id.inputLayoutSalary, 8);
    viewsWithIds.put(R.id.etSalary, 9);
    viewsWithIds.put(R.id.btnConfirmSalary, 10);
    viewsWithIds.put(R.id.img_overlay, 11);
    sViewsWithIds = viewsWithIds;
  }

  public SalaryInputLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root at 0 plus ids up to slot 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private SalaryInputLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 and 3 are included layouts, so each is wrapped with its own binding's bind method
    // when found and passed as null when absent. For example, if slot 3 is empty the parent gets a
    // null error-message binding instead of a view.
    super(bindingComponent, root, 0, (MaterialButton) bindings[10], bindings[2] != null ? TermsBinding.bind((View) bindings[2]) : null, (ConstraintLayout) bindings[1], (CardView) bindings[7], (TextInputEditText) bindings[9], (AppCompatImageView) bindings[11], (TextInputLayout) bindings[8], (NestedScrollView) bindings[5], bindings[3] != null ? ErrorMessageBinding.bind((View) bindings[3]) : null, (MaterialTextView) bindings[4], (MaterialTextView) bindings[6]);
    // Set after super returns, because field state is assigned only once the parent constructor
    // has finished.
    this.pendingFlags = -1L;
    this.rootView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the mapping tag on the root layout held in slot 0.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Issued after every field is set, so the scheduled rebind sees a complete binding.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.pendingFlags = 0L;
    } 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Zero means the last invalidateAll has already been followed by executeBindings.
      if (this.pendingFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value 2 only needs to be nonzero to read as pending.
      this.pendingFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  public void setQueAns(QueAnsList QueAns) {
    // Only stores the value; it neither sets a dirty flag nor requests a rebind.
    this.m_queAns = QueAns;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so the question-and-answer value is never set through this path.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
