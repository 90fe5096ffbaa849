/*
 * Maps a product tile made of a background card, two images and a title into the superclass
 * fields, and binds no data to them. invalidateAll sets a one-bit dirty flag and asks for a
 * rebind. hasPendingBindings reports that flag, and executeBindings only clears it.
 */
package app.databinding;

import android.view.View;

import com.obdetra.android.R;

public class DashOurProductChildBindingImpl extends DashOurProductChildBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Nonzero while bindings are pending.
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 4 hold the mapped views and slot 0 holds the root, which is why the public
        // constructor asks mapBindings for five slots.
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.card_bg, 1);
        sViewsWithIds.put(R.id.img_our_product_bg, 2);
        sViewsWithIds.put(R.id.img_our_product, 3);
        sViewsWithIds.put(R.id.txt_our_products_title, 4);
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

    public DashOurProductChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings
                (bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DashOurProductChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order decides which slot goes where. The two AppCompatImageView
        // casts, slots 3 and 2, would compile in either order, so check its parameter list before
        // reordering.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs last, so the first pass is scheduled only after the root field is assigned.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
