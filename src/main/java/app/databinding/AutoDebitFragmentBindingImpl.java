/*
 * Binds a layout with six id-mapped views. Two of them are wrapped in their own binding classes
 * before being passed to the superclass, alongside an image, a progress indicator, a ViewPager2
 * and a WebView. This binding has no variables. invalidateAll and executeBindings here touch only
 * its own dirty flag, not the two wrapped bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class AutoDebitFragmentBindingImpl extends AutoDebitFragmentBinding {

    /**
     * Null because the wrapped views are bound by their ids below rather than through include
     * declarations.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shimmer, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
        sViewsWithIds.put(R.id.progressIndicator, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.ivDismiss, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 marks every bit dirty, so the binding reports pending work until executeBindings first
     * runs.
     */
    private long dirtyFlags = -1;

    public AutoDebitFragmentBindingImpl(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // The count 7 covers the root at index 0 plus ids 1 to 6.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated, so the rebind only clears the flag.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private AutoDebitFragmentBindingImpl(androidx.databinding.DataBindingComponent component, android.view.View root, Object[] bindings) {
        super(component, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (bindings[2] != null) ? app.databinding.ContentLayoutBinding.bind((android.view.View) bindings[2]) : null
                , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
                , (bindings[1] != null) ? app.databinding.AddressSearchBinding.bind((android.view.View) bindings[1]) : null
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
                , (android.webkit.WebView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to place the root at index 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the requested rebind sees every field set.
        invalidateAll();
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
