/*
 * Binds the offers banner. mapBindings fills ten slots: the root at 0, the binding of an included
 * item_no_voucher layout at 1, and eight id-mapped views at 2 through 9. The nested binding,
 * includedCard, is registered as contained. Each of hasPendingBindings, invalidateAll and
 * executeBindings handles this binding's dirty word under the instance lock and then forwards to
 * includedCard. No view here is filled from data, so executeBindings only clears the flags and
 * runs the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class HomeBannerBindingImpl extends HomeBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the root view (index 0), and its binding object goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0, new String[] {"item_no_voucher"}, new int[] {1}, new int[] {R.layout.item_no_voucher});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_offers, 2);
        sViewsWithIds.put(R.id.tvViewMoreOffers, 3);
        sViewsWithIds.put(R.id.img_offer_see_all, 4);
        sViewsWithIds.put(R.id.vpOffers, 5);
        sViewsWithIds.put(R.id.diOffers, 6);
        sViewsWithIds.put(R.id.group_offer_container, 7);
        sViewsWithIds.put(R.id.shimmer_container, 8);
        sViewsWithIds.put(R.id.card_shimmer, 9);
    }

    /**
     * All bits are set until the constructor's invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HomeBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the nested binding object, not a view, and the superclass takes it as its
        // included-layout field.
        super(bindingComponent, root, 1
                , (com.google.android.material.card.MaterialCardView) bindings[9]
                , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[6]
                , (androidx.constraintlayout.widget.Group) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (app.databinding.RowCardBinding) bindings[1]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After this, rebind requests from the included card are routed through this binding.
        setContainedBinding(includedCard);
        setRootTag(root);
        // Runs after setContainedBinding so that includedCard is invalidated as a registered
        // child.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before the child runs, so an invalidation that arrives during the
        // child's pass leaves this binding marked dirty again.
        ViewDataBinding.executeBindingsOn(includedCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The banner is pending while the child still has work, even when its own word is zero.
        if (includedCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets; any nonzero value counts as pending.
            mDirtyFlags = 0x2L;
        }
        includedCard.invalidateAll();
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
