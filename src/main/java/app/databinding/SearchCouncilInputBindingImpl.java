/*
 * Binds a layout with no variables and exposes nine identified views as typed superclass fields.
 * The public constructor maps 10 slots with the id table, and the private one casts each slot to
 * its widget type, tags the root and calls invalidateAll. dirtyFlags starts at -1, is set to 1 by
 * invalidateAll and is reset to 0 by executeBindings. hasPendingBindings reads it under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class SearchCouncilInputBindingImpl extends SearchCouncilInputBinding {

    /**
     * Assigned null in the static block because this layout includes no nested binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 keeps the binding pending from construction until its first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.nsvForQuestion, 2);
        sViewsWithIds.put(R.id.clToAnimate, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.cvSearchHome, 5);
        sViewsWithIds.put(R.id.inputLayoutAddress, 6);
        sViewsWithIds.put(R.id.etCouncilName, 7);
        sViewsWithIds.put(R.id.btnConfirm, 8);
        sViewsWithIds.put(R.id.img_overlay, 9);
    }

    public SearchCouncilInputBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 10 slots: the root at index 0 and the ids at 1 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10,
             sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags change; with no variables there is nothing to push into the views.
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
            // 1 is bit 0, the single flag listed in the mapping below; requestRebind schedules the
            // pass that clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private SearchCouncilInputBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {

        super(bindingComponent, root, 0,
              (MaterialButton) bindings[8],             // btnConfirm
              (ConstraintLayout) bindings[3],           // clToAnimate
              (CardView) bindings[5],                   // cvSearchHome
              (TextInputEditText) bindings[7],          // etCouncilName
              (AppCompatImageView) bindings[9],         // img_overlay
              (TextInputLayout) bindings[6],            // inputLayoutAddress
              (NestedScrollView) bindings[2],           // nsvForQuestion
              (MaterialTextView) bindings[1],           // tvGreet
              (MaterialTextView) bindings[4]);          // tvQue

        // Slot 0 is the root, which is not in the id table; its layout tag is cleared before
        // setRootTag attaches this binding to it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

/* flag mapping
    flag 0 (0x1L): null
flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

}
