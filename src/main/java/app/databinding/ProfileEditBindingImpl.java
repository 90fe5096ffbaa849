/*
 * Binds an EditProfileDetails value to the profile-edit layout. The layout shows either the
 * company details or the amountValue view, depending on whether the profile has company details.
 * setProfile sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock and, if either bit was set, reads getCompanyDetails(). From whether that
 * result is null it derives two opposite visibilities, then writes the company name and masked
 * pincode into subtitle and dateValue.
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

public class ProfileEditBindingImpl extends ProfileEditBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 6 to 10 are listed; slots 0 to 5 are absent from this map.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_company_details, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.txt_company_name_title, 8);
        sViewsWithIds.put(R.id.txt_pincode_title, 9);
        sViewsWithIds.put(R.id.guideline, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Bit 0x1 marks a new profile and bit 0x2 a full rebind; the initial -1 is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ProfileEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 holds slots 0 to 10, the highest index registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11
                , sIncludes, sViewsWithIds));
    }
    private ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count; the views follow the parent constructor's order, not
        // slot order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Group) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.view.View) bindings[7]
        );
        // The views whose tags are cleared are the root and the five views executeBindings writes
        // to: group, subtitle, amountValue, dateLabel and dateValue.
        this.group.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.subtitle.setTag(null);
        this.amountValue.setTag(null);
        this.dateLabel.setTag(null);
        this.dateValue.setTag(null);
        // Here root is the View parameter, which shadows the field assigned just above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1 bit, but executeBindings tests the mask 0x3,
                // so the current profile is still bound.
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
    public void setProfile(@Nullable com.obdetra.android.models.responses.EditProfileDetails Profile) {
        // A null profile is accepted, and executeBindings then treats it like a profile without
        // company details; callbacks are notified with id 21 before the rebind is requested.
        this.profile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setProfile call during this
        // pass triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdetra.android.models.responses.EditProfileDetails profile = this.profile;

        int groupVisibility = 0;
        java.lang.String profileCompanyDetailsMaskedOfcPincode = null;
        int amountValueVisibility = 0;
        boolean profileCompanyDetailsNull = false;
        com.obdetra.android.models.responses.CompanyDetails profileCompanyDetails = null;
        java.lang.String profileCompanyDetailsCompanyName = null;

        // Example: when getCompanyDetails() returns null, profileCompanyDetailsNull is true, so
        // group and dateLabel become INVISIBLE, amountValue becomes VISIBLE, and both texts are
        // set to null; with company details present the visibilities swap and the name and pincode
        // are shown.
        if ((dirtyFlags & 0x3L) != 0) {



                if (profile != null) {
                    // read profile.companyDetails
                    profileCompanyDetails = profile.getCompanyDetails();
                }
                // read profile.companyDetails == null
                profileCompanyDetailsNull = (profileCompanyDetails) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(profileCompanyDetailsNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read profile.companyDetails == null ? View.INVISIBLE : View.VISIBLE
                groupVisibility = ((profileCompanyDetailsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read profile.companyDetails == null ? View.VISIBLE : View.INVISIBLE
                amountValueVisibility = ((profileCompanyDetailsNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

            // The name and pincode stay null without company details, so both text views are
            // cleared.
            if (profileCompanyDetails != null) {
                // read profile.companyDetails.companyName
                profileCompanyDetailsCompanyName = profileCompanyDetails.getCompanyName();
                // read profile.companyDetails.maskedOfcPincode
                profileCompanyDetailsMaskedOfcPincode = profileCompanyDetails.getMaskedOfcPincode();
            }
        }
        // INVISIBLE, unlike GONE, keeps hidden views in the layout, so the constraints around them
        // do not shift when the two states swap.
        if ((dirtyFlags & 0x3L) != 0) {

            this.group.setVisibility(groupVisibility);
            TextViewBindingAdapter.setText(this.subtitle, profileCompanyDetailsCompanyName);
            this.amountValue.setVisibility(amountValueVisibility);
            this.dateLabel.setVisibility(groupVisibility);
            TextViewBindingAdapter.setText(this.dateValue, profileCompanyDetailsMaskedOfcPincode);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the profile can be set only through setProfile.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside the profile object do not trigger a
        // rebind; setProfile must be called again.
        return false;
    }

}
