/*
 * Binds a long form layout of employment, relationship, work address and salary inputs. It has no
 * variables or observable fields, so binding only tracks a pending-rebind flag. The constructor
 * maps 45 slots from the view tree and wraps three included sub-layouts in their own binding
 * classes when their views exist. It then passes the typed views to the base class, clears the
 * mapping tags and invalidates. invalidateAll schedules a rebind, and executeBindings only clears
 * the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class WorkAddressSalaryBindingImpl extends WorkAddressSalaryBinding {

    /**
     * Null because the included sub-layouts are found by id as plain views and bound in the
     * constructor, not declared as includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootContainer;
    @NonNull
    private final ConstraintLayout footerContainer;
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public WorkAddressSalaryBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // A slot count of 45 spans index 0 to 44, the highest index in the id table (btnSubmit).
        // Indices 0, 1 and 2 are not in that table, so they are filled from the views' binding
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, WorkAddressSalaryBindingImpl.sIncludes, WorkAddressSalaryBindingImpl.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty; executeBindings later resets this 1 to 0.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private WorkAddressSalaryBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // Slots 3, 4 and 5 hold the included error-message, shimmer and loading views. Each view
        // is wrapped by its own binding's bind method only if it was found; otherwise the base
        // class receives null for that binding, so code using those bindings must handle null. The
        // 0 is the observed-field count, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0, (objects[3] != null) ? ErrorMessageBinding.bind((View) objects[3]) : null, (MaterialButton) objects[26], (MaterialButton) objects[18], (MaterialButton) objects[25], (MaterialButton) objects[20], (MaterialButton) objects[16], (MaterialButton) objects[17], (MaterialButton) objects[24], (MaterialButton) objects[19], (MaterialButton) objects[44], (MaterialButton) objects[27], (ConstraintLayout) objects[13], (ConstraintLayout) objects[15], (ConstraintLayout) objects[7], (ConstraintLayout) objects[23], (ConstraintLayout) objects[21], (ConstraintLayout) objects[40], (ConstraintLayout) objects[2], (TextInputEditText) objects[39], (TextInputEditText) objects[31], (TextInputEditText) objects[33], (TextInputEditText) objects[35], (TextInputEditText) objects[43], (TextInputEditText) objects[37], (FloatingActionButton) objects[6], (TextInputLayout) objects[42], (TextInputLayout) objects[38], (TextInputLayout) objects[30], (TextInputLayout) objects[32], (TextInputLayout) objects[34], (TextInputLayout) objects[36], (objects[5] != null) ? ContentLayoutBinding.bind((View) objects[5]) : null, (NestedScrollView) objects[8], (LinearProgressIndicator) objects[10], (objects[4] != null) ? IncludedShimmerBinding.bind((View) objects[4]) : null, (View) objects[12], (RelativeLayout) objects[9], (AppCompatTextView) objects[11], (AppCompatTextView) objects[14], (AppCompatTextView) objects[22], (AppCompatTextView) objects[41], (MaterialTextView) objects[29], (MaterialTextView) objects[28]);
        // addressLayout and the two containers below reached the array through their mapping tags,
        // which have no further use, so each tag is cleared.
        this.addressLayout.setTag((Object) null);
        (this.rootContainer = (ConstraintLayout) objects[0]).setTag((Object) null);
        (this.footerContainer = (ConstraintLayout) objects[1]).setTag((Object) null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // A static initializer runs when the class is initialized, before any constructor. Its
        // place after the constructors therefore doesn't matter, and the id table is filled before
        // the public constructor reads it.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.addressValidationErrorMsg, 3);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.shimmer, 4);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.loadingView, 5);
        // Each later id takes the next slot up to 44. The constructor's casts rely on these exact
        // slots, so reordering or removing an entry requires changing the matching cast.
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.fabOption, 6);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.clPostPanOneContainer, 7);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.nsvPostPanOne, 8);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.temp, 9);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.progressIndicator, 10);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.tvBasicDetail, 11);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.stroke1, 12);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.clEmpTypeContainer, 13);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.tvEmpType, 14);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.clEmploymentContainer, 15);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.btnSalaried, 16);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.btnSelfEmp, 17);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.btnDoctor, 18);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.btnStudent, 19);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.btnOther, 20);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.clRelationTypeContainer, 21);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.tvRelationType, 22);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.clRelationContainer, 23);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.btnSingle, 24);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.btnMarried, 25);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.btnDivorced, 26);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.btnWidowed, 27);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.tvWorkAddr, 28);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.tvSearchWorkAddress, 29);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.inputLayoutCompanyName, 30);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.etCompanyName, 31);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.inputLayoutCompleteAddress, 32);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.etCompleteAddress, 33);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.inputLayoutOfficeArea, 34);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.etOfficeArea, 35);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.inputLayoutPincode, 36);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.etWorkPincode, 37);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.inputLayoutCity, 38);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.etCity, 39);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.clSalaryContainer, 40);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.tvSalary, 41);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.ilSalary, 42);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.etSalary, 43);
        WorkAddressSalaryBindingImpl.sViewsWithIds.put(R.id.btnSubmit, 44);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change here ever requests a rebind.
        return false;
    }
}
