/*
 * Maps the views of a sheet layout into the fields of SalaryInputSheetBinding and tracks whether a
 * rebind is pending. The public constructor lets mapBindings fill a ten-slot array from the id
 * table. The private constructor then casts each slot in the superclass's parameter order, wraps
 * slot 3 in a TermsBinding, tags the root and marks the binding dirty. With no variables,
 * executeBindings only clears the flag that invalidateAll sets, and hasPendingBindings reports
 * whether that flag is nonzero.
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
 * Concrete binding for the bottomsheet_salary_input layout.
 */
public class SalaryInputSheetBindingImpl extends SalaryInputSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 1 because the constructor reads the layout root from slot 0. The highest
        // slot, 9, is why the array size is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.btnConfirmSalary, 2);
        // The constructor wraps the view at this slot as a TermsBinding rather than keeping it as
        // a plain view.
        sViewsWithIds.put(R.id.cbIncomeConsent, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.etSalary, 5);
        sViewsWithIds.put(R.id.inputLayout, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.subtitleText, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public SalaryInputSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root at 0 and the nine mapped ids at 1 to 9, so mapping another id
        // needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SalaryInputSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. A layout view of another type throws
        // ClassCastException here. If slot 3 is absent, a null is passed instead of a binding.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (bindings[3] != null) ? app.databinding.TermsBinding.bind((View) bindings[3]) : null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.view.View) bindings[9]);
        // Slot 0 is the LinearLayout root. Clearing its tag drops the marker mapBindings read, and
        // setRootTag then links this binding to root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pending rebind, since executeBindings reads no bits.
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
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag changes no view.
            mDirtyFlags = 0;
        }
    }
}
