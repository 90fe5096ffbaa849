/*
 * Binds the offline statement upload form: greeting and question text, three upload slots (each
 * with a logo, label, close icon and month text), an error line, password and bank name inputs, a
 * confirm button, and a loading view bound through its own layout binding. The constructor maps
 * the inflated tree into a 35-slot array, casts each slot to the type the superclass expects,
 * clears the tags on the two unnamed layouts and schedules a rebind. No variables or observed
 * fields exist, so a rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class OfflineUploadStatementBindingImpl extends OfflineUploadStatementBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
     * mapBindings places those two layouts from their tags. The order of the constructor
     * arguments, not the slot order, decides which superclass field gets each view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.obdetra.android.R.id.loadingView, 2);
        sViewsWithIds.put(com.obdetra.android.R.id.tvGreet, 3);
        sViewsWithIds.put(com.obdetra.android.R.id.clNameToAnimate, 4);
        sViewsWithIds.put(com.obdetra.android.R.id.tvQue, 5);
        sViewsWithIds.put(com.obdetra.android.R.id.tvCaption, 6);
        sViewsWithIds.put(com.obdetra.android.R.id.cvInput, 7);
        sViewsWithIds.put(com.obdetra.android.R.id.tvQue1, 8);
        sViewsWithIds.put(com.obdetra.android.R.id.stroke, 9);
        sViewsWithIds.put(com.obdetra.android.R.id.selectionView, 10);
        sViewsWithIds.put(com.obdetra.android.R.id.uploadView1, 11);
        sViewsWithIds.put(com.obdetra.android.R.id.viewUpload1, 12);
        sViewsWithIds.put(com.obdetra.android.R.id.ivLogo1, 13);
        sViewsWithIds.put(com.obdetra.android.R.id.tvUpload1, 14);
        sViewsWithIds.put(com.obdetra.android.R.id.ivClose1, 15);
        sViewsWithIds.put(com.obdetra.android.R.id.tvMonth1, 16);
        sViewsWithIds.put(com.obdetra.android.R.id.uploadView2, 17);
        sViewsWithIds.put(com.obdetra.android.R.id.viewUpload2, 18);
        sViewsWithIds.put(com.obdetra.android.R.id.ivLogo2, 19);
        sViewsWithIds.put(com.obdetra.android.R.id.tvUpload2, 20);
        sViewsWithIds.put(com.obdetra.android.R.id.ivClose2, 21);
        sViewsWithIds.put(com.obdetra.android.R.id.tvMonth2, 22);
        sViewsWithIds.put(com.obdetra.android.R.id.uploadView3, 23);
        sViewsWithIds.put(com.obdetra.android.R.id.viewUpload3, 24);
        sViewsWithIds.put(com.obdetra.android.R.id.ivLogo3, 25);
        sViewsWithIds.put(com.obdetra.android.R.id.tvUpload3, 26);
        sViewsWithIds.put(com.obdetra.android.R.id.ivClose3, 27);
        sViewsWithIds.put(com.obdetra.android.R.id.tvMonth3, 28);
        sViewsWithIds.put(com.obdetra.android.R.id.tvError, 29);
        sViewsWithIds.put(com.obdetra.android.R.id.inputLayoutPassword, 30);
        sViewsWithIds.put(com.obdetra.android.R.id.edtPassword, 31);
        sViewsWithIds.put(com.obdetra.android.R.id.input_layout_bank_name, 32);
        sViewsWithIds.put(com.obdetra.android.R.id.etBankName, 33);
        sViewsWithIds.put(com.obdetra.android.R.id.btnConfirm, 34);
    }

    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 0x1; either way,
     * hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout secondaryLayout;

    public OfflineUploadStatementBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private OfflineUploadStatementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The size passed to mapBindings must stay one more than the highest slot read here (34),
        // or these casts would index past the array. The loading view at slot 2 is wrapped with
        // ContentLayoutBinding.bind when it was found and passed as null otherwise, so that
        // superclass field can be null.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[34]
            , (NestedScrollView) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (TextInputEditText) bindings[31]
            , (TextInputEditText) bindings[33]
            , (TextInputLayout) bindings[32]
            , (TextInputLayout) bindings[30]
            , (ImageView) bindings[15]
            , (ImageView) bindings[21]
            , (ImageView) bindings[27]
            , (ImageView) bindings[13]
            , (ImageView) bindings[19]
            , (ImageView) bindings[25]
            , bindings[2] != null ? ContentLayoutBinding.bind((View) bindings[2]) : null
            , (ConstraintLayout) bindings[10]
            , (View) bindings[9]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[29]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[16]
            , (MaterialTextView) bindings[22]
            , (MaterialTextView) bindings[28]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[14]
            , (MaterialTextView) bindings[20]
            , (MaterialTextView) bindings[26]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[24]
            );
        // Slot 0 is the root and slot 1 a second layout without an id; neither has a superclass
        // field, so they are kept here and their mapping tags are cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryLayout = (ConstraintLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so executing only clears the pending state.
        synchronized(this) {
                this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own flags decide the answer.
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
            // The value only has to be nonzero; no code here tests individual bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so a caller setting a variable learns it was not accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass gets a count of 0), so a change never
        // triggers a rebind.
        return false;
    }
}
