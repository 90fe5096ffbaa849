/*
 * Binds a bottom dialog whose root holds one included content layout and no bound data. The
 * constructor wraps the include in its own binding when the include is present. A single dirty
 * flag is shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogButtonBottomLoaderBindingImpl extends DialogButtonBottomLoaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id table. The two slots from mapBindings are read by index: 0 is the root
        // and 1 is the include.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mRootLayout;
    private final ContentLayoutBinding mContainer;
    private long mDirtyFlags = -1L;
    public DialogButtonBottomLoaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogButtonBottomLoaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes no views, so this class keeps the root and the include itself.
        super(bindingComponent, root, 0
            );
        // The include slot can be null, and then mContainer stays null, so anything that reads it
        // must check first.
        this.mContainer = bindings[1] != null ? ContentLayoutBinding.bind((View) bindings[1]) : null;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // No view is written, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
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
