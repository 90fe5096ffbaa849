/*
 * Binds a salary card dashboard item that has no data variables. A view pager, a default image, a
 * dots indicator and a shimmer placeholder are located by ID and handed to the superclass. The
 * constructor ends by calling invalidateAll, so a rebind is requested once; executeBindings then
 * only clears the synchronized dirty flag that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class ItemDashSalaryCardBindingImpl extends ItemDashSalaryCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers 1 to 5 index the array from mapBindings, and slot 0 is the root, which is why
     * the size passed there is 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_salary_card, 1);
        sViewsWithIds.put(R.id.img_default, 2);
        sViewsWithIds.put(R.id.dots_salary_card, 3);
        sViewsWithIds.put(R.id.shimmer_container, 4);
        sViewsWithIds.put(R.id.card_shimmer, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so a rebind is reported pending before invalidateAll narrows the value to
     * bit 0.
     */
    private long mDirtyFlags = -1L;
    public ItemDashSalaryCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDashSalaryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own field order, so the card from slot 5 is first
        // and the pager from slot 1 is last.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[5]
            , (DotsIndicator) bindings[3]
            , (ShapeableImageView) bindings[2]
            , (ShimmerFrameLayout) bindings[4]
            , (ViewPager2) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root layout; setRootTag next attaches this binding to the
        // root view so it can be retrieved from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
