/*
 * Gives typed access to a tree of image, animation, text and list views, with nothing bound to
 * data. The constructor maps 14 slots, hands slots 1 to 13 to the superclass, keeps slot 0 as the
 * root and queues a pass. invalidateAll sets bit 0x1 and schedules that pass. executeBindings only
 * clears the flag under the lock, so a pass never touches a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class EngagementProfileBindingImpl extends EngagementProfileBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivProfileAura, 1);
        sViewsWithIds.put(R.id.clBadgeContainer, 2);
        sViewsWithIds.put(R.id.ivLevelBadgeTop, 3);
        sViewsWithIds.put(R.id.ivLevelBadgeMiddle, 4);
        sViewsWithIds.put(R.id.ivProfilePhoto, 5);
        sViewsWithIds.put(R.id.ivStar1, 6);
        sViewsWithIds.put(R.id.ivStar2, 7);
        sViewsWithIds.put(R.id.ivLevelBadgeBottom, 8);
        sViewsWithIds.put(R.id.ivStar3, 9);
        sViewsWithIds.put(R.id.tvUserLevel, 10);
        sViewsWithIds.put(R.id.ivCloudOne, 11);
        sViewsWithIds.put(R.id.ivCloudTwo, 12);
        sViewsWithIds.put(R.id.rvMilestones, 13);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public EngagementProfileBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots are one per id above plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EngagementProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slot 2 comes first and slot 10, the TextView,
        // comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the only view whose tag is cleared, since the other views were located by
        // id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirty field is initialized only after the superclass constructor returns, and this
        // call then sets it to 0x1 and schedules the first pass.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, since no variables exist.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, so no rebind is ever requested from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
