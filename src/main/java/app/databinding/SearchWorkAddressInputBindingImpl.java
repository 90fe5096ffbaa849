/*
 * Binds a form layout with no variables, and exposes thirty-two views plus a nested
 * ErrorMessageBinding as superclass fields. The public constructor maps 34 slots. The private one
 * wraps slot 2 in ErrorMessageBinding, casts the other slots, clears the tags on clMap and the
 * root, tags the root and invalidates. mDirtyFlags is the only local state: invalidateAll sets it
 * to 1, executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class SearchWorkAddressInputBindingImpl extends SearchWorkAddressInputBinding {

    /**
     * Null: slot 2 is not declared as an include here, so the constructor binds it itself through
     * ErrorMessageBinding.bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids cover slots 2 to 33; slot 1 is not listed, so mapBindings fills it by the view's
        // binding tag rather than from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressValidationErrorMsg, 2);
        sViewsWithIds.put(R.id.tvGreet, 3);
        sViewsWithIds.put(R.id.nsvForQuestion, 4);
        sViewsWithIds.put(R.id.tvQue, 5);
        sViewsWithIds.put(R.id.tvCaption, 6);
        sViewsWithIds.put(R.id.cvSearchWork, 7);
        sViewsWithIds.put(R.id.inputLayoutAddress, 8);
        sViewsWithIds.put(R.id.etWorkAddress, 9);
        sViewsWithIds.put(R.id.cvShortInput, 10);
        sViewsWithIds.put(R.id.clShortInputContainer, 11);
        sViewsWithIds.put(R.id.tvLabel1, 12);
        sViewsWithIds.put(R.id.ivEditShortWorkAddress, 13);
        sViewsWithIds.put(R.id.stroke1, 14);
        sViewsWithIds.put(R.id.tvCompanyName, 15);
        sViewsWithIds.put(R.id.tvAddress, 16);
        sViewsWithIds.put(R.id.cvLongInput, 17);
        sViewsWithIds.put(R.id.clLongAddressContainer, 18);
        sViewsWithIds.put(R.id.tvLabel2, 19);
        sViewsWithIds.put(R.id.tvSearchWorkAddress, 20);
        sViewsWithIds.put(R.id.stroke2, 21);
        sViewsWithIds.put(R.id.inputLayoutCompanyName, 22);
        sViewsWithIds.put(R.id.etCompanyName, 23);
        sViewsWithIds.put(R.id.inputLayoutFloorNo, 24);
        sViewsWithIds.put(R.id.etCompleteAddress, 25);
        sViewsWithIds.put(R.id.inputLayoutOfficeArea, 26);
        sViewsWithIds.put(R.id.etOfficeArea, 27);
        sViewsWithIds.put(R.id.inputLayoutPincode, 28);
        sViewsWithIds.put(R.id.etWorkPincode, 29);
        sViewsWithIds.put(R.id.inputLayoutCity, 30);
        sViewsWithIds.put(R.id.etCity, 31);
        sViewsWithIds.put(R.id.btnSaveWorkAddress, 32);
        sViewsWithIds.put(R.id.img_overlay, 33);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public SearchWorkAddressInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: the root at 0, slot 1 for the tagged ConstraintLayout, and 2 to 33 from the id
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private SearchWorkAddressInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds a plain view from the id table. It is wrapped in an ErrorMessageBinding
        // only when present; otherwise the superclass receives null.
        super(bindingComponent, root, 0
            , bindings[2] != null ? ErrorMessageBinding.bind((View) bindings[2]) : null
            , (MaterialButton) bindings[32]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (CardView) bindings[17]
            , (CardView) bindings[7]
            , (CardView) bindings[10]
            , (TextInputEditText) bindings[31]
            , (TextInputEditText) bindings[23]
            , (TextInputEditText) bindings[25]
            , (TextInputEditText) bindings[27]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[29]
            , (AppCompatImageView) bindings[33]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[30]
            , (TextInputLayout) bindings[22]
            , (TextInputLayout) bindings[24]
            , (TextInputLayout) bindings[26]
            , (TextInputLayout) bindings[28]
            , (ShapeableImageView) bindings[13]
            , (NestedScrollView) bindings[4]
            , (View) bindings[14]
            , (View) bindings[21]
            , (MaterialTextView) bindings[16]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[15]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[12]
            , (MaterialTextView) bindings[19]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[20]
            );
        // The clMap field is assigned by super from the arguments above, and its tag is cleared
        // here as the root's is below.
        this.clMap.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Declared below the constructor, but Java runs this initializer right after super and before
     * the rest of the constructor body. invalidateAll's value of 1 is therefore not overwritten,
     * and all bits set reads as pending until then.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since with no variables no view is written.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 only; requestRebind schedules executeBindings, which clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected because there are no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so changes never trigger a rebind.
        return false;
    }
}
