/*
 * Connects an inflated layout of eight identified views under a root ConstraintLayout to typed
 * fields. The public constructor has ViewDataBinding.mapBindings collect the views into a
 * nine-slot array, and the private constructor casts each slot for the superclass. No variables
 * are bound, so the dirty flags only record whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public class LoanStatementMoreDetailsBindingImpl extends LoanStatementMoreDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the array that mapBindings returns; slot 0 is kept for the root
    // view, which is why the count passed below is 9.
    sViewsWithIds.put(R.id.card_toolbar, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.cl_top, 4);
    sViewsWithIds.put(R.id.img_loan_icon, 5);
    sViewsWithIds.put(R.id.txt_loan_title, 6);
    sViewsWithIds.put(R.id.rv_loan_more_details, 7);
    sViewsWithIds.put(R.id.txt_download_documents, 8);
  }

  public LoanStatementMoreDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no variables or expressions, so running the bindings only clears the pending
      // flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings() true until executeBindings() clears it;
        // requestRebind() then schedules that run.
        mDirtyFlags = 0x1;
    }
    requestRebind();
  }

  private LoanStatementMoreDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (MaterialCardView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[8]
            );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // mapBindings has already read the root's layout tag, so it is cleared here; setRootTag then
    // stores this binding on the root view so it can be looked up from that view.
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
