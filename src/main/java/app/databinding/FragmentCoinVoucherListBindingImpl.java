/*
 * Binds the coin voucher list layout to typed fields. Six view ids map to slots 1 to 6,
 * mapBindings fills a seven-slot array with the root at slot 0, and the private constructor passes
 * the cast views to the superclass. With no variables to bind, the dirty flag alone tracks pending
 * work; invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class FragmentCoinVoucherListBindingImpl extends FragmentCoinVoucherListBinding {

    private static final ViewDataBinding.IncludedLayouts includeBindings;
    private static final SparseIntArray viewIdMap;

    // No included layouts; the views are looked up by id.
    static {
        includeBindings = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.shimmer_view_container, 1);
        viewIdMap.put(R.id.rvObneNia, 2);
        viewIdMap.put(R.id.pbLoading, 3);
        viewIdMap.put(R.id.clNoCashback, 4);
        viewIdMap.put(R.id.img_applogo, 5);
        viewIdMap.put(R.id.tvNoCashback, 6);
    }

    /**
     * -1 means bindings are pending until the first executeBindings sets the flag to 0.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout12;

    public FragmentCoinVoucherListBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includeBindings, viewIdMap));
    }

    @Override
    protected void executeBindings() {
         synchronized(this) {
                      dirtyFlags = 0L;
           }
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                        if (dirtyFlags != 0L) {
                             return true;
                         }
                  }
        return false;
    }

    @Override
    public void invalidateAll() {
               synchronized(this) {
                         dirtyFlags = 1L;
                     }
        // Runs outside the lock; the rebind is scheduled rather than run here, and executeBindings
        // clears the flag later.
        requestRebind();
     }

    private FragmentCoinVoucherListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: slot 4,
        // the no-cashback layout, comes first.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4],
                (AppCompatImageView) bindings[5], (ProgressBar) bindings[3],
                (RecyclerView) bindings[2], (ShimmerFrameLayout) bindings[1], (AppCompatTextView) bindings[6]);
        rootLayout12 = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared after mapBindings has used it, and setRootTag then links
        // this binding to the root view.
        rootLayout12.setTag(null);
        setRootTag(root);
        invalidateAll();
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
