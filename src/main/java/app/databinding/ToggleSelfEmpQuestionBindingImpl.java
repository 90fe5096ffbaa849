/*
 * Binds a long form layout of six text fields, three buttons and a shimmer placeholder.
 * mapBindings walks the view tree into a 39-slot array. The private constructor casts slots 1 to
 * 38 into the superclass constructor, wraps slot 2 as an IncludedShimmerBinding, and keeps slot 0
 * as the root. With no variables or observed fields, the only state is a dirty flag under the
 * object's lock that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class ToggleSelfEmpQuestionBindingImpl extends ToggleSelfEmpQuestionBinding  {

    /**
     * Null because the one included view, slot 2, is found by id and bound by hand with
     * IncludedShimmerBinding.bind.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 2 to 38 are taken here, so the size passed to mapBindings is 39; for example
        // R.id.btnSubmit sits at 38, the highest slot, and R.id.shimmer at 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.shimmer, 2);
        viewsWithIds.put(R.id.fabOption, 3);
        viewsWithIds.put(R.id.clBusinessQueContainer, 4);
        viewsWithIds.put(R.id.nsvSelpEmp, 5);
        viewsWithIds.put(R.id.temp, 6);
        viewsWithIds.put(R.id.progressIndicator, 7);
        viewsWithIds.put(R.id.tvBasicDetail, 8);
        viewsWithIds.put(R.id.stroke1, 9);
        viewsWithIds.put(R.id.clBusinessTypeContainer, 10);
        viewsWithIds.put(R.id.tvBusinessType, 11);
        viewsWithIds.put(R.id.ilBusinessType, 12);
        viewsWithIds.put(R.id.etBusinessType, 13);
        viewsWithIds.put(R.id.clBusinessPanContainer, 14);
        viewsWithIds.put(R.id.tvBusinessPan, 15);
        viewsWithIds.put(R.id.ilBusinessPan, 16);
        viewsWithIds.put(R.id.etBusinessPan, 17);
        viewsWithIds.put(R.id.clSalaryContainer, 18);
        viewsWithIds.put(R.id.tvSalary, 19);
        viewsWithIds.put(R.id.ilSalary, 20);
        viewsWithIds.put(R.id.etSalary, 21);
        viewsWithIds.put(R.id.clBusinessYearContainer, 22);
        viewsWithIds.put(R.id.tvBusinessYear, 23);
        viewsWithIds.put(R.id.etBusinessYear, 24);
        viewsWithIds.put(R.id.clGstContainer, 25);
        viewsWithIds.put(R.id.tvGst, 26);
        viewsWithIds.put(R.id.ilGst, 27);
        viewsWithIds.put(R.id.etGst, 28);
        viewsWithIds.put(R.id.clBusinessNatureContainer, 29);
        viewsWithIds.put(R.id.tvBusinessNature, 30);
        viewsWithIds.put(R.id.ilBusinessNature, 31);
        viewsWithIds.put(R.id.etBusinessNature, 32);
        viewsWithIds.put(R.id.clBusinessPlaceTypeContainer, 33);
        viewsWithIds.put(R.id.tvBusinessPlaceType, 34);
        viewsWithIds.put(R.id.clBusinessPlaceType, 35);
        viewsWithIds.put(R.id.btnOwned, 36);
        viewsWithIds.put(R.id.btnRented, 37);
        viewsWithIds.put(R.id.btnSubmit, 38);
    }
    /**
     * Slot 0 of the array; the other views are held in superclass fields.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = -1;

    public ToggleSelfEmpQuestionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 39-slot array from the view tree, then delegates to the private constructor
        // that casts and distributes it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, includes, viewsWithIds));
    }
    private ToggleSelfEmpQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is absent from the id map, so the TextInputLayout cast from it comes from the
        // layout's binding tag. Six TextInputEditTexts, six TextInputLayouts and eight
        // AppCompatTextViews are passed in runs, so a swapped index of the same type still
        // compiles and binds the wrong view.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[36]
                , (com.google.android.material.button.MaterialButton) bindings[37]
                , (com.google.android.material.button.MaterialButton) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputEditText) bindings[32]
                , (com.google.android.material.textfield.TextInputEditText) bindings[17]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[24]
                , (com.google.android.material.textfield.TextInputEditText) bindings[28]
                , (com.google.android.material.textfield.TextInputEditText) bindings[21]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[31]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[27]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[7]
                , bindings[2] != null ? IncludedShimmerBinding.bind((View) bindings[2]) : null
                , (android.view.View) bindings[9]
                , (android.widget.RelativeLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        );
        // layoutFour is a superclass field, so its tag can only be cleared after the super call
        // assigns it; clearing tags removes the markers mapBindings used to find tagged views.
        this.layoutFour.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from there.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }
    // The layout binds no expressions, so executing only clears the dirty flag.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Returning inside the synchronized block still releases the lock on exit.
            dirtyFlags = 0L;
            return;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending; requestRebind is called after the
                // lock is released and schedules executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means the flag was set by invalidateAll, or is still the initial -1, and has
            // not yet been cleared by executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; false tells the caller nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

}
