/*
 * Holds the view references of a checkout details screen (cards, buttons, a RecyclerView, a
 * ScrollView, a shimmer placeholder and plain views) plus an embedded common toolbar binding, but
 * binds no data of its own. Its dirty flags only record that a pass is due: invalidateAll sets
 * them and invalidates the toolbar, executeBindings clears them and runs the toolbar's bindings,
 * and hasPendingBindings reports either one being dirty. The constructor maps 21 slots from the
 * inflated layout, passes them to the parent as typed views and starts with a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class CheckoutDetailsBindingImpl extends CheckoutDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Slot 0 includes common_toolbar into slot 1, and slots 2 to 20 are resolved by id through
        // VIEW_INDEXES. The count 21 must match the size given to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES.setIncludes(0,
                new String[]{"common_toolbar"},
                new int[]{1}, new int[]{com.obdetra.android.R.layout.common_toolbar});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(com.obdetra.android.R.id.shimmer_layout, 2);
        VIEW_INDEXES.put(com.obdetra.android.R.id.view1, 3);
        VIEW_INDEXES.put(com.obdetra.android.R.id.view2, 4);
        VIEW_INDEXES.put(com.obdetra.android.R.id.view3, 5);
        VIEW_INDEXES.put(com.obdetra.android.R.id.view5, 6);
        // This id is read from another package's R class, so the scroll view in the layout must
        // carry that exact id, or slot 7 stays null.
        VIEW_INDEXES.put(com.razorpay.R.id.scroll_view, 7);
        VIEW_INDEXES.put(com.obdetra.android.R.id.card_select_amount, 8);
        VIEW_INDEXES.put(com.obdetra.android.R.id.txt_selected_amount, 9);
        VIEW_INDEXES.put(com.obdetra.android.R.id.img_merchant, 10);
        VIEW_INDEXES.put(com.obdetra.android.R.id.btn_save, 11);
        VIEW_INDEXES.put(com.obdetra.android.R.id.ed_amount, 12);
        VIEW_INDEXES.put(com.obdetra.android.R.id.barrier, 13);
        VIEW_INDEXES.put(com.obdetra.android.R.id.card_choose_tenure, 14);
        VIEW_INDEXES.put(com.obdetra.android.R.id.txt_choose_tenure, 15);
        VIEW_INDEXES.put(com.obdetra.android.R.id.txt_choose_highest_tenure, 16);
        VIEW_INDEXES.put(com.obdetra.android.R.id.rv_tenure, 17);
        VIEW_INDEXES.put(com.obdetra.android.R.id.txt_apply_promo_code, 18);
        VIEW_INDEXES.put(com.obdetra.android.R.id.view_divider, 19);
        VIEW_INDEXES.put(com.obdetra.android.R.id.btn_complete_transaction, 20);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so the flags are simply reset rather than copied and tested.
            dirtyFlags = 0;
        }
        // The toolbar's pending bindings are executed on every pass, which keeps it in step with
        // this binding.
        ViewDataBinding.executeBindingsOn(cardToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Falls through to the toolbar, so a dirty child keeps the pair reported as pending.
        return cardToolbar.hasPendingBindings() || false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the only bit this binding uses; any non-zero value marks it pending until
            // the next executeBindings.
            dirtyFlags = 2;
        }
        cardToolbar.invalidateAll();
        requestRebind();
    }

    public CheckoutDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21,
                INCLUDES, VIEW_INDEXES));
    }

    private CheckoutDetailsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the local field count passed to ViewDataBinding. Slot 0, the root layout, is
        // not passed up but kept in rootLayout.
        super(bindingComponent, view, 1
                , (Barrier) bindings[13], (MaterialButton) bindings[20], (MaterialButton) bindings[11],
                (MaterialCardView) bindings[14], (MaterialCardView) bindings[8],
                (CommonToolbarBinding) bindings[1], (AppCompatTextView) bindings[12],
                (ShapeableImageView) bindings[10], (RecyclerView) bindings[17], (ScrollView) bindings[7],
                (ShimmerFrameLayout) bindings[2], (MaterialButton) bindings[18],
                (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[9], (View) bindings[3], (View) bindings[4],
                (View) bindings[5], (View) bindings[6], (View) bindings[19]);

        // Links the toolbar as a contained binding, so its rebind requests go through this
        // binding.
        this.setContainedBinding(cardToolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // binding invalidated
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is rejected and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
