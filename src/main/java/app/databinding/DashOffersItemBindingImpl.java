/*
 * Collects the views of an offers section into the superclass and binds no data to them. These are
 * two texts, a see-all image, a pager with its dots indicator, a container group and a shimmer
 * placeholder card. The public constructor maps the root's views into a nine-slot array, and the
 * private one hands them out by index. A single dirty flag is set by invalidateAll and read by
 * hasPendingBindings. executeBindings clears it without changing any view.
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

public class DashOffersItemBindingImpl extends DashOffersItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 8. Slot 0 is kept for the root, which is why mapBindings
        // gets nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_offers, 1);
        sViewsWithIds.put(R.id.txt_offers_see_all, 2);
        sViewsWithIds.put(R.id.img_offer_see_all, 3);
        sViewsWithIds.put(R.id.vp_offers, 4);
        sViewsWithIds.put(R.id.dots_indicator_offers, 5);
        sViewsWithIds.put(R.id.group_offer_container, 6);
        sViewsWithIds.put(R.id.shimmer_container, 7);
        sViewsWithIds.put(R.id.card_shimmer, 8);
    }

    public DashOffersItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9,
             sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here, so clearing the flag is the whole pass.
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
            // 1 is the only flag this class uses, and any nonzero value counts as pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The argument order follows the superclass constructor, not the slot numbers. Swapping two
     * casts of the same type, such as the two AppCompatTextView slots 1 and 2, would still compile
     * but wire the wrong view.
     */
    private DashOffersItemBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {

        super(bindingComponent, root, 0,
              (MaterialCardView) bindings[8],           // card_shimmer
              (DotsIndicator) bindings[5],              // dots_indicator_offers
              (Group) bindings[6],                      // group_offer_container
              (AppCompatImageView) bindings[3],         // img_offer_see_all
              (ShimmerFrameLayout) bindings[7],         // shimmer_container
              (AppCompatTextView) bindings[1],          // txt_offers
              (AppCompatTextView) bindings[2],          // txt_offers_see_all
              (ViewPager2) bindings[4]);                // vp_offers

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This runs last, so the first pass is scheduled only after every view field is assigned.
        invalidateAll();
    }

/* flag mapping
    flag 0 (0x1L): null
flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
