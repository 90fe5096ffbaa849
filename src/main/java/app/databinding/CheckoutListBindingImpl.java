/*
 * Holds the views of a checkout list screen (a banner with images and texts, a RecyclerView, a
 * shimmer placeholder, and a block with an image, two texts and a button) together with an
 * embedded common toolbar binding, and binds no data of its own. invalidateAll marks this binding
 * and the toolbar dirty, executeBindings clears the flag and runs the toolbar's bindings, and
 * hasPendingBindings reports whether either still has work. The public constructor maps 22 slots
 * from the inflated layout and hands them to the private one, which passes them up as typed views
 * and starts with a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class CheckoutListBindingImpl extends CheckoutListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_VIEWS;

    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * Starts with all bits set; the invalidateAll at the end of construction replaces it with 2.
     */
    private long mDirtyFlags = -1;

    static {
        // Twenty-two slots: slot 0 is the root, which includes common_toolbar into slot 1, and
        // slots 2 to 21 are looked up by id through VIEW_ID_MAP.
        INCLUDED_VIEWS = new ViewDataBinding.IncludedLayouts(
                22);
        INCLUDED_VIEWS.setIncludes(
                0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {R.layout.common_toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.shimmer_layout, 2);
        VIEW_ID_MAP.put(R.id.view1, 3);
        VIEW_ID_MAP.put(R.id.view2, 4);
        VIEW_ID_MAP.put(R.id.view3, 5);
        VIEW_ID_MAP.put(R.id.view4, 6);
        VIEW_ID_MAP.put(R.id.svOrderList, 7);
        VIEW_ID_MAP.put(R.id.cl_banner, 8);
        VIEW_ID_MAP.put(R.id.img_ellipse, 9);
        VIEW_ID_MAP.put(R.id.img_hand, 10);
        VIEW_ID_MAP.put(R.id.txt_instant_cash, 11);
        VIEW_ID_MAP.put(R.id.txt_all_your_cash, 12);
        VIEW_ID_MAP.put(R.id.barrier, 13);
        VIEW_ID_MAP.put(R.id.img_user, 14);
        VIEW_ID_MAP.put(R.id.txt_users, 15);
        VIEW_ID_MAP.put(R.id.rv_checkout, 16);
        VIEW_ID_MAP.put(R.id.clNoOrders, 17);
        VIEW_ID_MAP.put(R.id.ivFibo, 18);
        VIEW_ID_MAP.put(R.id.tvTitle, 19);
        VIEW_ID_MAP.put(R.id.tvSubTitle, 20);
        VIEW_ID_MAP.put(R.id.btnOkay, 21);
    }

    public CheckoutListBindingImpl(DataBindingComponent bindingComponent,@NonNull View root) {
        // The size passed here must exceed the highest mapped slot, 21, or that view would have no
        // place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDED_VIEWS,
                VIEW_ID_MAP));
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Clears the dirty flags and executes the included toolbar's bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing of this binding's own is bound, so the flag is just reset instead of being
            // copied and tested.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(cardToolbar);
    }

    /**
     * Indicates if the layout has pending data binding updates.  When it returns true, layout data
     * has not been updated yet based on variable (observable field) changes.
     *
     * @return {@code true} if data binding updates are pending and {@code false} if there are no
     * pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar keeps this binding pending even after its own flag is cleared.
        if (cardToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks all bindings dirty, invalidates the included toolbar and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the single bit this binding uses; any non-zero value makes hasPendingBindings
            // report true until the next pass.
            mDirtyFlags = 2;
        }
        cardToolbar.invalidateAll();
        requestRebind();
    }

    private CheckoutListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count handed to ViewDataBinding. Slot 0, the root, is not
        // passed up but kept in rootLayout.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Barrier) bindings[13]
                , (com.google.android.material.button.MaterialButton) bindings[21]
                , (app.databinding.CommonToolbarBinding) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
                , (android.widget.ScrollView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
        );
        // Makes the toolbar a contained binding so its rebind requests are routed through this
        // one, then the root's tag is cleared and the binding is attached to the root view.
        this.setContainedBinding(cardToolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Comes last, so every view reference is assigned before a rebind can be requested.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is rejected and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes are never handled.
        return false;
    }

}
