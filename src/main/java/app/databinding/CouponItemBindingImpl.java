/*
 * Binds a coupon row of six views: brand logo, info icon, offer text, guideline, buy-now area and
 * coins button. These are the same ids as the other coupon row binding, minus its extra image. No
 * data is bound. invalidateAll sets the dirty flag and schedules a pass, executeBindings clears
 * it, and hasPendingBindings reports only that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class CouponItemBindingImpl extends CouponItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Ids take slots 1 to 6, and slot 0 is reserved for the root.
        viewIdMap.put(R.id.ivBrandLogo, 1);
        viewIdMap.put(R.id.ivInfo, 2);
        viewIdMap.put(R.id.tvOfferDetails, 3);
        viewIdMap.put(R.id.guideline3, 4);
        viewIdMap.put(R.id.clBuyNow, 5);
        viewIdMap.put(R.id.voucherCoins, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    
    public CouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private CouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buy-now area in slot 5 and the guideline in slot 4 come before the slot 1 logo,
        // matching the base constructor's order.
        super(bindingComponent, root, 0, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[5]), ((androidx.constraintlayout.widget.Guideline) bindings[4]), ((androidx.appcompat.widget.AppCompatImageView) bindings[1]), ((androidx.appcompat.widget.AppCompatImageView) bindings[2]), ((androidx.appcompat.widget.AppCompatTextView) bindings[3]), ((com.google.android.material.button.MaterialButton) bindings[6]));
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 0x1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until the next pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the pass does, since no view receives data.
            this.dirtyFlags = 0;
        }
    }
}
