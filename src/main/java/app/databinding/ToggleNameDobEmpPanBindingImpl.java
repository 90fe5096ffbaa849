/*
 * Binds a form layout of three text fields, six buttons and an included layout. mapBindings
 * collects the views into a 29-slot array; the private constructor casts slots 2 to 28 into the
 * superclass constructor and keeps slots 0 and 1 as two ConstraintLayouts of its own. Slot 2 is
 * wrapped by TermsBinding.bind and passed as null when that view is absent. The only state is a
 * dirty flag guarded by the object's lock: invalidateAll sets it and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class ToggleNameDobEmpPanBindingImpl extends ToggleNameDobEmpPanBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so the included view is found by its id in the map
        // below and bound by hand in the constructor.
        sIncludes = null;
        // Slots run from 2 to 28, giving the size 29 passed to mapBindings; slots 0 and 1 are
        // absent from the map and are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbSoftRejectionConsent, 2);
        sViewsWithIds.put(R.id.fabOption, 3);
        sViewsWithIds.put(R.id.nsvPrePan, 4);
        sViewsWithIds.put(R.id.temp, 5);
        sViewsWithIds.put(R.id.progressIndicator, 6);
        sViewsWithIds.put(R.id.tvBasicDetail, 7);
        sViewsWithIds.put(R.id.stroke1, 8);
        sViewsWithIds.put(R.id.clNameContainer, 9);
        sViewsWithIds.put(R.id.tvQueName, 10);
        sViewsWithIds.put(R.id.ilFirstName, 11);
        sViewsWithIds.put(R.id.etFirstName, 12);
        sViewsWithIds.put(R.id.ilLastName, 13);
        sViewsWithIds.put(R.id.etLastName, 14);
        sViewsWithIds.put(R.id.clDobContainer, 15);
        sViewsWithIds.put(R.id.tvDob, 16);
        sViewsWithIds.put(R.id.ilDob, 17);
        sViewsWithIds.put(R.id.etDob, 18);
        sViewsWithIds.put(R.id.tvYourAge, 19);
        sViewsWithIds.put(R.id.clEmpTypeContainer, 20);
        sViewsWithIds.put(R.id.tvEmpType, 21);
        sViewsWithIds.put(R.id.clEmploymentContainer, 22);
        sViewsWithIds.put(R.id.btnSalaried, 23);
        sViewsWithIds.put(R.id.btnSelfEmp, 24);
        sViewsWithIds.put(R.id.btnDoctor, 25);
        sViewsWithIds.put(R.id.btnStudent, 26);
        sViewsWithIds.put(R.id.btnOther, 27);
        sViewsWithIds.put(R.id.btnSubmit, 28);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout secondaryLayout;
    /**
     * The initial -1 sets every bit, so a pending pass is reported even before invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    public ToggleNameDobEmpPanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ToggleNameDobEmpPanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. Six MaterialButtons and three TextInputEditTexts
        // are passed back to back, so swapping two indices of the same type still compiles and
        // binds the wrong view to a field.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (bindings[2] != null) ? TermsBinding.bind((View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            );
        // Slots 0 and 1 are kept only here; clearing their tags removes the markers mapBindings
        // used to locate them.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        // Registers this binding on the root view, after which the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so a pass only resets the flag that hasPendingBindings reads.
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only zero versus nonzero is read in this class, so this value simply marks a pass as
            // pending; requestRebind then schedules executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change requests a rebind.
        return false;
    }

}
