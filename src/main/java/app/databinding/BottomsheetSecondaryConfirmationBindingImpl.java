/*
 * Binds a bottom-sheet layout to typed fields of its superclass: six views found by id, plus the
 * root. The layout has no variables or observable fields. The constructor maps the view tree once,
 * passes the views to the superclass, records the binding on the root and calls invalidateAll().
 * After that, executeBindings() only clears the dirty state, because there is nothing to write
 * into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class BottomsheetSecondaryConfirmationBindingImpl extends BottomsheetSecondaryConfirmationBinding {
    /**
     * There are no included layouts, so mapBindings() walks only this view tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, which has
     * no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_otp_contain, 1);
        sViewsWithIds.put(R.id.view_hook, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_contain, 4);
        sViewsWithIds.put(R.id.btnPrimary, 5);
        sViewsWithIds.put(R.id.btnSecondary, 6);
    }
    /**
     * Starts with every bit set (-1), so hasPendingBindings() reports true before the first
     * executeBindings().
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
            dirtyFlags = 1;
        }
        requestRebind();
    }


    public BottomsheetSecondaryConfirmationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the highest slot in sViewsWithIds (6) plus one for the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomsheetSecondaryConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[0],
            (MaterialButton) bindings[5],
            (MaterialButton) bindings[6],
            (ConstraintLayout) bindings[1],
            (MaterialTextView) bindings[4],
            (MaterialTextView) bindings[3],
            (View) bindings[2]
            );
        // Clears the layout tag on the root once mapBindings() has used it to locate the view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 with 1 and requests a rebind, so the first pass is scheduled
        // during construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notification never leads to a rebind.
        return false;
    }
}
