/*
 * Holds the views of a product list section: a title text, a RecyclerView, and a shimmer
 * placeholder with its card. No expressions are bound. The dirty flag shared by invalidateAll,
 * hasPendingBindings and executeBindings only records whether a pass has been requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class DashOurProductItemBindingImpl extends DashOurProductItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The array is created at declaration so the static block below can fill it. The ids take
     * slots 1 to 4, after the root in slot 0.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.txt_our_products, 1);
        viewsWithIds.put(R.id.rv_our_products, 2);
        viewsWithIds.put(R.id.shimmer_container, 3);
        viewsWithIds.put(R.id.card_shimmer, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public DashOurProductItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, viewsWithIds));
    }

    private DashOurProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: the card from slot 4, the list from slot 2, the
        // shimmer from slot 3 and the title from slot 1.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // The layout binds no expressions, so executing only clears the dirty flag.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the current value instead of ORing into it. Since 1 is the only bit in
            // use, nothing else is lost.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read uses the same lock as the writes. A plain long read or write is not guaranteed
        // atomic in Java without it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
