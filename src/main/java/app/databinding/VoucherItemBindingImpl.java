/*
 * Binds an item layout with a logo area, an app name, offer and coupon texts, a copy icon, an info
 * icon and validity texts. mapBindings fills a 12-entry array in one tree walk, with slot 0 for
 * the root and slots 1 to 11 taken from the ID table. The private constructor casts the slots into
 * the base class's fields and keeps the root. No variables or observed fields exist, so the dirty
 * flag is the only state and it only signals pending rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public class VoucherItemBindingImpl extends VoucherItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Each ID gets a unique slot between 1 and 11; a new view needs a new slot and a larger
        // count in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_logo, 1);
        viewsWithIds.put(R.id.img_applogo, 2);
        viewsWithIds.put(R.id.app_name, 3);
        viewsWithIds.put(R.id.cl_discount_info, 4);
        viewsWithIds.put(R.id.tvOffer, 5);
        viewsWithIds.put(R.id.tvCouponCodeLbl, 6);
        viewsWithIds.put(R.id.tvCouponCode, 7);
        viewsWithIds.put(R.id.ivCopy, 8);
        viewsWithIds.put(R.id.tvValidationDate, 9);
        viewsWithIds.put(R.id.ivInfo, 10);
        viewsWithIds.put(R.id.tvValidation, 11);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public VoucherItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot, 11, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, viewsWithIds));
    }

    private VoucherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameters, not slot order: slot 3 comes first
        // as a text view, and slots 4 and 1 follow as ConstraintLayouts. Any cast that does not
        // match the inflated view throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
        // Slot 0 is the root ConstraintLayout, kept here because the base class gets no field for
        // it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read; setRootTag then links this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // The layout binds no expressions, so executing only clears the dirty flag.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the lowest bit is enough to make hasPendingBindings report true until the
            // next pass.
            dirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules the pass that calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

}
