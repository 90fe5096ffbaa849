/*
 * Binds a screen with a shared toolbar include, a shimmer layout, a tab layout with a ViewPager2
 * and three MaterialCardViews to typed fields. Construction maps 20 slots, passes the casts and
 * two child bindings to the parent, registers the toolbar as contained, tags the root and calls
 * invalidateAll. dirtyFlags, guarded by the object's lock, tracks this binding's own pending
 * state. executeBindings, hasPendingBindings and invalidateAll each also reach the toolbar
 * binding, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public class CcControlsBindingImpl extends CcControlsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    /**
     * Holds the root ConstraintLayout from slot 0. The constructor's View parameter of the same
     * name shadows this field.
     */
    @NonNull
    private final ConstraintLayout root;
    /**
     * -1 sets every bit, so the binding reports pending work until its first executeBindings pass.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        // The root, slot 0, includes common_toolbar, which mapBindings turns into a binding object
        // at slot 2.
        includedLayouts.setIncludes(0, new String[]{"common_toolbar"}, new int[]{2}, new int[]{R.layout.common_toolbar});
        // maps view ids to their index in the bindings array
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.shimmer_view, 1);
        viewsWithIds.put(R.id.setting_page, 3);
        viewsWithIds.put(R.id.card_trans_setting, 4);
        viewsWithIds.put(R.id.cl_top, 5);
        viewsWithIds.put(R.id.img_card_icon, 6);
        viewsWithIds.put(R.id.txt_title, 7);
        viewsWithIds.put(R.id.tab_layout, 8);
        viewsWithIds.put(R.id.viewPager, 9);
        viewsWithIds.put(R.id.card_block_card, 10);
        viewsWithIds.put(R.id.cl_transactions, 11);
        viewsWithIds.put(R.id.img_menu_trans, 12);
        viewsWithIds.put(R.id.txt_menu_name, 13);
        viewsWithIds.put(R.id.img_block_card_next, 14);
        viewsWithIds.put(R.id.card_pin_setup, 15);
        viewsWithIds.put(R.id.cl_pin_setup, 16);
        viewsWithIds.put(R.id.img_pin_setup, 17);
        viewsWithIds.put(R.id.txt_pin_setup, 18);
        viewsWithIds.put(R.id.img_pin_setup_next, 19);
    }

    public CcControlsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds));
    }

    private CcControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields the parent tracks. Slot 1 is a plain View
        // wrapped by ShimmerLayoutBinding.bind, and the argument is null when that view is absent.
        super(bindingComponent, root, 1,
                (MaterialCardView) bindings[10],
                (MaterialCardView) bindings[15],
                (CommonToolbarBinding) bindings[2],
                (MaterialCardView) bindings[4],
                (ConstraintLayout) bindings[16],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[11],
                (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[12],
                (AppCompatImageView) bindings[17],
                (AppCompatImageView) bindings[19],
                (ScrollView) bindings[3],
                (bindings[1] != null) ? ShimmerLayoutBinding.bind((View) bindings[1]) : null,
                (TabLayout) bindings[8],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[7],
                (ViewPager2) bindings[9]
        );
        // Runs after super because super assigns toolbar. It sets this binding as the toolbar's
        // container.
        setContainedBinding(toolbar);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // root here is the constructor parameter, not the field, because the parameter shadows the
        // field.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs after the local flag is cleared and outside the lock, flushing the toolbar's own
        // pending work.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work keeps this binding pending even when its own flag is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding pending. 0x2 is the bit used here.
            this.dirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its views rebind together with this binding.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, since this binding declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field id, so the tracked field never triggers a rebind.
        return false;
    }
}
