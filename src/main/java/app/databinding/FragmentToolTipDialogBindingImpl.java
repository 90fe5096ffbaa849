/*
 * Binds a tooltip dialog layout, made of an animation, an info text and a save button, to typed
 * fields, with one flag tracking whether a rebind is due. mapBindings fills four slots from the ID
 * table, with the root in slot 0. Nothing is bound to data, so a rebind only clears the flag.
 */
package app.databinding;

import android.view.View;

import com.obdetra.android.R;

public class FragmentToolTipDialogBindingImpl extends FragmentToolTipDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Nonzero while bindings are pending.
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // IDs map to slots 1 to 3; slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.ivScrollUp, 1);
        sViewsWithIds.put(R.id.tvInfo, 2);
        sViewsWithIds.put(R.id.btn_save_details, 3);
    }

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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

    public FragmentToolTipDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 is the slot count: the root plus three IDs.
        this(bindingComponent, root, mapBindings
                (bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentToolTipDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the button, the animation and the text in that order, so the slots
        // go 3, 1, 2.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first binding pass.
        invalidateAll();
    }

    // Marks all bindings dirty.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every ID is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never requests a rebind.
        return false;
    }
}
