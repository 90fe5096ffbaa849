/*
 * Wraps the transparent loader dialog layout. The public constructor maps the root and the
 * animation view into a two-slot array, and the private one hands the animation view to the
 * superclass and keeps the root for itself. Nothing is bound by expression, so the only state is
 * the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;

public class TransparentLoaderDialogBindingImpl extends TransparentLoaderDialogBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the first pass clears it.
     */
    private long dirtyFlags = -1L;

    
    public TransparentLoaderDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root layout in slot 0 and the loader animation in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero flag keeps hasPendingBindings true until executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private TransparentLoaderDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (LottieAnimationView)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // The root's tag is cleared first, so the following setRootTag can store this binding on
        // that view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Moves the flag from -1 to 1 and schedules the first pass.
        this.invalidateAll();
    }

    static {
         // Static initialization runs when the class loads, before any constructor. These tables
         // are therefore set even though this block sits below the constructors.
         INCLUDES = null;
         VIEWS_WITH_IDS = new SparseIntArray();
         // This is the only mapped id. Slot 1 is the one cast to LottieAnimationView in the
         // private constructor.
         VIEWS_WITH_IDS.put(R.id.ivGenericLoader, 1);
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
