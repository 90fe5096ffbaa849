/*
 * Binds a bottom sheet layout that has no variables. The public constructor maps the view tree
 * into an eight-slot array using the static id-to-index table. The private constructor then hands
 * the typed views to the base binding, tags the root and invalidates. The dirty flag is guarded by
 * this object's lock: invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it and has nothing else to do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class ListBottomSheetBindingImpl extends ListBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 0 is taken by the root layout, so the ids are numbered 1 to 7; the size 8 passed
        // to mapBindings must stay one more than the highest index here.
        sViewsWithIds.put(R.id.cl_otp_contain, 1);
        sViewsWithIds.put(R.id.view_hook, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_down_payment_title, 4);
        sViewsWithIds.put(R.id.txt_down_payment, 5);
        sViewsWithIds.put(R.id.rv_payment_mode, 6);
        sViewsWithIds.put(R.id.btn_make_payment, 7);
    }

    public ListBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not index order; for
        // example the button at index 7 comes second. A swapped index either fails its cast or
        // binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Clears the root layout's tag once it has been read into the array; setRootTag then
        // records this binding on the root view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Starts the first binding pass, so hasPendingBindings reports work right after
        // construction.
        invalidateAll();
    }

    // marks everything dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() report pending work until executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // whether any dirty flag is still set
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // clears the dirty flags; this layout has nothing to bind
    @Override
    protected void executeBindings() {
        // Cleared under the same lock that invalidateAll() and hasPendingBindings() use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for any id, because this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
