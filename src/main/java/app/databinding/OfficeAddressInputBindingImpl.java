/*
 * Maps the twenty-nine id'd views of an office address form into the superclass fields and binds
 * no data. The public constructor has mapBindings fill a thirty-slot array, with the root at 0 and
 * the views at 1 to 29, and the private constructor passes slots 1 to 29 to the superclass in slot
 * order. invalidateAll sets one flag and requests a rebind; executeBindings only clears it. After
 * the first pass hasPendingBindings returns false, and this binding never changes what a view
 * shows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

/**
 * Concrete binding for the cc_office_address_input_layout layout.
 */
public class OfficeAddressInputBindingImpl extends OfficeAddressInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These numbers are the bindings indexes read in the constructor; each cast there must
        // match the view type in the layout, or construction throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSaveAddress, 1);
        // The id rootLayout gets slot 2 and is cast to ConstraintLayout; it is separate from the
        // outer LinearLayout root, which has no entry here and sits at slot 0.
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.clShortInputContainer, 3);
        sViewsWithIds.put(R.id.clLongAddressContainer, 4);
        sViewsWithIds.put(R.id.cvShortInput, 5);
        sViewsWithIds.put(R.id.cvLongInput, 6);
        sViewsWithIds.put(R.id.etCompanyName, 7);
        sViewsWithIds.put(R.id.etCompleteAddress, 8);
        sViewsWithIds.put(R.id.etCity, 9);
        sViewsWithIds.put(R.id.etOfficeArea, 10);
        sViewsWithIds.put(R.id.etWorkPincode, 11);
        sViewsWithIds.put(R.id.imgOverlay, 12);
        sViewsWithIds.put(R.id.addressLine1Layout, 13);
        sViewsWithIds.put(R.id.addressLine2Layout, 14);
        sViewsWithIds.put(R.id.cityLayout, 15);
        sViewsWithIds.put(R.id.stateLayout, 16);
        sViewsWithIds.put(R.id.pinLayout, 17);
        sViewsWithIds.put(R.id.profileImage, 18);
        sViewsWithIds.put(R.id.scroll_view, 19);
        sViewsWithIds.put(R.id.divider1, 20);
        sViewsWithIds.put(R.id.divider2, 21);
        sViewsWithIds.put(R.id.headingText, 22);
        sViewsWithIds.put(R.id.subheadingText, 23);
        sViewsWithIds.put(R.id.addressLabel, 24);
        sViewsWithIds.put(R.id.cityLabel, 25);
        sViewsWithIds.put(R.id.stateLabel, 26);
        sViewsWithIds.put(R.id.pinLabel, 27);
        sViewsWithIds.put(R.id.errorText, 28);
        sViewsWithIds.put(R.id.helperText, 29);
    }

    /**
     * The outer root from slot 0; it is held here so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set, so a pass is reported pending even before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public OfficeAddressInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is one slot for the root plus the twenty-nine id'd views; a smaller count would put
        // bindings[29] outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private OfficeAddressInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, matching onFieldChange returning false.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
                , (androidx.core.widget.NestedScrollView) bindings[19]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[21]
                , (com.google.android.material.textview.MaterialTextView) bindings[22]
                , (com.google.android.material.textview.MaterialTextView) bindings[23]
                , (com.google.android.material.textview.MaterialTextView) bindings[24]
                , (com.google.android.material.textview.MaterialTextView) bindings[25]
                , (com.google.android.material.textview.MaterialTextView) bindings[26]
                , (com.google.android.material.textview.MaterialTextView) bindings[27]
                , (com.google.android.material.textview.MaterialTextView) bindings[28]
                , (com.google.android.material.textview.MaterialTextView) bindings[29]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the mapping tag, then calling setRootTag, leaves this binding stored on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because no variable needs its own flag.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass; with nothing to bind, no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
}
