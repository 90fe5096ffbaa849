/*
 * Binds a bottom-sheet layout whose root ConstraintLayout, an inner container, three
 * image-and-text pairs, one more text view and a plain view are found by id and passed to the
 * superclass. The root is stored there as contentLayout. No variables or observed fields exist, so
 * the dirty flag only marks a rebind as pending between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class BottomsheetAppearanceBindingImpl extends BottomsheetAppearanceBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to -1L with every bit on, so hasPendingBindings is true from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();

        // Indices 1 to 9 are assigned here, leaving 0 for the root.
        sViewsWithIds.put(R.id.view_hook, 1);
        sViewsWithIds.put(R.id.cl_otp_contain, 2);
        sViewsWithIds.put(R.id.txt_logout, 3);
        sViewsWithIds.put(R.id.txt_light, 4);
        sViewsWithIds.put(R.id.img_light, 5);
        sViewsWithIds.put(R.id.txt_dark, 6);
        sViewsWithIds.put(R.id.img_dark, 7);
        sViewsWithIds.put(R.id.txt_system, 8);
        sViewsWithIds.put(R.id.img_system, 9);

    }

    public BottomsheetAppearanceBindingImpl( DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers the root plus the nine ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BottomsheetAppearanceBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order: slot 7 comes third and
        // slot 1 last.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (android.view.View) bindings[1]);
        // contentLayout is the root from index 0; clearing its tag removes the marker mapBindings
        // used to find it.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so the rebind just resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
