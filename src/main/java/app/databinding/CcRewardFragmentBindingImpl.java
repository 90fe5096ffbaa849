/*
 * Binds a rewards screen layout that has no variables, pulling thirty-three slots from the view
 * tree. These include banner images and texts, two cashback shimmer placeholders, a view pager, a
 * stories progress view, two barriers and an included toolbar. The toolbar is the only nested
 * binding and is registered as contained. invalidateAll, hasPendingBindings and executeBindings
 * each handle this binding's lock-guarded dirty flag and then forward to the toolbar. No
 * expressions are evaluated here, so a rebind pass only clears the flag and runs the toolbar's own
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class CcRewardFragmentBindingImpl extends CcRewardFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table covers all 33 slots and places the common_toolbar layout, included
        // under the root at slot 0, into slot 1. Ids then fill slots 2 to 32, so the highest slot
        // is 32 and the length is 33.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_banner, 2);
        sViewsWithIds.put(R.id.img_ellipse, 3);
        sViewsWithIds.put(R.id.img_reward_blob, 4);
        sViewsWithIds.put(R.id.txt_earn_redeem, 5);
        sViewsWithIds.put(R.id.txt_cb_for_life, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.img_save_upto, 8);
        sViewsWithIds.put(R.id.txt_save_upto, 9);
        sViewsWithIds.put(R.id.cardNoRewards, 10);
        sViewsWithIds.put(R.id.ivRewards, 11);
        sViewsWithIds.put(R.id.barrier_2, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.tvSubTitle, 14);
        sViewsWithIds.put(R.id.cl_cashback, 15);
        sViewsWithIds.put(R.id.shimmer_all_cashback, 16);
        sViewsWithIds.put(R.id.view1, 17);
        sViewsWithIds.put(R.id.img_reward_coin, 18);
        sViewsWithIds.put(R.id.txt_total_cb_amount, 19);
        sViewsWithIds.put(R.id.txt_total_cb, 20);
        sViewsWithIds.put(R.id.shimmerForLastMonth, 21);
        sViewsWithIds.put(R.id.txt_lm_cb_amount, 22);
        sViewsWithIds.put(R.id.img_reward_lm_coin, 23);
        sViewsWithIds.put(R.id.txt_lm_cb, 24);
        sViewsWithIds.put(R.id.view_line_top, 25);
        sViewsWithIds.put(R.id.txt_monthly_cb, 26);
        sViewsWithIds.put(R.id.txt_feature_instant_cash, 27);
        sViewsWithIds.put(R.id.card_feature_instant_cash, 28);
        sViewsWithIds.put(R.id.view_pager, 29);
        // Unlike the others, this id comes from a library's R class, but it still maps to slot 30
        // by value like any other id.
        sViewsWithIds.put(com.airbnb.lottie.R.id.reverse, 30);
        sViewsWithIds.put(R.id.skip, 31);
        sViewsWithIds.put(R.id.stories, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public CcRewardFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private CcRewardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is passed. Slot 1 already holds the toolbar binding built from
        // the include table, so it is cast rather than wrapped, while every other slot is a plain
        // view cast in the superclass's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[28]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (CommonToolbarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.view.View) bindings[30]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[21]
            , (android.view.View) bindings[31]
            , (com.obdetra.android.ui.main.views.custom.StoriesProgressView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[25]
            , (androidx.viewpager2.widget.ViewPager2) bindings[29]
            );
        // Linking the toolbar as contained makes its rebind requests flow to this binding, which
        // lets executeBindings below drive the toolbar's pass.
        setContainedBinding(this.toolbar);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the constructor parameter, which shadows the field of the same name, so the
        // tag goes on the inflated root view passed in.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The toolbar is invalidated as well, so after this call both flags are set and
                // hasPendingBindings returns true through either check.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked only when this binding's own flag is clear, so pending work in
        // the toolbar alone still reports true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass, after the local flag has been
        // cleared.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
