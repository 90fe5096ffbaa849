/*
 * Builds the binding for a layout of ten mapped views that has no variables. The public
 * constructor maps the root to slot 0 and nine ids to slots 1 to 9. The private constructor then
 * casts each slot and passes it to SuspendReasonsBinding in that constructor's parameter order.
 * The shimmer slot is wrapped in its own AddressSearchBinding instead of being cast. The dirty
 * flag starts at -1, becomes 1 when the constructor calls invalidateAll, and drops to 0 in
 * executeBindings, which is what hasPendingBindings reports. The methods touch the flag only under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds a layout with 10 view slots and no bound variables.
 */
public class SuspendReasonsBindingImpl extends SuspendReasonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1, the shimmer, is wrapped with AddressSearchBinding.bind. All other views are cast
        // directly.
        sViewsWithIds.put(R.id.shimmer, 1);
        sViewsWithIds.put(R.id.ivDismiss, 2);
        sViewsWithIds.put(R.id.clNameToAnimate, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.tvCaption, 5);
        sViewsWithIds.put(R.id.nested_scroll_view, 6);
        sViewsWithIds.put(R.id.rvReasons, 7);
        sViewsWithIds.put(R.id.btnConfirm, 8);
        sViewsWithIds.put(R.id.nsv, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Starts with every bit set, so a pass is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public SuspendReasonsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root at 0 plus indices 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SuspendReasonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order: btnConfirm in slot 8 comes
        // first, and slot 9 (nsv) is cast to Group. When slot 1 is absent, null is passed instead
        // of calling bind on a null view.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[8]
                , (ConstraintLayout) bindings[3]
                , (ShapeableImageView) bindings[2]
                , (NestedScrollView) bindings[6]
                , (Group) bindings[9]
                , (RecyclerView) bindings[7]
                , bindings[1] != null ? AddressSearchBinding.bind((View) bindings[1]) : null
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[4]
        );
        // The superclass gets no index 0, so the root is kept here.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so app code sees the view
        // untagged.
        this.mRootLayout.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist; clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is rejected and the caller learns that
        // nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever marks this binding
        // dirty.
        return false;
    }
}
