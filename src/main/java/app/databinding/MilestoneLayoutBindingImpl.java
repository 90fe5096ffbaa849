/*
 * Holds view references for a layout with a name text, a coin icon and count, a RecyclerView and a
 * button, and binds no data. The public constructor maps six slots, with slot 0 the root
 * ConstraintLayout, and the private constructor casts slots 1 to 5 into superclass fields. Its
 * dirty flag only tracks whether a rebind was requested: invalidateAll sets it to 1 and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public class MilestoneLayoutBindingImpl extends MilestoneLayoutBinding {


    private static final ViewDataBinding.IncludedLayouts includes = null;


    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // These indices must match the casts in the private constructor and stay below the array
        // size of 6 passed to mapBindings.
        viewsWithIds.put(R.id.tvMilestoneName, 1);
        viewsWithIds.put(R.id.ivCoin, 2);
        viewsWithIds.put(R.id.tvCoinNumbers, 3);
        viewsWithIds.put(R.id.rvEMINumber, 4);
        viewsWithIds.put(R.id.btn_continue, 5);
    }


    @NonNull

    private final ConstraintLayout rootLayout;
    /**
     * All bits are set so that hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;



    public MilestoneLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));

    }


    @Override

    protected void executeBindings() {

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


    private MilestoneLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 0 is the number of observable fields this binding watches; there are none, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]

        );


        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
