/*
 * Binds a screen of a pager, a progress indicator, a dismiss image and two sub-layouts, with no
 * variables. Slots 1 and 2 are turned into their own bindings by calling bind in the constructor
 * rather than through an include table. A single dirty-flag long only records whether a rebind is
 * pending.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class FragmentBankStatementJourneyBindingImpl extends FragmentBankStatementJourneyBinding {
    /**
     * null because slots 1 and 2 are bound manually in the constructor instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created at declaration and filled by the static block, leaving slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shimmer, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
        sViewsWithIds.put(R.id.rvBankStatement, 3);
        sViewsWithIds.put(R.id.progressIndicator, 4);
        sViewsWithIds.put(R.id.ivDismiss, 5);
    }
    /**
     * -1 sets every bit, so the binding is pending from creation until executeBindings clears it.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @NonNull
    private final ConstraintLayout clRoot;

    public FragmentBankStatementJourneyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers the root at 0 and the ID-mapped views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBankStatementJourneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are null when mapBindings found no view with that ID. The null checks then
        // pass null to the superclass instead of calling bind.
        super(bindingComponent, root, 0,
            (ShapeableImageView) bindings[5],
            bindings[2] != null ? ContentLayoutBinding.bind((View) bindings[2]) : null,
            (LinearProgressIndicator) bindings[4],
            (ViewPager2) bindings[3],
            bindings[1] != null ? AddressSearchBinding.bind((View) bindings[1]) : null
            );

        // The root ConstraintLayout in slot 0 is kept only so that its tag can be cleared.
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);

        setRootTag(root);
        // Must come last, after every field is set, because it requests a rebind that ends in
        // executeBindings.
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
