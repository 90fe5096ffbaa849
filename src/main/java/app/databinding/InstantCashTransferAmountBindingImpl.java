/*
 * Binds the instant-cash amount screen. Eighteen slots are filled from the view tree and handed to
 * the base class as typed fields, with the included toolbar as a nested binding and the shimmer
 * container wrapped by BindingViewHelper. No expressions are bound, so each pass only clears the
 * dirty flags and runs the toolbar's pending bindings. invalidateAll and hasPendingBindings
 * forward to the toolbar in the same way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class InstantCashTransferAmountBindingImpl extends InstantCashTransferAmountBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    // The 18 slots hold the root at 0, the shimmer container at 1, the toolbar include at 2 and
    // the ids at 3 to 17. The toolbar sits at 2 because setIncludes names that slot.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {2}, new int[] {R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shimmer_view_container, 1);
    // Slot 3 is filled only by a view whose id equals this value from the razorpay library's R
    // class.
    sViewsWithIds.put(com.razorpay.R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.card_select_amount, 4);
    sViewsWithIds.put(R.id.txt_selected_amount, 5);
    sViewsWithIds.put(R.id.img_edit_amount, 6);
    sViewsWithIds.put(R.id.btn_save, 7);
    sViewsWithIds.put(R.id.ed_amount, 8);
    sViewsWithIds.put(R.id.ivInfo, 9);
    sViewsWithIds.put(R.id.barrier, 10);
    sViewsWithIds.put(R.id.card_choose_tenure, 11);
    sViewsWithIds.put(R.id.txt_choose_tenure, 12);
    sViewsWithIds.put(R.id.txt_choose_highest_tenure, 13);
    sViewsWithIds.put(R.id.rv_tenure, 14);
    sViewsWithIds.put(R.id.txt_apply_promo_code, 15);
    sViewsWithIds.put(R.id.view_divider, 16);
    sViewsWithIds.put(R.id.btn_choose_tenure, 17);
  }

  public InstantCashTransferAmountBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the included toolbar's bindings as part of this pass. The flags are cleared first, so a
    // request made during the call starts another pass.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    if(toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit sits above the one bit kept for the local field counted in the super
        // call.
        mDirtyFlags = 0x2;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  private InstantCashTransferAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
            , (Barrier) bindings[10]
            , (MaterialButton) bindings[17]
            , (MaterialButton) bindings[7]
            , (MaterialCardView) bindings[11]
            , (MaterialCardView) bindings[4]
            , (CommonToolbarBinding) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[9]
            , (RecyclerView) bindings[14]
            , (NestedScrollView) bindings[3]
            , bindings[1] != null ? BindingViewHelper.bind((View) bindings[1]) : null
            , (MaterialButton) bindings[15]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[5]
            , (View) bindings[16]
            );
    // Makes the toolbar binding a child, so its rebind requests go through this binding.
    this.setContainedBinding(this.toolbarBinding);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    // Starts with a full rebind, so the first pass also runs the toolbar's bindings.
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
