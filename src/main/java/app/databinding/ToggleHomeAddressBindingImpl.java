/*
 * Binds a form layout of text fields and option buttons. mapBindings walks the inflated tree into
 * a 33-slot array, and the private constructor casts each slot to its widget type and hands it to
 * the superclass, except three slots that are wrapped as included-layout bindings. Slots 0 to 2
 * are not in the id map, so mapBindings fills them from the layout's binding tags; slots 0 and 1
 * are kept here as root and container. There are no variables or observed fields, so a single
 * dirty flag marks a pending pass: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class ToggleHomeAddressBindingImpl extends ToggleHomeAddressBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        // Slots run from 3 to 32, which is why the size passed to mapBindings is 33; for example
        // R.id.btnSubmit is slot 32, the last one.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.addressValidationErrorMsg, 3);
        viewIdMap.put(R.id.cbSoftRejectionConsent, 4);
        viewIdMap.put(R.id.loadingView, 5);
        viewIdMap.put(R.id.fabOption, 6);
        viewIdMap.put(R.id.nsvPostPanTwo, 7);
        viewIdMap.put(R.id.temp, 8);
        viewIdMap.put(R.id.progressIndicator, 9);
        viewIdMap.put(R.id.tvBasicDetail, 10);
        viewIdMap.put(R.id.stroke1, 11);
        viewIdMap.put(R.id.tvLabel2, 12);
        viewIdMap.put(R.id.tvSearchHomeAddress, 13);
        viewIdMap.put(R.id.inputLayoutCompleteAddress, 14);
        viewIdMap.put(R.id.etCompleteAddress, 15);
        viewIdMap.put(R.id.inputLayoutFlatNo, 16);
        viewIdMap.put(R.id.etFlatNo, 17);
        viewIdMap.put(R.id.inputLayoutArea, 18);
        viewIdMap.put(R.id.etArea, 19);
        viewIdMap.put(R.id.inputLayoutPincode, 20);
        viewIdMap.put(R.id.etPincode, 21);
        viewIdMap.put(R.id.inputLayoutCity, 22);
        viewIdMap.put(R.id.etCity, 23);
        viewIdMap.put(R.id.clResidenceTypeContainer, 24);
        viewIdMap.put(R.id.tvResidenceType, 25);
        viewIdMap.put(R.id.clResidenceContainer, 26);
        viewIdMap.put(R.id.btnOwned, 27);
        viewIdMap.put(R.id.btnRented, 28);
        viewIdMap.put(R.id.btnCompanyProvided, 29);
        viewIdMap.put(R.id.btnWithParents, 30);
        viewIdMap.put(R.id.btnPayingGuest, 31);
        viewIdMap.put(R.id.btnSubmit, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true from construction until
     * the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    
    public ToggleHomeAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, includedLayouts, viewIdMap));
    }
    // included layouts may be absent in some configurations, so they are bound only when present
    private ToggleHomeAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 are handed to ErrorMessageBinding, TermsBinding and
        // ContentLayoutBinding rather than cast; every other slot is cast, so a view whose class
        // no longer matches its cast throws ClassCastException during construction.
        super(bindingComponent, root, 0, (bindings[3] != null) ? ErrorMessageBinding.bind((android.view.View) bindings[3]) : null, ((com.google.android.material.button.MaterialButton) bindings[29]), ((com.google.android.material.button.MaterialButton) bindings[27]), ((com.google.android.material.button.MaterialButton) bindings[31]), ((com.google.android.material.button.MaterialButton) bindings[28]), ((com.google.android.material.button.MaterialButton) bindings[32]), ((com.google.android.material.button.MaterialButton) bindings[30]), (bindings[4] != null) ? TermsBinding.bind((android.view.View) bindings[4]) : null, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[26]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[24]), ((com.google.android.material.textfield.TextInputEditText) bindings[19]), ((com.google.android.material.textfield.TextInputEditText) bindings[23]), ((com.google.android.material.textfield.TextInputEditText) bindings[15]), ((com.google.android.material.textfield.TextInputEditText) bindings[17]), ((com.google.android.material.textfield.TextInputEditText) bindings[21]), ((com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]), ((com.google.android.material.textfield.TextInputLayout) bindings[18]), ((com.google.android.material.textfield.TextInputLayout) bindings[22]), ((com.google.android.material.textfield.TextInputLayout) bindings[14])
            , ((com.google.android.material.textfield.TextInputLayout) bindings[16]), ((com.google.android.material.textfield.TextInputLayout) bindings[20]), (bindings[5] != null) ? ContentLayoutBinding.bind((android.view.View) bindings[5]) : null, ((androidx.core.widget.NestedScrollView) bindings[7]), ((com.google.android.material.progressindicator.LinearProgressIndicator) bindings[9]), ((android.view.View) bindings[11]), ((android.widget.RelativeLayout) bindings[8]), ((androidx.appcompat.widget.AppCompatTextView) bindings[10]), ((com.google.android.material.textview.MaterialTextView) bindings[12]), ((androidx.appcompat.widget.AppCompatTextView) bindings[25])
            , ((com.google.android.material.textview.MaterialTextView) bindings[13])
            );
        // residenceLayout is a superclass field, so its tag can only be cleared after the super
        // call has assigned it; clearing tags here and below removes the markers mapBindings used
        // to find the views.
        this.residenceLayout.setTag(null);
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.containerLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
        this.containerLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the object's lock because hasPendingBindings and
        // executeBindings read or clear it under the same lock; requestRebind runs after the lock
        // is released.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; no code here tests individual bits, so the 1
            // set by invalidateAll and the initial -1 behave the same.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted; every id returns false, telling the caller nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
