/*
 * Connects a layout of fourteen id'd views under a LinearLayout root, with no data expressions.
 * mapBindings fills a 15-slot array, the private constructor casts slots 1 to 14 in ascending
 * order for the superclass, and slot 0 stays here as the root. The dirty flag only tracks whether
 * a binding pass is pending: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Concrete binding for the bottomsheet_edit_pan layout.
 */
public class EditPanSheetBindingImpl extends EditPanSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14 must match the order of the superclass parameters, because the constructor
        // reads them in that order. Slot 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.submitButton, 2);
        sViewsWithIds.put(R.id.sheetLayout, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.panInput, 5);
        sViewsWithIds.put(R.id.nameInput, 6);
        sViewsWithIds.put(R.id.panInputLayout, 7);
        sViewsWithIds.put(R.id.nameInputLayout, 8);
        sViewsWithIds.put(R.id.closeIcon, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.titleText, 11);
        sViewsWithIds.put(R.id.captionText, 12);
        sViewsWithIds.put(R.id.helperText, 13);
        sViewsWithIds.put(R.id.bottomDivider, 14);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public EditPanSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover the root plus fourteen ids. The count must be one more than the highest
        // slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private EditPanSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // TextInputEditText at slots 5 and 6 and TextInputLayout at slots 7 and 8 share types in
        // pairs, so swapping either pair compiles but connects panInput and nameInput to each
        // other's fields. A wrong class in any slot throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (android.view.View) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (android.view.View) bindings[14]);
        // Slot 0 is the LinearLayout root. Its tag is cleared before setRootTag stores this
        // binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to data, so this only marks the binding clean until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
