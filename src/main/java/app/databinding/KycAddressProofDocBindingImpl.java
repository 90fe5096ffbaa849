/*
 * Binds a layout made of header texts, a scroll area, an animated container and nine document-type
 * buttons to typed fields, with no data expressions. Construction happens in two steps. First,
 * mapBindings fills a 17-slot array from the id table; then the private constructor passes slots 1
 * to 16 to the base class and keeps slot 0 as the root container. A single dirty word, guarded by
 * the instance lock, records whether a pass is due, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class KycAddressProofDocBindingImpl extends KycAddressProofDocBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id maps to its slot; slot 0 is left for the root, which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvGreet, 1);
        sViewsWithIds.put(R.id.nsvForQuestion, 2);
        sViewsWithIds.put(R.id.clToAnimate, 3);
        sViewsWithIds.put(R.id.tvQue, 4);
        sViewsWithIds.put(R.id.tvCaption, 5);
        sViewsWithIds.put(R.id.clDocTypeContainer, 6);
        sViewsWithIds.put(R.id.btnBankStatement, 7);
        sViewsWithIds.put(R.id.btnElectricityBill, 8);
        sViewsWithIds.put(R.id.btnPostpaidMobile, 9);
        sViewsWithIds.put(R.id.btnWaterBill, 10);
        sViewsWithIds.put(R.id.btnBroadbandBill, 11);
        sViewsWithIds.put(R.id.btnPropertyTax, 12);
        sViewsWithIds.put(R.id.btnRentAgreement, 13);
        sViewsWithIds.put(R.id.btnGasBill, 14);
        sViewsWithIds.put(R.id.btnSaleDeed, 15);
        sViewsWithIds.put(R.id.img_overlay, 16);
    }

    /**
     * Every bit is set until the constructor's invalidateAll writes 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public KycAddressProofDocBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots are the root plus the sixteen table entries, so adding a view needs a new
        // slot and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private KycAddressProofDocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Buttons are passed in the base constructor's order, which differs from slot order:
        // bindings[7] comes first, then bindings[11], then bindings[8].
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[14]
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[12]
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[15]
            , (MaterialButton) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (AppCompatImageView) bindings[16]
            , (NestedScrollView) bindings[2]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag that was used to locate the root container.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Raises the flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock, so the answer reflects the most recent invalidateAll or
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
