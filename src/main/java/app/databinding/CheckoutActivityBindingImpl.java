/*
 * Holds a checkout layout whose root contains one foreground frame found by id, with no variables
 * or expressions. mapBindings fills 2 slots: the root and the frame. The dirty flag under the
 * instance lock is the only state. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class CheckoutActivityBindingImpl extends CheckoutActivityBinding {
    /**
     * Null because there are no include tags.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout foregroundLayout;

    static {
        (viewIds = new SparseIntArray()).put(R.id.frame_lay_foreground, 1);
    }

    public CheckoutActivityBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // 2 slots: the root at 0 and the frame with id index 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, CheckoutActivityBindingImpl.includedLayouts, CheckoutActivityBindingImpl.viewIds));
    }

    private CheckoutActivityBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (FrameLayout)array[1]);
        // Every bit is set after super returns, and the following invalidateAll replaces this with
        // 1.
        this.dirtyFlags = -1L;
        (this.foregroundLayout = (ConstraintLayout)array[0]).setTag((Object)null);
        // Stores this binding on the root view for later lookup.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, the pass only resets the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock as its writes, so a value set on another thread
            // is seen.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
