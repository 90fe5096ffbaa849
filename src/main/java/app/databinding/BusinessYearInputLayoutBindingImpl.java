/*
 * Binds a question screen to superclass fields with no bound variables; a year is entered through
 * a date field, a select button and a NumberPicker. Slot 0, the root, is kept here in a field
 * named root, because the superclass constructor does not take it. Construction maps eleven slots,
 * clears the root's layout tag, records the binding on the root view and calls invalidateAll().
 * After that, executeBindings() only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class BusinessYearInputLayoutBindingImpl extends BusinessYearInputLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout root;
    /**
     * -1 keeps a pass pending until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.nsvForQuestion, 2);
        sViewsWithIds.put(R.id.clToAnimate, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.btnSelectDate, 5);
        sViewsWithIds.put(R.id.cvDateInput, 6);
        sViewsWithIds.put(R.id.inputLayoutDate, 7);
        sViewsWithIds.put(R.id.edDateField, 8);
        sViewsWithIds.put(R.id.yearPicker, 9);
        sViewsWithIds.put(R.id.img_overlay, 10);

    }

    public BusinessYearInputLayoutBindingImpl( DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: ten ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BusinessYearInputLayoutBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 must be a NumberPicker in the layout, or the cast throws ClassCastException.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.cardview.widget.CardView) bindings[6], (com.google.android.material.textfield.TextInputEditText) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (com.google.android.material.textfield.TextInputLayout) bindings[7], (androidx.core.widget.NestedScrollView) bindings[2], (com.google.android.material.textview.MaterialTextView) bindings[1], (com.google.android.material.textview.MaterialTextView) bindings[4], (android.widget.NumberPicker) bindings[9]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // this.root is the field, the ConstraintLayout from slot 0.
        this.root.setTag(null);
        // The unqualified root here is the View parameter, not the field, because the parameter
        // shadows it.
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; nothing is written into views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero value, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }
}
