/*
 * Shows a profile's address details and toggles which views are visible depending on whether those
 * details exist. setProfile stores the EditProfileDetails and marks bit 0, and invalidateAll sets
 * bit 1. executeBindings copies and clears the flags under the instance lock, and when either bit
 * was set it reads the address details and derives three visibility values from their presence. It
 * writes those values, with the full address and masked pincode, to five views. The public
 * constructor has mapBindings fill eleven slots, and the private one passes ten views to the
 * superclass and keeps slot 0 as the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.EditProfileDetails;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditProfileBinding2Impl extends EditProfileBinding2{
    
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Only slots 6 to 10 are looked up by id; slots 0 to 5 are filled from view tags instead.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
        sViewsWithIds.put(R.id.txt_address_details, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.txt_current_address_title, 8);
        sViewsWithIds.put(R.id.txt_pincode_title, 9);
        sViewsWithIds.put(R.id.guideline, 10);
    }
	    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public EditProfileBinding2Impl(DataBindingComponent DataBindingComponent, @NonNull View root) {
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EditProfileBinding2Impl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (Group) bindings[4]
            , (Guideline) bindings[10]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[9]
            , (View) bindings[7]
            );
        this.groupContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelEmail.setTag(null);
        this.labelPhone.setTag(null);
        this.labelEmployer.setTag(null);
        this.labelIncome.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the first pass can write all five
        // views; it sets bit 1, which the 3 mask accepts even when no profile has been set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
      // Each derived value keeps its null or 0 default only when the dirty check fails, and then
      // the write block is skipped too because it tests the same 3 mask, so defaults never reach
      // the views.
      java.lang.String profileAddressDetailsFullAddress = null;
        int profileAddressVisibleEditProfileDetailsAddressDetailsNullGroupProfileAddressAddressVisibleVISIBLE = 0;
        java.lang.String profileAddressDetailsMaskedPincode = null;
        int profileAddressVisibleEditProfileDetailsAddressDetailsNullLabelEmployerProfileAddressAddressVisibleVISIBLE = 0;
        int profileAddressVisibleEditProfileDetailsAddressDetailsNullLabelEmailProfileAddressAddressVisibleVISIBLE = 0;
        com.obdetra.android.models.responses.EditProfileDetails profile = this.profile;
        boolean profileAddressVisibleEditProfileDetailsAddressDetailsNull = false;
        com.obdetra.android.models.responses.EditProAddressDetails profileAddressDetails = null;
        long dirtyFlagsAndX1 = 0;

        // Snapshot then reset under the lock, so a setProfile arriving during this pass sets bit 0
        // again and schedules another pass.
        synchronized(this) {
            dirtyFlagsAndX1 = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((dirtyFlagsAndX1 & 3L) != 0) {



                // A null profile leaves the address details null, which below counts the same as a
                // profile without address details.
                if (profile != null) {
                    // read profile.addressDetails
                    profileAddressDetails = profile.getAddressDetails();
                }


                // Both strings stay null when there are no address details.
                if (profileAddressDetails != null) {
                    // read profile.addressDetails.fullAddress
                    profileAddressDetailsFullAddress = profileAddressDetails.getFullAddress();
                    // read profile.addressDetails.maskedPincode
                    profileAddressDetailsMaskedPincode = profileAddressDetails.getMaskedPincode();
                }


                // read profile.addressDetails == null
                profileAddressVisibleEditProfileDetailsAddressDetailsNull = (profileAddressDetails) == (null);
            if((dirtyFlagsAndX1 & 3L) != 0) {
                if(profileAddressVisibleEditProfileDetailsAddressDetailsNull) {
                        dirtyFlagsAndX1 |= 8L;
                        dirtyFlagsAndX1 |= 32L;
                        dirtyFlagsAndX1 |= 128L;
                }
                else {
                        dirtyFlagsAndX1 |= 4L;
                        dirtyFlagsAndX1 |= 16L;
                        dirtyFlagsAndX1 |= 64L;
                }
            }


                // read profile.addressDetails == null ? View.INVISIBLE : View.VISIBLE
                profileAddressVisibleEditProfileDetailsAddressDetailsNullGroupProfileAddressAddressVisibleVISIBLE = ((profileAddressVisibleEditProfileDetailsAddressDetailsNull) ? (View.INVISIBLE) : (View.VISIBLE));
                // read profile.addressDetails == null ? View.GONE : View.VISIBLE
                profileAddressVisibleEditProfileDetailsAddressDetailsNullLabelEmployerProfileAddressAddressVisibleVISIBLE = ((profileAddressVisibleEditProfileDetailsAddressDetailsNull) ? (View.GONE) : (View.VISIBLE));
                // read profile.addressDetails == null ? View.VISIBLE : View.INVISIBLE
                profileAddressVisibleEditProfileDetailsAddressDetailsNullLabelEmailProfileAddressAddressVisibleVISIBLE = ((profileAddressVisibleEditProfileDetailsAddressDetailsNull) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Example: a profile whose getAddressDetails() returns null gives groupContainer
        // INVISIBLE, labelEmail VISIBLE, labelEmployer GONE and null texts. Non-null details give
        // VISIBLE, INVISIBLE and VISIBLE, with the full address in labelPhone and the masked
        // pincode in labelIncome.
        if ((dirtyFlagsAndX1 & 3L) != 0) {

            this.groupContainer.setVisibility(profileAddressVisibleEditProfileDetailsAddressDetailsNullGroupProfileAddressAddressVisibleVISIBLE);
            this.labelEmail.setVisibility(profileAddressVisibleEditProfileDetailsAddressDetailsNullLabelEmailProfileAddressAddressVisibleVISIBLE);
           TextViewBindingAdapter.setText(this.labelPhone, profileAddressDetailsFullAddress);
            this.labelEmployer.setVisibility(profileAddressVisibleEditProfileDetailsAddressDetailsNullLabelEmployerProfileAddressAddressVisibleVISIBLE);
           TextViewBindingAdapter.setText(this.labelIncome, profileAddressDetailsMaskedPincode);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Stores the profile before setting bit 0 under the lock, so a pass started by that bit sees
     * the new object; listeners are then notified and a rebind is requested.
     */
    @Override
    public void setProfile(EditProfileDetails Profile) {
        this.profile = Profile;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns false for every id, so the profile reaches this binding only through setProfile.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed: the superclass was given 0 local fields, so no field change is
		// handled.
		return false;
	}
}
