/*
 * Looks up the views of an instant cash card layout and holds them without binding data.
 * mapBindings fills a 13-slot array from the root and the id map. The private constructor gives
 * twelve slots to the base class, with slot 1 wrapped through ShimmerBindingAdapter.bind when
 * present, then keeps slot 0 in its own root field. A single dirty flag marks whether the empty
 * binding pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class DashInstantCashItemBindingImpl extends DashInstantCashItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 12 must match the casts in the constructor. For example,
        // btn_instant_cash_action at 10 is the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.card_instant_cash, 2);
        sViewsWithIds.put(R.id.ivCreditCardBackground, 3);
        sViewsWithIds.put(R.id.img_instant_cash, 4);
        sViewsWithIds.put(R.id.txt_instant_cash_header, 5);
        sViewsWithIds.put(R.id.img_instant_cash_next, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.txt_available_limit_title, 8);
        sViewsWithIds.put(R.id.txt_available_limit_price, 9);
        sViewsWithIds.put(R.id.btn_instant_cash_action, 10);
        sViewsWithIds.put(R.id.view_line_footer_emotion, 11);
        sViewsWithIds.put(R.id.txt_instant_cash_message, 12);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Inside the constructor this field is hidden by the parameter of the same name, root.
     */
    @NonNull
    private final ConstraintLayout root;

    public DashInstantCashItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus ids 1 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DashInstantCashItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (bindings[1] != null) ? ShimmerBindingAdapter.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            );
        // The this. prefix is required because the parameter root hides this field.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // The bare root here is the constructor parameter, not the field just set. Renaming either
        // one changes which view this call receives.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a rebind, which only clears the flag.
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
            // Nothing is bound, so clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never marks the binding dirty.
        return false;
    }
}
