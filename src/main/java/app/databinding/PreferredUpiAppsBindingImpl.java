/*
 * Binds the UPI-apps layout by resolving eight views, slots 0 to 7, into PreferredUpiAppsBinding
 * fields, and keeps slot 0 as the root ConstraintLayout. Nothing is bound to the views. The single
 * dirty flag is set by invalidateAll and cleared by executeBindings, which is all that
 * hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public class PreferredUpiAppsBindingImpl extends PreferredUpiAppsBinding {


    private static final ViewDataBinding.IncludedLayouts includes = null;


    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0, the root, is not
     * listed.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvGreet, 1);

        viewsWithIds.put(R.id.clNameToAnimate, 2);

        viewsWithIds.put(R.id.tvQue, 3);

        viewsWithIds.put(R.id.tvCaption, 4);

        viewsWithIds.put(R.id.tvInstruction, 5);

        viewsWithIds.put(R.id.rvOptions, 6);

        viewsWithIds.put(R.id.img_overlay, 7);

    }


    @NonNull

    private final ConstraintLayout rootLayout7;
    /**
     * The initial -1 reports pending work until the constructor's invalidateAll sets 1 and the
     * first pass clears it.
     */
    private long mDirtyFlags = -1L;


    public PreferredUpiAppsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {

        // Size 8 holds slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));

    }


    @Override

    protected void executeBindings() {

        // With nothing to bind, a pass only clears the flag under the lock.
        synchronized (this) {

            mDirtyFlags = 0;

        }

    }


    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // The return inside the synchronized block reads the flag under the same lock as every
            // write.
            return mDirtyFlags != 0;

        }

    }


    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 1;

        }

        requestRebind();

    }


    private PreferredUpiAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 0 is the observed-field count; the views are passed in the parent constructor's
        // order, starting with slot 2, then slots 7 and 6.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (AppCompatImageView) bindings[7]
                , (RecyclerView) bindings[6]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[3]

        );


        // Slot 0 is kept as the root; its tag is cleared before setRootTag links this binding to
        // the root view.
        this.rootLayout7 = (ConstraintLayout) bindings[0];

        this.rootLayout7.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never mark the binding dirty.
        return false;
    }

}
