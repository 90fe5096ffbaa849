/*
 * Binds one ActiveOrder to a checkout list item. The merchant small image link loads into
 * logoImage, the course name fills titleText, the order amount fills amountText and the order id
 * fills statusText. setActiveOrder stores the order, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits under the lock
 * and rewrites all four views when either bit is set. The constructor maps twelve slots, clears
 * the binding tags on the bound views and invalidates, so the first pass fills them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindingsKt;

public class CheckoutItemBindingImpl extends CheckoutItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Slots 1 to 4 are tagged bound views, and slots 5 to 11
        // are found by id through this map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_how_to_unlock, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.view6, 7);
        sViewsWithIds.put(R.id.img_delete, 8);
        sViewsWithIds.put(R.id.cl_bottom, 9);
        sViewsWithIds.put(R.id.txt_order_id_title, 10);
        sViewsWithIds.put(R.id.txt_order_amount_title, 11);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CheckoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the array size and must exceed the highest slot index, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CheckoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (android.view.View) bindings[7]
        );
        // Tags on the root and the bound views are cleared after mapping, so they no longer carry
        // the binding markers.
        this.logoImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActiveOrder(@Nullable com.obdetra.android.models.responses.ActiveOrder activeOrder) {
        this.activeOrder = activeOrder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change for the active-order property; the views change only when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset together, so a setActiveOrder call arriving during the pass sets
            // a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringActiveOrderMerchantSmallImageLink = null;
        java.lang.String activeOrderCourseName = null;
        java.lang.String activeOrderOrderAmount = null;
        com.obdetra.android.models.responses.ActiveOrder activeOrder = this.activeOrder;
        java.lang.String activeOrderOrderId = null;
        java.lang.String stringValueOfActiveOrderOrderId = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null order leaves all four values null, so the image loader receives a null
                // link and the texts are set from null.
                if (activeOrder != null) {
                    // read activeOrder.orderId
                    activeOrderOrderId = activeOrder.getOrderId();
                    // read activeOrder.courseName
                    activeOrderCourseName = activeOrder.getCourseName();
                    // read activeOrder.merchantSmallImageLink
                    javaLangStringActiveOrderMerchantSmallImageLink = activeOrder.getMerchantSmallImageLink();
                    // read activeOrder.orderAmount
                    activeOrderOrderAmount = activeOrder.getOrderAmount();
                }


                // read String.valueOf(activeOrder.orderId)
                stringValueOfActiveOrderOrderId = activeOrderOrderId != null ? java.lang.String.valueOf(activeOrderOrderId) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is loaded through the app's loadImageUrl adapter on every pass where a bit
            // is set, even when the link is unchanged.
            ViewBindingsKt.loadImageUrl(this.logoImage, javaLangStringActiveOrderMerchantSmallImageLink);
            TextViewBindingAdapter.setText(this.titleText, activeOrderCourseName);
            TextViewBindingAdapter.setText(this.amountText, activeOrderOrderAmount);
            // statusText gets the order id through a null-guarded String.valueOf, because
            // String.valueOf on a null reference yields the text "null". An id of A12 shows A12,
            // while a missing id passes null.
            TextViewBindingAdapter.setText(this.statusText, stringValueOfActiveOrderOrderId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the setter uses, so a bit that was just set is
            // seen.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x2 alone satisfies the 0x3 mask, so a full
            // invalidation also refreshes the order views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // All ids are rejected; the order can be set only through setActiveOrder.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever handled here.
        return false;
    }

}
