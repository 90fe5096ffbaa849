/*
 * Binds an edit-profile contact section to an EditProfileDetails value. The constructor maps the
 * inflated view tree into a 12-slot array, hands the typed views to the superclass and queues a
 * first bind. setDetails stores the value, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings later takes and clears the bits under the object lock. When bit 0x1 or 0x2 is
 * set, it writes the email into errorText and the mobile number into valueText, and hides
 * layoutRoot when there are no contact details. Every read and write of the dirty bits happens
 * under the lock on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.obdetra.android.R;

public class EditProfileBinding4Impl extends EditProfileBinding4  {

    /**
     * Null because the layout has no included binding layouts, so mapBindings has nothing to bind
     * recursively.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 3 to 11 come from ids. 0 is the root and 1 and 2 are the text views bound in
        // executeBindings(), which gives the 12 slots below.
        sViewsWithIds.put(R.id.txt_contact_details, 3);
        sViewsWithIds.put(R.id.img_edit_contact_details, 4);
        sViewsWithIds.put(R.id.txt_edit_contact_details, 5);
        sViewsWithIds.put(R.id.group_edit, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.txt_mobile_number_title, 8);
        sViewsWithIds.put(R.id.txt_edit_mobile_number, 9);
        sViewsWithIds.put(R.id.txt_email_id_title, 10);
        sViewsWithIds.put(R.id.txt_edit_email_address, 11);
    }

    /**
     * mapBindings walks root and fills an array of 12 slots, and that array feeds the private
     * constructor.
     */
    public EditProfileBinding4Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass constructor's parameter order, not slot order: slot 6
     * (group_edit) is the second view argument, and slot 1 is the tenth.
     */
    private EditProfileBinding4Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[7]
            );
        // Slots 0 to 2 are not in the id map, and they are the views whose tags are cleared once
        // mapping is done.
        this.layoutRoot.setTag(null);
        this.errorText.setTag(null);
        this.valueText.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // The first pass runs while details is still null, so layoutRoot is hidden and both texts
        // are set to null until setDetails is called.
        invalidateAll();
    }

    // marks everything dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // whether any dirty flag is still set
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
    public void setDetails(@Nullable com.obdetra.android.models.responses.EditProfileDetails Details) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads the field after taking the bits.
        this.details = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change at once, but the views change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    // dirty flag: 0x1L details, 0x2L everything, 0x4L contact details present, 0x8L contact details missing
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // The bits are copied and reset in one locked step. A setDetails call that arrives
        // mid-pass sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String EmailString = null;
        int contactDetailsViewGONEViewVISIBLE = 0;
        com.obdetra.android.models.responses.EditProfileDetails details = this.details;
        com.obdetra.android.models.responses.ContactDetails detailsContactDetails = null;
        java.lang.String detailsContactDetailsMobileNumberString = null;
        boolean detailsContactDetailsNull = false;

        // Bit 0x1 (new details) and bit 0x2 (invalidateAll) both lead to a full recompute, and the
        // all-ones starting value also matches.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each read is guarded, so a null details or a null contact details leaves the
                // strings null instead of throwing.
                if (details != null) {
                    // read details.contactDetails
                    detailsContactDetails = details.getContactDetails();
                }


                if (detailsContactDetails != null) {
                    // read details.contactDetails.mobileNumber
                    detailsContactDetailsMobileNumberString = detailsContactDetails.getMobileNumber();
                }
                if (detailsContactDetails != null) {
                    // read details.contactDetails.emailId
                    EmailString = detailsContactDetails.getEmailId();
                }


                // read details.contactDetails == null
                detailsContactDetailsNull = (detailsContactDetails) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(detailsContactDetailsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read details.contactDetails == null ? View.GONE : View.VISIBLE
                contactDetailsViewGONEViewVISIBLE = ((detailsContactDetailsNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are set together, so when contact details are missing both texts are
            // set to null as the root is hidden.
            this.layoutRoot.setVisibility(contactDetailsViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.errorText, EmailString);
            TextViewBindingAdapter.setText(this.valueText, detailsContactDetailsMobileNumberString);
        }
    }

    /**
     * Returns false for every id, so details can only be supplied through setDetails.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so changes inside a details object reach the views only
     * after another setDetails or invalidateAll call.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
