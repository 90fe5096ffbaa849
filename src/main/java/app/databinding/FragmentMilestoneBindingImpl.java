/*
 * Binds a fixed layout that has no variables. mapBindings fills an 8-slot array from the inflated
 * tree: the root at 0, the included toolbar's binding at 1 and the id-mapped views at 2 to 7. The
 * private constructor passes these slots to the superclass and schedules a first pass. Each later
 * pass only clears this binding's flag and runs the toolbar's own bindings, and the pending checks
 * and invalidation also reach into the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class FragmentMilestoneBindingImpl extends FragmentMilestoneBinding {

    private static final ViewDataBinding.IncludedLayouts includeBindings;
    private static final SparseIntArray viewIdMap;

    // The toolbar layout is included at index 1; the other views are looked up by id.
     static {
        // The size 8 must equal the count passed to mapBindings in the constructor, or some slots
        // would be missing.
        includeBindings = new ViewDataBinding.IncludedLayouts(8);
        String[] includedLayouts = new String[]{"engagement_toolbar"};
        int[] includeIndexes = new int[]{1};
        int[] includeLayoutIds = new int[]{R.layout.engagement_toolbar};
        includeBindings.setIncludes(0, includedLayouts, includeIndexes, includeLayoutIds);
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.shimmer_view_container, 2);
        viewIdMap.put(R.id.ivRailTrackStart, 3);
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.tvSubtitle, 5);
        viewIdMap.put(R.id.rvMilestones, 6);
        viewIdMap.put(R.id.group_milestone, 7);
    }

    /**
     * All bits start set, so the binding reports pending work until the first pass clears it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentMilestoneBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includeBindings, viewIdMap));
    }

    @Override
    protected void executeBindings() {
      synchronized(this) {
                dirtyFlags = 0L;
            }
        // There are no expressions of its own, so the pass just runs the toolbar's pending
        // bindings.
        ViewDataBinding.executeBindingsOn(includedHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (includedHeader.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }

        // The toolbar is invalidated before requestRebind, so the scheduled pass rebinds it as
        // well.
        includedHeader.invalidateAll();
        requestRebind();
    }

    private FragmentMilestoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local slot. Each cast index must match its slot in
        // viewIdMap, for example the RecyclerView at 6, or inflation fails with a
        // ClassCastException.
        super(bindingComponent, root, 1,
                (EngagementToolbarBinding) bindings[1],
                (Group) bindings[7],
                (AppCompatImageView) bindings[3],
                (RecyclerView) bindings[6],
                (ShimmerFrameLayout) bindings[2],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4]
        );
        setContainedBinding(includedHeader);
        rootLayout = (ConstraintLayout) bindings[0];
        // After mapping, the root's tag is cleared and setRootTag stores this binding on the root
        // view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
