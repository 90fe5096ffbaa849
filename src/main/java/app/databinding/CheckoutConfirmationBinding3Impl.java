/*
 * Binds one LoanAcknowledgementData object to three text views: its value fills titleText, its key
 * fills valueView, and its subtext fills subtitleText, which is hidden when the subtext is null.
 * setData stores the object, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2 instead. executeBindings takes and clears those bits under the object lock, then reads
 * the object and writes all three views whenever either bit was set. The constructor maps the
 * inflated views into a six-slot array, clears their binding tags and calls invalidateAll, so the
 * first pass always runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.LoanAcknowledgementData;

public class CheckoutConfirmationBinding3Impl extends CheckoutConfirmationBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views reached only by id: the guideline goes to slot 4 and the divider to slot 5. Slots 1 to
     * 3 are the tagged text views found by mapBindings, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.line_divider, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public CheckoutConfirmationBinding3Impl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array and must exceed the highest slot index used, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CheckoutConfirmationBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout; clearing the tags on it and on the bound text views
        // removes the binding markers left by mapping.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a full invalidation replaces any pending 0x1
                // bit, because the 0x3 mask treats both bits the same.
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
    public void setData(@Nullable LoanAcknowledgementData Data) {
        this.checkoutData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about the data property before the rebind is scheduled; the views
        // themselves change only in executeBindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setData call arriving during this pass sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataValue = null;
        java.lang.String dataSubtext = null;
        int dataSubtextViewVISIBLEViewGONE = 0;
        java.lang.String dataKey = null;
        com.obdetra.android.models.responses.LoanAcknowledgementData data = checkoutData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data all three strings stay null, so the texts are set from null and
                // the subtitle is hidden.
                if (data != null) {
                    // read data.value
                    dataValue = data.getValue();
                    // read data.subtext
                    dataSubtext = data.getSubtext();
                    // read data.key
                    dataKey = data.getKey();
                }


                // read data.subtext != null
                boolean dataSubtextJavaLangObjectNull = false;
                // read data.subtext != null ? View.VISIBLE : View.GONE
                dataSubtextViewVISIBLEViewGONE = 0;

                // Example: a subtext of "Due today" gives true, local bit 0x8 and View.VISIBLE; a
                // null subtext gives false, bit 0x4 and View.GONE.
                dataSubtextJavaLangObjectNull = (dataSubtext) != (null);
                if (dataSubtextJavaLangObjectNull) {


                        dirtyFlags |= 0x8L;
                }
                else {


                        dirtyFlags |= 0x4L;
                }
            if((dirtyFlags & 0x3L)!=0) {
                if(dataSubtextJavaLangObjectNull) {
                        dataSubtextViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        dataSubtextViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, dataSubtext);
            this.subtitleText.setVisibility(dataSubtextViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, dataKey);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so the object can be supplied only through setData.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change is handled.
        return false;
    }
}
