/*
 * Binding for a bottom sheet layout whose eight views are mapped into slots and cast into
 * superclass fields; it binds no data. mDirtyFlags is changed only under the instance lock. It
 * marks a pending rebind, which executeBindings() simply clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class BottomsheetNpsRatingBindingImpl extends BottomsheetNpsRatingBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps the binding pending until the first executeBindings(); the constructor's
     * invalidateAll() then replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.cl_otp_contain, 1);
        sViewsWithIds.put(R.id.view_hook, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.rv_rating, 4);
        sViewsWithIds.put(R.id.txt_rating_low, 5);
        sViewsWithIds.put(R.id.txt_rating_high, 6);
        sViewsWithIds.put(R.id.btn_submit_feedback, 7);

    }

    public BottomsheetNpsRatingBindingImpl( DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BottomsheetNpsRatingBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order; e.g. slot 6 (txt_rating_high) is passed
        // before slot 5 (txt_rating_low).
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.google.android.material.button.MaterialButton) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (android.view.View) bindings[2]);
        this.rootView.setTag(null);
        setRootTag(root);
        // Comes after super() and setRootTag(), so the rebind it requests sees every field
        // assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // The layout has no variables, so none is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
