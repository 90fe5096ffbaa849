/*
 * Looks up the views of the main credit card panel, including two shimmer containers, and holds
 * them without binding data. mapBindings fills 18 slots: the root at 0 and ids at 1 to 17. The
 * private constructor passes seventeen of them to the base class and keeps the root itself.
 * invalidateAll and executeBindings only set and clear a single dirty bit, because there are no
 * variables or observed fields to push into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DashCreditCardMainBindingImpl extends DashCreditCardMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index must match a bindings[...] read in the constructor. For example,
        // shimmer_amount_container at 10 goes to the first ShimmerFrameLayout argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdetra.android.R.id.parent_layout, 1);
        sViewsWithIds.put(com.obdetra.android.R.id.card_main_cc, 2);
        sViewsWithIds.put(com.obdetra.android.R.id.ivCreditCardBackground, 3);
        sViewsWithIds.put(com.obdetra.android.R.id.img_bank_logo, 4);
        sViewsWithIds.put(com.obdetra.android.R.id.img_cc_circles, 5);
        sViewsWithIds.put(com.obdetra.android.R.id.img_fibe_logo, 6);
        sViewsWithIds.put(com.obdetra.android.R.id.img_rupay_logo, 7);
        sViewsWithIds.put(com.obdetra.android.R.id.layout_amount_details, 8);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_available_limit_title, 9);
        sViewsWithIds.put(com.obdetra.android.R.id.shimmer_amount_container, 10);
        sViewsWithIds.put(com.obdetra.android.R.id.card_shimmer, 11);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_available_limit, 12);
        sViewsWithIds.put(com.obdetra.android.R.id.shimmer_name_container, 13);
        sViewsWithIds.put(com.obdetra.android.R.id.card_name_shimmer, 14);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_display_name, 15);
        sViewsWithIds.put(com.obdetra.android.R.id.view_line_footer_emotion, 16);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_cc_message, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DashCreditCardMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is slot 0 plus ids 1 to 17. bindingComponent may be null and is passed on unchanged.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Reached only from the public constructor, which supplies the array that mapBindings filled.
     */
    private DashCreditCardMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor. Slots follow sViewsWithIds, e.g.
        // bindings[2] is card_main_cc. parent_layout at slot 1 is wrapped by
        // CheckoutSummaryBinding.bind only when present, otherwise null is passed.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (bindings[1] != null) ? CheckoutSummaryBinding.bind((android.view.View) bindings[1]) : null
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[16]
            );
        // Slot 0 is the root. It is kept in this class's final field because no base argument
        // takes it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared. The id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Initializers have run by this point, so this replaces the all-ones value with 0x1 and
        // queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment. With one flag bit it matches an OR.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before any pass, the all-ones initial value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared. Every id returns false, so callers know it was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never marks the binding dirty.
        return false;
    }
}
