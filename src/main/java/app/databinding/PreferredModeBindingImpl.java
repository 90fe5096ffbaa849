/*
 * Binds the preferred-mode layout by resolving its eight views, slots 0 to 7, into
 * PreferredModeBinding fields; no variables or expressions are bound. invalidateAll sets the
 * single dirty flag and requests a rebind. executeBindings only clears that flag, so
 * hasPendingBindings becomes false after the first pass.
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

public class PreferredModeBindingImpl extends PreferredModeBinding {


    private static final ViewDataBinding.IncludedLayouts includes = null;


    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0, the root, is absent
     * here and is read separately in the constructor.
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

    private final ConstraintLayout rootLayout8;
    /**
     * The initial -1 makes the binding report pending work; the constructor's invalidateAll lowers
     * it to 1 until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;


    public PreferredModeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {

        // The array size 8 holds slots 0 to 7.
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


    private PreferredModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 0 is the count of observed fields, which matches onFieldChange returning false; the
        // views follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (AppCompatImageView) bindings[7]
                , (RecyclerView) bindings[6]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[3]

        );


        // Slot 0 is the root ConstraintLayout; its tag is cleared before setRootTag links this
        // binding to the root view.
        this.rootLayout8 = (ConstraintLayout) bindings[0];

        this.rootLayout8.setTag(null);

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
        return false;
    }

}
