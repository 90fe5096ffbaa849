/*
 * Binds a layout with no variables of its own and one included toolbar binding. A static table
 * sends the include to slot 2 and eight views found by id to slots 1 and 3 to 9. The constructor
 * casts those slots into the superclass, registers the toolbar as a contained binding and starts a
 * pass. Afterwards invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * act on this binding and then on the toolbar, which keeps the two in step.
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
 * Concrete binding for the fragment_level_upgrade layout.
 */
public class LevelUpgradeBindingImpl extends LevelUpgradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: root 0, the toolbar include at 2, and ids at 1 and 3 to 9. setIncludes(0, …)
        // places the include under the root in slot 0, so mapBindings stores the toolbar's
        // binding, not its view, at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"engagement_toolbar"},
                new int[] {2},
                new int[] {R.layout.engagement_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCta, 1);
        sViewsWithIds.put(R.id.clLevelGoals, 3);
        sViewsWithIds.put(R.id.empty_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.shimmer_layout, 7);
        sViewsWithIds.put(R.id.titleText, 8);
        sViewsWithIds.put(R.id.pager, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LevelUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LevelUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one local field id. That is why invalidateAll uses bit 0x2 rather than
        // 0x1 as its full-rebind mark.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (app.databinding.EngagementToolbarBinding) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.ScrollView) bindings[6]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.viewpager2.widget.ViewPager2) bindings[9]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.cardToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        cardToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass also counts, so the layout reads as dirty until the toolbar has
        // bound too.
        if (cardToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar binding observes the same lifecycle owner as this one.
        cardToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending pass immediately, so one pass on this binding also brings the
        // included toolbar up to date.
        executeBindingsOn(cardToolbar);
    }
}
