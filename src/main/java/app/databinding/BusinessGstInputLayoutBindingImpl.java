/*
 * Binds a question screen to superclass fields with no bound variables: a salary-style input
 * field, an error text, confirm and skip buttons and an overlay image. The superclass constructor
 * takes the thirteen views found by id but not the root, so this class keeps slot 0 itself in
 * rootLayout. Construction maps fourteen slots, stores them, tags the root and schedules a first
 * pass. After that, the dirty flag only records whether executeBindings(), which clears it, still
 * has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class BusinessGstInputLayoutBindingImpl extends BusinessGstInputLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table for slots 1 to 13; slot 0, the root, has no entry.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.tvGreet, 1);
        viewIdToIndex.put(R.id.nsvForQuestion, 2);
        viewIdToIndex.put(R.id.clToAnimate, 3);
        viewIdToIndex.put(R.id.tvQue, 4);
        viewIdToIndex.put(R.id.tvCaption, 5);
        viewIdToIndex.put(R.id.cvInput, 6);
        viewIdToIndex.put(R.id.inputLayoutSalary, 7);
        viewIdToIndex.put(R.id.etSalary, 8);
        viewIdToIndex.put(R.id.tvError, 9);
        viewIdToIndex.put(R.id.btnConfirmSalary, 10);
        viewIdToIndex.put(R.id.btnSkip, 11);
        viewIdToIndex.put(R.id.img_overlay, 12);
        viewIdToIndex.put(R.id.ctaGroup, 13);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending before any pass.
     */
    private long dirtyFlags = -1L;

    public BusinessGstInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: thirteen ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdToIndex));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views carry bound expressions, so the pass only clears the flag, under the lock
            // shared with invalidateAll().
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings() true until executeBindings() runs.
            dirtyFlags = 1L;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    private BusinessGstInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order; slot 11 is cast
        // to AppCompatTextView, while slot 10 is a MaterialButton.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (ConstraintLayout) bindings[3]
                , (Group) bindings[13]
                , (CardView) bindings[6]
                , (TextInputEditText) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (TextInputLayout) bindings[7]
                , (NestedScrollView) bindings[2]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[9]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[4]);
        // Assigned after super() returns; as the field is final, it must be set before the
        // constructor ends.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root once mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once all fields are set, replacing -1 with 1 and requesting a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change triggers a rebind.
        return false;
    }
}
