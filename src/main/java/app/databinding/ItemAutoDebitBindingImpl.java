/*
 * Fills one auto-debit row from an AutoDebitDetails object. setAutoDebitDetails stores the object
 * and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both request a rebind. executeBindings
 * then clears the flags and writes three of the object's fields into the views. mapBindings fills
 * a 9-slot array, and the constructor casts those slots into the superclass view fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdetra.android.R;

/**
 * Concrete binding for the item_instant_cash_auto_debit layout: shows the auto-debit details set through setAutoDebitDetails.
 */
public class ItemAutoDebitBindingImpl extends ItemAutoDebitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number must match the index the constructor casts. A changed view type in the
        // layout shows up as a ClassCastException at construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSetupAutoDebit, 1);
        sViewsWithIds.put(R.id.imgInfo, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.amountText, 4);
        sViewsWithIds.put(R.id.dateText, 5);
        sViewsWithIds.put(R.id.statusText, 6);
        sViewsWithIds.put(R.id.detailText, 7);
        sViewsWithIds.put(R.id.dividerView, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemAutoDebitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root LinearLayout in slot 0 and the eight mapped views in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemAutoDebitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.view.View) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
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
    public void setAutoDebitDetails(@Nullable com.obdetra.android.models.responses.AutoDebitDetails AutoDebitDetails) {
        this.mAutoDebitDetails = AutoDebitDetails;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so a full rebind isn't downgraded.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under one lock means a setter called mid-pass sets bits for the
        // next pass, and they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdetra.android.models.responses.AutoDebitDetails autoDebitDetails = mAutoDebitDetails;
        // Either bit passes the test. For example, after invalidateAll the flags are 0x2, and 0x2
        // & 0x3 = 0x2, which is nonzero. A null details object writes null into all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, autoDebitDetails != null ? autoDebitDetails.getBankDetails() : null);
            TextViewBindingAdapter.setText(this.statusText, autoDebitDetails != null ? autoDebitDetails.getStatus() : null);
            // The button's label comes from the CTA message. amountText, dateText and detailText
            // are never written here.
            TextViewBindingAdapter.setText(this.btnSetupAutoDebit, autoDebitDetails != null ? autoDebitDetails.getCtaMessage() : null);
        }
    }
}
