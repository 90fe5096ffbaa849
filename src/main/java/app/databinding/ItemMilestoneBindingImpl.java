/*
 * Binds a layout of 24 views with ids under a LinearLayout root, and binds no data. mapBindings
 * fills a 25-slot array. Slots 1 to 14 go to the superclass constructor, and slots 15 to 24 are
 * cast and stored into fields after that constructor returns. The binding has no variables, so
 * invalidateAll sets the single bit 0x1 and executeBindings only clears it, which moves the
 * binding from pending back to idle without touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Concrete binding for the item_milestone layout.
 */
public class ItemMilestoneBindingImpl extends ItemMilestoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the bindings[] index that the private constructor casts
        // for that id.
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.topContainer, 2);
        sViewsWithIds.put(R.id.bottomContainer, 3);
        sViewsWithIds.put(R.id.icon1, 4);
        sViewsWithIds.put(R.id.icon2, 5);
        sViewsWithIds.put(R.id.icon3, 6);
        sViewsWithIds.put(R.id.icon4, 7);
        sViewsWithIds.put(R.id.milestoneList, 8);
        sViewsWithIds.put(R.id.topDivider, 9);
        sViewsWithIds.put(R.id.bottomDivider, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.subtitle, 12);
        sViewsWithIds.put(R.id.label, 13);
        sViewsWithIds.put(R.id.value, 14);
        sViewsWithIds.put(R.id.btnAction, 15);
        sViewsWithIds.put(R.id.ivRailTrackStart, 16);
        sViewsWithIds.put(R.id.ivRailTrackStatus, 17);
        sViewsWithIds.put(R.id.ivUnlock, 18);
        sViewsWithIds.put(R.id.trackGrey, 19);
        sViewsWithIds.put(R.id.trackTeal, 20);
        sViewsWithIds.put(R.id.tvClaimNow, 21);
        sViewsWithIds.put(R.id.tvCoinEarned, 22);
        sViewsWithIds.put(R.id.tvCoinNumber, 23);
        sViewsWithIds.put(R.id.tvMilestoneName, 24);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * This starts with all bits set, but the constructor's invalidateAll overwrites it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemMilestoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 here is the array length: the root at 0 plus the 24 ids. A new id needs a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ItemMilestoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 1 to 14 pass through the superclass. The remaining views are set below.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]);
        // These fields are assigned only after super() returns. Each cast must fit the inflated
        // view; for example, slot 21 must be a MaterialTextView, or a ClassCastException is
        // thrown.
        this.btnAction = (com.google.android.material.button.MaterialButton) bindings[15];
        this.ivRailTrackStart = (androidx.appcompat.widget.AppCompatImageView) bindings[16];
        this.ivRailTrackStatus = (androidx.appcompat.widget.AppCompatImageView) bindings[17];
        this.ivUnlock = (androidx.appcompat.widget.AppCompatImageView) bindings[18];
        this.trackGrey = (android.view.View) bindings[19];
        this.trackTeal = (android.view.View) bindings[20];
        this.tvClaimNow = (com.google.android.material.textview.MaterialTextView) bindings[21];
        this.tvCoinEarned = (com.google.android.material.textview.MaterialTextView) bindings[22];
        this.tvCoinNumber = (com.google.android.material.textview.MaterialTextView) bindings[23];
        this.tvMilestoneName = (com.google.android.material.textview.MaterialTextView) bindings[24];
        // The root is kept here because the superclass arguments do not include it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, after every field is assigned, so the pending state is set on a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // No variable owns a bit, so 0x1 serves only to make the flags non-zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // This is true from construction until the first executeBindings pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variableId because there are no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written. Clearing the flags is the whole pass, and it makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
