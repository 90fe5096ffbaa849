/*
 * Binding for a bottom sheet layout that exposes its views but binds no data. The public
 * constructor has mapBindings fill a seven-slot array, and the private one casts those slots into
 * the superclass fields. dirtyFlags only records whether a rebind is pending, since
 * executeBindings() sets nothing on any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public class BottomsheetComputationalDetailBindingImpl extends BottomsheetComputationalDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root layout,
     * so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_otp_contain, 1);
        sViewsWithIds.put(R.id.view_hook, 2);
        sViewsWithIds.put(R.id.tvHeader, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.rvDetails, 5);
        sViewsWithIds.put(R.id.btn_okay_got_it, 6);
    }
    /**
     * -1 sets every bit, so the binding reports pending work until the first executeBindings().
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


    public BottomsheetComputationalDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root slot plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomsheetComputationalDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position, so each id's number must match the cast here; e.g. slot 6
        // (btn_okay_got_it) must be a MaterialButton or construction throws ClassCastException.
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[0],
            (MaterialButton) bindings[6],
            (ConstraintLayout) bindings[1],
            (RecyclerView) bindings[5],
            (AppCompatTextView) bindings[3],
            (View) bindings[2],
            (View) bindings[4]
            );
        // Clears the tag that marked the root view for mapping.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
