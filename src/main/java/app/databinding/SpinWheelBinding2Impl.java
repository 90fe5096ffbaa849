/*
 * Binds a spin-to-win tile with labels, a Lottie spin button, a not-eligible Lottie image and a
 * shimmer placeholder card. The static table maps nine ids to slots 1 to 9, and mapBindings fills
 * ten slots. All ten views, root included, go to the parent constructor in its parameter order. No
 * data is bound, so the dirty flag only signals a pending rebind between invalidateAll and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class SpinWheelBinding2Impl extends SpinWheelBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Created at declaration, so the map exists before the static block adds entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvLabel, 1);
        sViewsWithIds.put(R.id.clSpinWinTile, 2);
        sViewsWithIds.put(R.id.tvSpendMoreTime, 3);
        sViewsWithIds.put(R.id.btnSpinNow, 4);
        sViewsWithIds.put(R.id.tvSpinNow, 5);
        sViewsWithIds.put(R.id.tvSpinLeft, 6);
        sViewsWithIds.put(R.id.img_not_eligible, 7);
        sViewsWithIds.put(R.id.shimmer_container, 8);
        sViewsWithIds.put(R.id.card_shimmer, 9);
    }

    // holds dirty state
    private long mDirtyFlags = -1L;

    public SpinWheelBinding2Impl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine mapped ids.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SpinWheelBinding2Impl(DataBindingComponent bindingComponent,
                           View root,
                           Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.airbnb.lottie.LottieAnimationView) bindings[4],
                (com.google.android.material.card.MaterialCardView) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (com.airbnb.lottie.LottieAnimationView) bindings[7],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
        // clSpinWinContainer is the parent's field for the slot 0 root, so clearing its tag
        // removes the root's layout tag before setRootTag attaches this binding.
        clSpinWinContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L; // mark as dirty
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here, so any id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the binding dirty.
        return false;
    }
}
