/*
 * Holds typed references to the nine views of a layout that binds no variables, filled once in the
 * constructor from the slots mapBindings returns. A single dirty-flag long, read and written under
 * the binding's own lock, records whether a rebind is pending. invalidateAll sets that flag and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class FingerprintBindingImpl extends FingerprintBinding {

    /**
     * null because this layout declares no includes, so every slot comes from the ID map.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_INDEXES;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 1, so the
     * binding counts as pending from creation.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Slot 0 is reserved for the root ConstraintLayout, so IDs start at 1. The array size of
        // 10 in the public constructor is one past the highest slot, 9.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(com.obdetra.android.R.id.card_toolbar, 1);
        VIEW_INDEXES.put(com.obdetra.android.R.id.img_back, 2);
        VIEW_INDEXES.put(com.obdetra.android.R.id.txt_title, 3);
        VIEW_INDEXES.put(com.obdetra.android.R.id.txt_fingerprint_title, 4);
        VIEW_INDEXES.put(com.obdetra.android.R.id.switch_fingerprint, 5);
        VIEW_INDEXES.put(com.obdetra.android.R.id.txt_fingerprint_description, 6);
        VIEW_INDEXES.put(com.obdetra.android.R.id.img_fingerprint, 7);
        VIEW_INDEXES.put(com.obdetra.android.R.id.btn_add_another, 8);
        VIEW_INDEXES.put(com.obdetra.android.R.id.btn_done, 9);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public FingerprintBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings returns the 10-element array that the private constructor unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDES, VIEW_INDEXES));
    }

    private FingerprintBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 8 comes first and
        // slot 3 last. A cast that does not match the view in its slot throws ClassCastException
        // here.
        super(bindingComponent, view, 0
                , (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (MaterialCardView) bindings[1],
                (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[7], (SwitchCompat) bindings[5]
                , (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view after the root layout's tag was cleared above.
        this.setRootTag(view);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
