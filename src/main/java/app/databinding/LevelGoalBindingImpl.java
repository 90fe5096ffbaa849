/*
 * Binding for a goal row: a ConstraintLayout root with a description text, a linear progress
 * indicator and a progress text, found through the three ids in sViewsWithIds. Nothing is bound to
 * data, so the private constructor only hands the mapped views to the base class and clears the
 * root tag. The dirty-flag methods form the minimal cycle. invalidateAll, run once from the
 * constructor, sets bit 0 and requests a rebind; executeBindings resets the flag;
 * hasPendingBindings is true between those two.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class LevelGoalBindingImpl extends LevelGoalBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGoalDescription, 1);
        sViewsWithIds.put(R.id.progressBarSecondary, 2);
        sViewsWithIds.put(R.id.tvGoalProgress, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LevelGoalBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is root slot 0 plus the highest mapped index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LevelGoalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearProgressIndicator) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
        );
        // The root is kept in its own field; super receives only slots 1 to 3.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
