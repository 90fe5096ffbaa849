/*
 * Holds typed references to the views of a layout that binds no variables. The static table maps
 * each view ID to a slot, and the constructor fills those slots and hands them to the superclass.
 * One dirty-flag long, guarded by the binding's own lock, records whether a rebind is pending.
 * invalidateAll sets the flag and asks for a rebind, while executeBindings only clears it because
 * nothing is bound from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class FibeCoinItemBindingImpl extends FibeCoinItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is left out because it holds the root layout, and slots 1 to 10 must match the
        // casts in the private constructor. Adding a view therefore means a new slot here, a
        // larger array size and a new constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFibeCoins, 1);
        sViewsWithIds.put(R.id.clFibeCoinContainer, 2);
        sViewsWithIds.put(R.id.img_coin, 3);
        sViewsWithIds.put(R.id.tvRewardAmount, 4);
        sViewsWithIds.put(R.id.tvSpendMoreTime, 5);
        sViewsWithIds.put(R.id.tvViewDetails, 6);
        sViewsWithIds.put(R.id.ivFibeCoin, 7);
        sViewsWithIds.put(R.id.ivFibeCoinStars, 8);
        sViewsWithIds.put(R.id.shimmer_container, 9);
        sViewsWithIds.put(R.id.card_shimmer, 10);
    }

    /**
     * Starts with every bit set, so the binding reads as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FibeCoinItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is one more than the highest slot, 10, so every mapped slot fits in the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FibeCoinItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observed fields, which matches onFieldChange never
        // reacting.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (com.airbnb.lottie.LottieAnimationView) bindings[8]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can later be looked up from the view itself.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
