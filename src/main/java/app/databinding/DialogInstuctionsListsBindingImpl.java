/*
 * Shows one String in the header text view of a dialog layout. The constructors have mapBindings
 * fill a six-slot view array, pass the views to the superclass and mark everything dirty.
 * setInstructions marks bit 0 and invalidateAll sets bit 1. executeBindings takes and clears those
 * bits under the instance lock before it rewrites the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class DialogInstuctionsListsBindingImpl extends DialogInstuctionsListsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 2 to 5 are found by view id; slot 0 (the root) and slot 1 (the header) have no entry
     * here and are found through their tags.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.cl_otp_contain, 2);
        viewIdToIndex.put(R.id.view_hook, 3);
        viewIdToIndex.put(R.id.rvBody, 4);
        viewIdToIndex.put(R.id.btnOkay, 5);
    }
    /**
     * -1L has bits 0 and 1 set, so the first executeBindings() would write the header even with no call to
     * setInstructions.
     */
    private long dirtyFlags = -1L;



    public DialogInstuctionsListsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdToIndex));
    }

    /**
     * Stores the value before setting bit 0, so a following executeBindings() reads the new text.
     */
    @Override
    public void setInstructions(String instructions) {
        this.instructions = instructions;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under one lock means a setInstructions call that lands afterwards
        // sets bit 0 again and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: the flags are 2 after construction and setInstructions makes them 3; 3 & 0x3 is
        // non-zero, so the header is rewritten and the flags end at 0.
        String instructions = this.instructions;
        // rebind the header when the instructions changed or everything was invalidated
        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(headerText, instructions);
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
            // Assigns instead of ORing, which drops a pending bit 0; bit 1 still falls inside the
            // 0x3 mask, so the header is rewritten.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private DialogInstuctionsListsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (MaterialButton) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (MaterialTextView) bindings[1]
                , (View) bindings[3]);
        this.containerLayout.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // Sets bit 1 after all fields are assigned, so the first executeBindings() writes headerText.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the header text can be set only through setInstructions.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
