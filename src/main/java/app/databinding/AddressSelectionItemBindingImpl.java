/*
 * Binds a list-item layout and hands five id-mapped views to the superclass: a container, an
 * image, a radio button and two text views. It declares no variables or observed fields. Its dirty
 * flag therefore only tracks whether a rebind is pending, between invalidateAll and
 * executeBindings. No values are written into views here.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class AddressSelectionItemBindingImpl extends AddressSelectionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 to 5 are set here and index 0 is left for the root; the constructor reads all
        // six slots.
        sViewsWithIds.put(R.id.tvAvailableAt, 1);
        sViewsWithIds.put(R.id.ivEditAddress, 2);
        sViewsWithIds.put(R.id.clAddressItem, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rbOptions, 5);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1L sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AddressSelectionItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The count 6 must cover the highest index in sViewsWithIds, which is 5, plus the root at
        // 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AddressSelectionItemBindingImpl(
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull android.view.View root,
            @androidx.annotation.NonNull Object[] bindings) {
        // The arguments follow the superclass parameter order, not index order: slot 3 comes first
        // and slot 1 fourth, so a new view must be added where that constructor expects it.
        super(
                bindingComponent,
                root,
                0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[
                        3],
                (com.google.android.material.imageview.ShapeableImageView) bindings[
                        2],
                (androidx.appcompat.widget.AppCompatRadioButton) bindings[
                        5],
                (android.widget.TextView) bindings[
                        1],
                (android.widget.TextView) bindings[
                        4]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, because there are no bound expressions to evaluate.
            mDirtyFlags = 0x0L;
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

    /**
     * This replaces the flags with 0x1 and then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }
}
