/*
 * Binds a layout that holds a guideline, an image view and a fragment container under a root
 * ConstraintLayout. mapBindings gathers these views into a four-slot array, and the private
 * constructor casts them for the superclass. There are no variables, so the dirty flag only marks
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class LoginActivityBindingImpl extends LoginActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold the identified views, and slot 0 is reserved for the root, so 4 slots
        // are requested from mapBindings.
        viewsWithIds.put(R.id.guideline, 1);
        viewsWithIds.put(R.id.loginFragmentContainer, 2);
        viewsWithIds.put(R.id.ivToolbarLogo, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is slot 0. mapBindings has already read its layout tag, so the tag is cleared,
        // and setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
            setRootTag(root);
        // Invalidate all dirty flags
        invalidateAll();
    }

    /**
     * Starts with all bits set (-1) so a new binding counts as pending; invalidateAll() later sets
     * the flag to 1.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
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
