/*
 * Binds a refer-to-earn dashboard card without data variables. mapBindings fills eleven slots from
 * the root. Nine views go to the superclass constructor, slot 10 is stored in an inherited field
 * here, and slot 0 becomes the local rootView. The remaining code only tracks a synchronized dirty
 * flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class ItemDashReferToEarnBindingImpl extends ItemDashReferToEarnBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_refer_to_earn, 1);
        sViewsWithIds.put(R.id.txt_refer_to_earn_contain, 2);
        sViewsWithIds.put(R.id.img_refer_earn, 3);
        sViewsWithIds.put(R.id.img_round, 4);
        sViewsWithIds.put(R.id.btn_refer_now, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.group_refer_earn, 7);
        sViewsWithIds.put(R.id.shimmer_container, 8);
        sViewsWithIds.put(R.id.card_shimmer, 9);
        sViewsWithIds.put(R.id.txtReferAmount, 10);
    }
    /**
     * All 64 bits are set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootView;

    public ItemDashReferToEarnBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in slot 0 and ten mapped views in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemDashReferToEarnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order. Slots 0 and 10
        // are absent from this list and are handled just below.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Slot 10 is not a parameter of the superclass constructor, so the inherited field is
        // assigned directly from the mapped array.
        this.txtReferAmount = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // setRootTag stores this binding on the root so it can be looked up from the view;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag is the entire rebind. Afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 alone is enough to make hasPendingBindings() return true until executeBindings() runs.
            mDirtyFlags = 1;
        }
        requestRebind();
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
