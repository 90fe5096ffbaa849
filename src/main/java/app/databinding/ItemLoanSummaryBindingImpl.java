/*
 * Binds the loan summary item layout to fields but has no variables. The constructor maps eight
 * views, passes seven of them to the superclass and schedules one rebind. executeBindings() only
 * clears the dirty flags, so a rebind changes no view. setVariable() rejects every variable id and
 * onFieldChange() ignores every field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class ItemLoanSummaryBindingImpl extends ItemLoanSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slot 0 is kept for the root, so these ids
     * fill slots 1 through 7.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.cl_otp_contain, 1);
        viewIdToIndex.put(R.id.view_hook, 2);
        viewIdToIndex.put(R.id.txt_title, 3);
        viewIdToIndex.put(R.id.txt_content_first, 4);
        viewIdToIndex.put(R.id.txt_content_second, 5);
        viewIdToIndex.put(R.id.txt_contact_number, 6);
        viewIdToIndex.put(R.id.btn_submit, 7);
    }
    /**
     * -1L sets every bit, so hasPendingBindings() reports pending work until executeBindings() first clears it.
     */
    private long dirtyFlags = -1L;



    public ItemLoanSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 8 slots: the seven mapped ids plus the root at index 0. includes is
        // null, so no included layout is bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdToIndex));
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No values are bound, so running the bindings only marks this binding clean.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings() return true. Bit 0 is the only bit this class uses.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ItemLoanSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable local fields, which is why
        // onFieldChange() never has work to do.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (View) bindings[2]);
        // The root's tag is cleared before setRootTag ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that this layout accepts no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
