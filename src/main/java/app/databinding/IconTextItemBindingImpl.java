/*
 * Binds a row made of an icon, two texts and a hook view, none of which are filled from data.
 * mapBindings fills five slots from the id table, with the root at slot 0. The private constructor
 * passes slots 1 to 4 to the superclass. A dirty word under the instance lock tracks only whether
 * a pass is due, and executeBindings just clears it.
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

import com.obdetra.android.R;

public class IconTextItemBindingImpl extends IconTextItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set until the constructor's invalidateAll writes 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public IconTextItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IconTextItemBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {

        // The superclass takes tvCoinNumbers (slot 3) before tvEMIDate (slot 2), so arguments
        // follow its parameter order rather than slot order.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (View) bindings[4]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

        synchronized (this) {
            // There is nothing to write to views, so a pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    // View ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivRadioButton, 1);
        sViewsWithIds.put(R.id.tvEMIDate, 2);
        sViewsWithIds.put(R.id.tvCoinNumbers, 3);
        sViewsWithIds.put(R.id.view_hook, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variable this binding accepts.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
