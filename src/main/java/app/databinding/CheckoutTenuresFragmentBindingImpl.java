/*
 * Turns the inflated checkout tenure layout, with its included common toolbar, into typed view
 * fields; it binds no variables. The public constructor has mapBindings walk the view tree into a
 * 21-slot array. INCLUDES puts the toolbar binding in slot 1 and VIEWS_WITH_IDS puts each view
 * that has an id in slots 2 to 20. The private constructor then casts each slot into the base
 * class. mDirtyFlags holds this binding's own pending state, and each invalidate, pending check
 * and execute call is also passed on to the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;

 public class CheckoutTenuresFragmentBindingImpl extends CheckoutTenuresFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The size 21 must match the count given to mapBindings; the root is slot 0 and holds the
        // toolbar include.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {R.layout.common_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.shimmer_layout, 2);
        VIEWS_WITH_IDS.put(R.id.view1, 3);
        VIEWS_WITH_IDS.put(R.id.view2, 4);
        VIEWS_WITH_IDS.put(R.id.view3, 5);
        VIEWS_WITH_IDS.put(R.id.view5, 6);
        VIEWS_WITH_IDS.put(com.razorpay.R.id.scroll_view, 7);
        VIEWS_WITH_IDS.put(R.id.card_select_amount, 8);
        VIEWS_WITH_IDS.put(R.id.txt_selected_amount, 9);
        VIEWS_WITH_IDS.put(R.id.img_merchant, 10);
        VIEWS_WITH_IDS.put(R.id.btn_save, 11);
        VIEWS_WITH_IDS.put(R.id.ed_amount, 12);
        VIEWS_WITH_IDS.put(R.id.barrier, 13);
        VIEWS_WITH_IDS.put(R.id.card_choose_tenure, 14);
        VIEWS_WITH_IDS.put(R.id.txt_choose_tenure, 15);
        VIEWS_WITH_IDS.put(R.id.txt_choose_highest_tenure, 16);
        VIEWS_WITH_IDS.put(R.id.rv_tenure, 17);
        VIEWS_WITH_IDS.put(R.id.view_divider, 18);
        VIEWS_WITH_IDS.put(R.id.btn_complete_transaction, 19);
        VIEWS_WITH_IDS.put(R.id.groupMain, 20);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
     /**
      * Every bit starts set, so hasPendingBindings reports true until executeBindings first clears
      * it.
      */
     private long mDirtyFlags = -1L;
    public CheckoutTenuresFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, INCLUDES, VIEWS_WITH_IDS));
    }
    private CheckoutTenuresFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout, or construction throws
        // ClassCastException; arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (Barrier) bindings[13], (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[11], (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[8], (app.databinding.CommonToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12], (Group) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10], (RecyclerView) bindings[17]
            , (ScrollView) bindings[7], (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9], (View) bindings[3]
            , (View) bindings[4], (View) bindings[5]
            , (View) bindings[6], (View) bindings[18]
            );
        // Makes the toolbar a child of this binding so its rebind requests go through this
        // binding.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }
     @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // Nothing is bound here, so after the flags are cleared the only work left is the
        // toolbar's pending bindings.
        executeBindingsOn(this.toolbar);
    }
     @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; a pending change in the toolbar alone is enough to
        // return true.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
     @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks this binding pending; the toolbar is invalidated too before
            // one rebind is requested.
            this.mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variable id is accepted, so every call reports it unhandled.
  return false;
 }

 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
 }
}
