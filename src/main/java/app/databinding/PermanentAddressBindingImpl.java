/*
 * Binds the permanent-address layout: it resolves the layout's views into the fields of
 * PermanentAddressBinding and fills two labels from a pageTitle string. setPageTitle sets dirty
 * bit 0x1 and invalidateAll sets bit 0x2; both then request a rebind. executeBindings takes and
 * clears the flags under the object's lock. If either bit was set, it formats two resource strings
 * with the title and writes them to tvLabel2 and tvLabel5. Every other view is only exposed
 * through the parent's fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class PermanentAddressBindingImpl extends PermanentAddressBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them; the consent view in
     * slot 4 is found through sViewsWithIds and wrapped in the constructor instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 0 to 3 are absent
     * from this map.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a changed pageTitle and bit 0x2 a full rebind; the initial -1 has every bit
     * set, and the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdetra.android.R.id.cbConsent, 4);
        sViewsWithIds.put(com.obdetra.android.R.id.tvGreet, 5);
        sViewsWithIds.put(com.obdetra.android.R.id.nsvForQuestion, 6);
        sViewsWithIds.put(com.obdetra.android.R.id.tvCaption, 7);
        sViewsWithIds.put(com.obdetra.android.R.id.layoutContent, 8);
        sViewsWithIds.put(com.obdetra.android.R.id.cvShortInput, 9);
        sViewsWithIds.put(com.obdetra.android.R.id.clShortInputContainer, 10);
        sViewsWithIds.put(com.obdetra.android.R.id.tvLabel1, 11);
        sViewsWithIds.put(com.obdetra.android.R.id.stroke1, 12);
        sViewsWithIds.put(com.obdetra.android.R.id.tvAddress, 13);
        sViewsWithIds.put(com.obdetra.android.R.id.cvLongInput, 14);
        sViewsWithIds.put(com.obdetra.android.R.id.clLongAddressContainer, 15);
        sViewsWithIds.put(com.obdetra.android.R.id.stroke2, 16);
        sViewsWithIds.put(com.obdetra.android.R.id.inputLayoutSocietyName, 17);
        sViewsWithIds.put(com.obdetra.android.R.id.etCompleteAddress, 18);
        sViewsWithIds.put(com.obdetra.android.R.id.inputLayoutFlatNo, 19);
        sViewsWithIds.put(com.obdetra.android.R.id.etFlatNo, 20);
        sViewsWithIds.put(com.obdetra.android.R.id.inputLayoutArea, 21);
        sViewsWithIds.put(com.obdetra.android.R.id.etArea, 22);
        sViewsWithIds.put(com.obdetra.android.R.id.inputLayoutPincode, 23);
        sViewsWithIds.put(com.obdetra.android.R.id.etPincode, 24);
        sViewsWithIds.put(com.obdetra.android.R.id.inputLayoutCity, 25);
        sViewsWithIds.put(com.obdetra.android.R.id.etCity, 26);
        sViewsWithIds.put(com.obdetra.android.R.id.btnSaveAddress, 27);
        sViewsWithIds.put(com.obdetra.android.R.id.img_overlay, 28);
    }

    public PermanentAddressBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // The array size 29 holds slots 0 through 28, the highest index registered in the static
        // block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29,
             sIncludes, sViewsWithIds));
    }
    @Override
    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a setPageTitle call during
        // the rest of this pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String pageTitle = this.pageTitle;
        String stringFormatTvLabel2 = null;
        String stringFormatTvPageTitle = null;

        // Example: after setPageTitle the flags are 0x1, and 0x1 & 0x3 is nonzero, so both strings
        // are formatted with the title as their only argument; after only invalidateAll, 0x2 also
        // passes and the current title, possibly null, is used.
        if ((dirtyFlags & 0x3L) != 0) {

                // Resources come from the target TextView, so each string is resolved through that
                // view's context.
                stringFormatTvPageTitle = String.format(tvLabel5.getResources().getString(com.obdetra.android.R.string.que_kyc_permanent_address), pageTitle);

                stringFormatTvLabel2 = String.format(tvLabel2.getResources().getString(com.obdetra.android.R.string.enter_address_as_per_your_doc), pageTitle);
        }
        // The same mask guards the writes, so the labels keep their text on any pass where neither
        // bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvLabel2, stringFormatTvLabel2);
            TextViewBindingAdapter.setText(this.tvLabel5, stringFormatTvPageTitle);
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
            // Assigning 0x2 drops a pending 0x1 bit, but executeBindings tests the mask 0x3, so
            // the current title is still bound.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Receives the array filled by mapBindings and passes each slot, cast to its view type, to the
     * parent constructor in that constructor's parameter order.
     */
    private PermanentAddressBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {

        // Slot 4 is the included consent layout. It is bound with TermsBinding only when
        // present; otherwise null is passed.
        super(bindingComponent, root, 0,
              (MaterialButton) bindings[27],          // btnSaveAddress
              (bindings[4] != null) ? TermsBinding.bind((View) bindings[4]) : null, // cbConsent
              (ConstraintLayout) bindings[15],          // clLongAddressContainer
              (ConstraintLayout) bindings[10],          // clShortInputContainer
              (ConstraintLayout) bindings[1],          // layoutState
              (CardView) bindings[14],                  // cvLongInput
              (CardView) bindings[9],                   // cvShortInput
              (TextInputEditText) bindings[22],       // etArea
              (TextInputEditText) bindings[26],       // etCity
              (TextInputEditText) bindings[18],       // etCompleteAddress
              (TextInputEditText) bindings[20],       // etFlatNo
              (TextInputEditText) bindings[24],       // etPincode
              (AppCompatImageView) bindings[28],         // img_overlay
              (TextInputLayout) bindings[21],         // inputLayoutArea
              (TextInputLayout) bindings[25],         // inputLayoutCity
              (TextInputLayout) bindings[19],         // inputLayoutFlatNo
              (TextInputLayout) bindings[23],         // inputLayoutPincode
              (TextInputLayout) bindings[17],         // inputLayoutSocietyName
              (ConstraintLayout) bindings[8],           // layoutContent
              (NestedScrollView) bindings[6],           // nsvForQuestion
              (View) bindings[12],                      // stroke1
              (View) bindings[16],                      // stroke2
              (MaterialTextView) bindings[13],          // tvAddress
              (MaterialTextView) bindings[7],           // tvCaption
              (MaterialTextView) bindings[5],           // tvGreet
              (MaterialTextView) bindings[11],          // tvLabel1
              (MaterialTextView) bindings[3],           // tvLabel2
              (MaterialTextView) bindings[2]);          // tvLabel5

        // These four views are slots 0 to 3, the ones absent from sViewsWithIds; their tags are
        // cleared once they are captured.
        this.layoutState.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabel2.setTag(null);
        this.tvLabel5.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll queues the first pass
        // so the labels receive their initial text.
        setRootTag(root);
        invalidateAll();
    }

/* flag mapping
    flag 0 (0x1L): pageTitle
    flag 1 (0x2L): null
flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so pageTitle can be set only through setPageTitle.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever marks this binding dirty.
        return false;
    }

}
