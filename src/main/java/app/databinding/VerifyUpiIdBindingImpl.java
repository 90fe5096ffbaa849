/*
 * Binds a layout with a scrolling question area, a list, a text input inside a card, a verify
 * button and an embedded error-message layout. mapBindings fills a 13-entry array in one walk:
 * slots 2 to 12 come from IDs in the static table, while slots 0 and 1 are found through binding
 * tags. The constructor wraps slot 2 in a child ErrorMessageBinding and hands every slot to the
 * base class. The remaining methods only manage a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class VerifyUpiIdBindingImpl extends VerifyUpiIdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 has no entry in this table, so clContainer is reached through its binding tag
        // rather than an ID.
        sViewsWithIds = new SparseIntArray();
        // This ID marks the root of an included layout. It lands in slot 2 and is wrapped by
        // ErrorMessageBinding.bind in the constructor.
        sViewsWithIds.put(R.id.salary_record, 2);
        sViewsWithIds.put(R.id.tvGreet, 3);
        sViewsWithIds.put(R.id.nsvForQuestion, 4);
        sViewsWithIds.put(R.id.tvQue, 5);
        sViewsWithIds.put(R.id.tvCaption, 6);
        sViewsWithIds.put(R.id.rvUpiHandles, 7);
        sViewsWithIds.put(R.id.cvEditPanInput, 8);
        sViewsWithIds.put(R.id.inputLayoutUpi, 9);
        sViewsWithIds.put(R.id.etUpi, 10);
        sViewsWithIds.put(R.id.cvBtnVerifyUpi, 11);
        sViewsWithIds.put(R.id.btnVerifyUpi, 12);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public VerifyUpiIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VerifyUpiIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is wrapped only when present. If the view is missing, the base field gets null
        // instead of bind being called on null.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[12]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[11]
            , (CardView) bindings[8]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[9]
            , (NestedScrollView) bindings[4]
            , (RecyclerView) bindings[7]
            , bindings[2] != null ? ErrorMessageBinding.bind((View) bindings[2]) : null
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[5]
            );
        // Clears tags that mapBindings read while walking the tree, first on clContainer and then
        // on the root.
        this.clContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Declared after the constructor but initialized before its body runs, so the constructor's
     * invalidateAll still sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
            // Any nonzero value marks a pending rebind, because hasPendingBindings only tests
            // against zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
