/*
 * Holds references to the views of a checkout card layout and binds no data to them. The public
 * constructor has mapBindings gather 18 slots: slot 0 for the root and slots 1 to 17 from the id
 * map. The private constructor passes eleven of them to the base class, assigns six more to
 * inherited fields, and marks the binding dirty. With no variables and no observed fields,
 * executeBindings only clears the dirty flag, so a rebind changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public class DashCheckoutItemBindingImpl extends DashCheckoutItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first pass.
     * The initializer runs right after super returns, so the constructor's invalidateAll then
     * replaces it with 1.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Every slot from 1 to 17 comes from this map, and slot 0 is the root. Each index must
        // match a bindings[...] read in the constructor; for example, card_checkout at 2 becomes
        // the MaterialCardView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.card_checkout, 2);
        sViewsWithIds.put(R.id.ivCreditCardBackground, 3);
        sViewsWithIds.put(R.id.img_instant_cash, 4);
        sViewsWithIds.put(R.id.txt_instant_cash_header, 5);
        sViewsWithIds.put(R.id.img_instant_cash_next, 6);
        sViewsWithIds.put(R.id.txt_order_ready_disbursement, 7);
        sViewsWithIds.put(R.id.txt_your_emi_ready, 8);
        sViewsWithIds.put(R.id.btn_checkout_action, 9);
        sViewsWithIds.put(R.id.view_line_footer_emotion, 10);
        sViewsWithIds.put(R.id.txt_checkout_message, 11);
        sViewsWithIds.put(R.id.txtProductName, 12);
        sViewsWithIds.put(R.id.imgProduct, 13);
        sViewsWithIds.put(R.id.txtHeader, 14);
        sViewsWithIds.put(R.id.txtSubHeader, 15);
        sViewsWithIds.put(R.id.txtFooter, 16);
        sViewsWithIds.put(R.id.viewFooterDivider, 17);
    }

    public DashCheckoutItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 18 is one more than the highest slot, 17. An id added at 18 needs this raised as well.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18,
             sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only clears the flag. hasPendingBindings then stays false
        // until the next invalidateAll.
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
            // Sets rather than ORs. With a single flag bit the effect is the same.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private DashCheckoutItemBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {

        // parent_layout is not passed as a raw view: it goes through ShimmerBindingAdapter.bind,
        // or as null when slot 1 is empty.
        super(bindingComponent, root, 0,
              (AppCompatTextView) bindings[9],          // btn_checkout_action
              (MaterialCardView) bindings[2],           // card_checkout
              (AppCompatImageView) bindings[4],         // img_instant_cash
              (AppCompatImageView) bindings[6],         // img_instant_cash_next
              (ImageView) bindings[3],                  // ivCreditCardBackground
              (bindings[1] != null) ? ShimmerBindingAdapter.bind((View) bindings[1]) : null, // parent_layout
              (AppCompatTextView) bindings[11],        // txt_checkout_message
              (AppCompatTextView) bindings[5],         // txt_instant_cash_header
              (AppCompatTextView) bindings[7],         // txt_order_ready_disbursement
              (AppCompatTextView) bindings[8],         // txt_your_emi_ready
              (View) bindings[10]);                     // view_line_footer_emotion
        // These six views are not base-constructor arguments, so they go into inherited, non-final
        // fields after super returns. A slot whose id is missing from the layout stays null, and
        // the cast passes that null through.
        this.txtProductName = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.imgProduct = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.txtHeader = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.txtSubHeader = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.txtFooter = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.viewFooterDivider = (android.view.View) bindings[17];

        // Only the root's tag is cleared. The id-mapped views keep theirs.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Queues the first pass, which binds nothing.
        invalidateAll();
    }

/* flag mapping
    flag 0 (0x1L): null
flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never marks the binding dirty.
        return false;
    }

}
