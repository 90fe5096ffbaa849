/*
 * Binds one preferred-mode item layout: its nine views, slots 0 to 8, are resolved by mapBindings
 * and handed to PreferredModeItemBinding. Slot 0, a ConstraintLayout, is passed as the last
 * constructor argument and is not kept in a separate field. No values are bound, and the dirty
 * flag only lets hasPendingBindings report true from invalidateAll until executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.textview.MaterialTextView;

public class PreferredModeItemBindingImpl extends PreferredModeItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set so work is reported pending; the constructor's invalidateAll
     * replaces it with 1.
     */
    private long dirtyFlags = -1;

    public PreferredModeItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 holds slots 0 to 8; sViewsWithIds is filled by the static block at the end when
        // the class is initialised, which happens before any constructor runs.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PreferredModeItemBindingImpl(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {

        // The 0 is the count of observed fields; the arguments follow the parent constructor's
        // order, for example the two images come from slots 1 and 2.
        super(bindingComponent, root, 0,
                (MaterialTextView) bindings[6],
                (Group) bindings[8],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (RecyclerView) bindings[5],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[7],
                (ConstraintLayout) bindings[0]
        );
        // contentLayout is cleared of its tag before setRootTag links this binding to the root
        // view; invalidateAll then queues the first pass.
        contentLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because only one flag bit is used.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        // No view receives a value, so a pass only clears the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // View ids mapped to their index in the bindings array
    static {
        // No included layouts are declared, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.ivRecommended, 2);
        sViewsWithIds.put(R.id.tvHeader, 3);
        sViewsWithIds.put(R.id.tvSubHeader, 4);
        sViewsWithIds.put(R.id.rvContent, 5);
        sViewsWithIds.put(R.id.btnSetup, 6);
        sViewsWithIds.put(R.id.tvNote, 7);
        sViewsWithIds.put(R.id.groupInfo, 8);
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
