/*
 * Binding for a ConstraintLayout root holding a close image, a ViewPager2, and a view with id
 * shimmer that is itself wrapped as an AddressSearchBinding. mapBindings fills four slots from
 * viewsWithIds, with slot 0 as the root. The private constructor passes the image, the wrapped
 * binding and the pager to the base class. No data is bound; dirtyFlags only records that
 * invalidateAll has asked for a rebind, until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class LimitEnhanceFragmentBindingImpl extends LimitEnhanceFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.shimmer, 1);
        viewsWithIds.put(R.id.view_pager, 2);
        viewsWithIds.put(R.id.img_close, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LimitEnhanceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private LimitEnhanceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (bindings[1] != null) ? AddressSearchBinding.bind((View) bindings[1]) : null
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
            setRootTag(root);
        // Invalidate all dirty flags
        invalidateAll();
    }

    /**
     * Although declared below the constructor, this field is initialized before the constructor
     * body runs; the constructor's invalidateAll then sets it to 1.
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
