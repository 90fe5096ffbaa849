/*
 * Binding for a learn section. A ConstraintLayout root holds title and see-all texts, an arrow
 * image, a ViewPager2 with a dots indicator, a group, and a shimmer container with a card. No
 * variables or expressions are bound, so the class only resolves views and tracks a dirty flag.
 * The public constructor scans the root with mapBindings using the eight-entry id map. The private
 * constructor casts slots 1 to 8 to their widget types for the base class and keeps slot 0 as the
 * root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class LearnItemBindingImpl extends LearnItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_learn, 1);
        sViewsWithIds.put(R.id.txt_learn_see_all, 2);
        sViewsWithIds.put(R.id.img_learn_see_all, 3);
        sViewsWithIds.put(R.id.vp_learn, 4);
        sViewsWithIds.put(R.id.dots_indicator_offers, 5);
        sViewsWithIds.put(R.id.group_learn_container, 6);
        sViewsWithIds.put(R.id.shimmer_container, 7);
        sViewsWithIds.put(R.id.card_shimmer, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout root;

    private long mDirtyFlags = -1L;

    public LearnItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed: slot 0 for the root plus indexes 1 to 8 from sViewsWithIds. Each
        // cast in the private constructor must match the view type behind that id, or construction
        // fails with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LearnItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[8]
                , (DotsIndicator) bindings[5]
                , (Group) bindings[6]
                , (AppCompatImageView) bindings[3]
                , (ShimmerFrameLayout) bindings[7]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (ViewPager2) bindings[4]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts at -1 from its initializer. Setting 1 here marks a rebind as
            // pending until executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
