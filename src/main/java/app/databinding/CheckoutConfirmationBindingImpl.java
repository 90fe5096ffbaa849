/*
 * Drives a checkout confirmation screen that embeds a shared toolbar binding and a terms section;
 * of its four setters, only setInterestRate reaches the views, writing the rate into
 * repaymentDateText. setInterestRate sets dirty bit 0x2 and requests a rebind, invalidateAll sets
 * bit 0x20 and also invalidates the toolbar, and executeBindings consumes both bits before running
 * the toolbar's own pending bindings. Pending state is reported for this binding and the toolbar
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.OrderTenureData;

public class CheckoutConfirmationBindingImpl extends CheckoutConfirmationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    // Fourteen slots: slot 0 includes common_toolbar, whose binding lands in slot 4, while slots 3
    // and 5 to 13 are found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(
      0, new String[] {"common_toolbar"}, new int[] {4}, new int[] {R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutTnc, 3);
    sViewsWithIds.put(R.id.card_how_to_unlock, 5);
    sViewsWithIds.put(R.id.cl_top, 6);
    sViewsWithIds.put(R.id.txt_disbursement_amount_title, 7);
    sViewsWithIds.put(R.id.rvCheckoutConfirmation, 8);
    sViewsWithIds.put(R.id.viewFooter, 9);
    sViewsWithIds.put(R.id.txtAPRInfo, 10);
    sViewsWithIds.put(R.id.txtSanctionBy, 11);
    sViewsWithIds.put(R.id.view_divider, 12);
    sViewsWithIds.put(R.id.btn_complete_transaction, 13);
  }

  public CheckoutConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private CheckoutConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 holds the plain root view of the terms layout and is wrapped with TermsBinding.bind
    // only when present, otherwise null is passed. Slots 1 and 2 are the tagged repayment text and
    // content layout.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (CommonToolbarBinding) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , bindings[3] != null ? TermsBinding.bind((android.view.View) bindings[3]) : null
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (android.view.View) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        );
    // Registers the toolbar as a contained binding, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.toolbar);
    this.contentLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.repaymentDateText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLoanAmount(final String Value) {
    // Stores the value only; no dirty bit is set and no rebind is requested.
    loanAmount = Value;
  }

  @Override
  public void setRepaymentDate(final String Value) {
    repaymentDate = Value;
  }

  @Override
  public void setInterestRate(final String Value) {
    interestRate = Value;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // Publishes the change for the interest-rate property before the rebind is scheduled.
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void setTenure(final OrderTenureData Value) {
    orderTenure = Value;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a setInterestRate call arriving mid-pass schedules
      // another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String interestRate = this.interestRate;

    // 0x2: interest rate changed, 0x20: full rebind requested
    if ((dirtyFlags & 0x22L) != 0) {
      // Example: after setInterestRate("12%") the flags hold 0x2, the 0x22 mask matches and the
      // text view shows 12%; a pass with neither bit set leaves the text untouched.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repaymentDateText, interestRate);
    }
    // Runs on every pass, even when no bit of this binding was set, so pending toolbar updates are
    // flushed along with the parent.
    executeBindingsOn(toolbar);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A dirty toolbar counts as pending even when this binding's own flags are clear.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, since bit 0x20 alone makes executeBindings refresh the text.
      dirtyFlags = 0x20L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ignores all variable ids; values reach this binding only through the typed setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
