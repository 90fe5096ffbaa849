/*
 * Binds a card layout with a header row, several texts, three images, a divider and a button.
 * mapBindings fills a 12-entry array, with slots 1 to 11 found by ID and slot 0 holding the root,
 * and the private constructor casts the slots into base-class fields. No expressions or variables
 * exist, so the dirty flag is the only state and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class VkycItemBindingImpl extends VkycItemBinding  {

    /**
     * No include tags need child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.img_user_icon, 3);
        sViewsWithIds.put(R.id.txt_user, 4);
        sViewsWithIds.put(R.id.txt_know_more, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
        sViewsWithIds.put(R.id.tvHeader, 7);
        sViewsWithIds.put(R.id.tvSubHeader, 8);
        sViewsWithIds.put(R.id.img_cash, 9);
        sViewsWithIds.put(R.id.img_round, 10);
        sViewsWithIds.put(R.id.btn_complete_now, 11);
    }

    /**
     * All bits are set until the constructor's invalidateAll changes the value to 1.
     */
    private long mDirtyFlags = -1L;

    public VkycItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slot 0 for the root plus slots 1 to 11 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private VkycItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed after slot 1 as a ConstraintLayout, so the root must be a
        // ConstraintLayout. Argument order follows the base constructor, not the slot numbers.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[11]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (View) bindings[6]
        );
        // Clears the tag that mapBindings read, then setRootTag attaches this binding to root.
        this.clContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only after executeBindings has reset the flag to zero.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
