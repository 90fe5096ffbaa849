/*
 * Binds a profile screen from one EditProfileDetails variable. It writes the customer id and full
 * name from the personal details into two text views and hands the whole object to four included
 * section bindings. The include table places those sections in slots 4 to 7 inside the layout in
 * slot 1, and the constructor registers each one as a contained binding. setProfileDetails stores
 * the value, sets bit 0x10 and requests a rebind. executeBindings reads the flags under the lock,
 * pushes values when bit 0x10 or 0x20 is set, then always runs every section's pending bindings;
 * invalidateAll and hasPendingBindings also reach all four sections.
 */
package app.databinding;

import android.view.View;

public class MyProfileBindingImpl extends MyProfileBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the total slot count and matches the mapBindings call. Index 1 holds the four
        // includes, whose names, slots 4 to 7 and layout resources line up position by position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_profile_card_contact", "layout_profile_card_address", "layout_profile_card_company", "layout_profile_card_bank"},
            new int[] {4, 5, 6, 7},
            new int[] {com.obdetra.android.R.layout.layout_profile_card_contact,
                com.obdetra.android.R.layout.layout_profile_card_address,
                com.obdetra.android.R.layout.layout_profile_card_company,
                com.obdetra.android.R.layout.layout_profile_card_bank});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 8 to 16; slots 0, 2 and 3 are found by tag.
        sViewsWithIds.put(com.obdetra.android.R.id.cl_main, 8);
        sViewsWithIds.put(com.obdetra.android.R.id.card_toolbar, 9);
        sViewsWithIds.put(com.obdetra.android.R.id.img_back_profile, 10);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_my_profile, 11);
        sViewsWithIds.put(com.obdetra.android.R.id.img_pro_pic, 12);
        sViewsWithIds.put(com.obdetra.android.R.id.txt_customer_id_title, 13);
        sViewsWithIds.put(com.obdetra.android.R.id.img_copy_customer_id, 14);
        sViewsWithIds.put(com.obdetra.android.R.id.cl_shimmer, 15);
        sViewsWithIds.put(com.obdetra.android.R.id.shimmer_view_container, 16);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutCustomer;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutPersonal;

    public MyProfileBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves four observable-field slots, and onFieldChange returns false for all of them.
        // The casts follow the superclass parameter order, so among the sections slot 5 comes
        // first, then 7 and 6, and slot 4 comes last.
        super(bindingComponent, root, 4
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[12]
            , (app.databinding.EditProfileBinding2) bindings[5]
            , (app.databinding.EditProfileBinding3) bindings[7]
            , (app.databinding.ProfileEditBinding) bindings[6]
            , (app.databinding.EditProfileBinding4) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Linking the sections lets a pending-bindings request on any section run through this
        // outer binding.
        setContainedBinding(this.personalSection);
        setContainedBinding(this.contactSection);
        setContainedBinding(this.employmentSection);
        setContainedBinding(this.bankSection);
        this.layoutCustomer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutCustomer.setTag(null);
        this.layoutPersonal = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.layoutPersonal.setTag(null);
        // nameText and addressText receive values in executeBindings, so their tags are cleared
        // after mapping.
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit; executeBindings tests it together with the 0x10
                // variable bit through the mask 0x30.
                mDirtyFlags = 0x20L;
        }
        // Each section is invalidated too, so a full refresh also rebinds nested views that this
        // binding's own flags do not cover.
        bankSection.invalidateAll();
        personalSection.invalidateAll();
        employmentSection.invalidateAll();
        contactSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The sections are checked in order after this binding's own flag, and the first one with
        // pending work ends the search.
        if (bankSection.hasPendingBindings()) {
            return true;
        }
        if (personalSection.hasPendingBindings()) {
            return true;
        }
        if (employmentSection.hasPendingBindings()) {
            return true;
        }
        if (contactSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the binding id of profileDetails
        if (21 == variableId) {
            setProfileDetails((com.obdetra.android.models.responses.EditProfileDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileDetails(@androidx.annotation.Nullable com.obdetra.android.models.responses.EditProfileDetails ProfileDetails) {
        // The field is assigned before the dirty bit is set, so the rebind triggered by that bit
        // reads this value.
        this.profileDetails = ProfileDetails;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Observers of property id 21 are notified, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdetra.android.models.responses.EditProfileDetails profileDetails = this.profileDetails;
        java.lang.String profileDetailsPersonalDetailsCustomerId = null;
        com.obdetra.android.models.responses.PersonalDetails profileDetailsPersonalDetails = null;
        java.lang.String profileDetailsPersonalDetailsFullName = null;

        // The mask 0x30 matches either the variable bit 0x10 or the invalidate bit 0x20. After
        // only setProfileDetails, 0x10 & 0x30 = 0x10, so the values are read.
        if ((dirtyFlags & 0x30L) != 0) {



                // A null profileDetails or null personal details leave the id and name null, and
                // null is then written to both text views.
                if (profileDetails != null) {
                    // read profileDetails.personalDetails
                    profileDetailsPersonalDetails = profileDetails.getPersonalDetails();
                }


                if (profileDetailsPersonalDetails != null) {
                    // read profileDetails.personalDetails.customerId
                    profileDetailsPersonalDetailsCustomerId = profileDetailsPersonalDetails.getCustomerId();
                    // read profileDetails.personalDetails.fullName
                    profileDetailsPersonalDetailsFullName = profileDetailsPersonalDetails.getFullName();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Each section receives the object itself, even when it is null, through its own
            // setter; its views update later in executeBindingsOn.
            this.personalSection.setProfile(profileDetails);
            this.contactSection.setEditProfileDetails(profileDetails);
            this.employmentSection.setProfile(profileDetails);
            this.bankSection.setDetails(profileDetails);
            // nameText shows the customer id and addressText shows the full name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, profileDetailsPersonalDetailsCustomerId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, profileDetailsPersonalDetailsFullName);
        }
        // These calls run outside the flag check, so each section's pending changes execute on
        // every pass, even when this binding had nothing dirty.
        androidx.databinding.ViewDataBinding.executeBindingsOn(bankSection);
        androidx.databinding.ViewDataBinding.executeBindingsOn(personalSection);
        androidx.databinding.ViewDataBinding.executeBindingsOn(employmentSection);
        androidx.databinding.ViewDataBinding.executeBindingsOn(contactSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 4 (0x10L): profileDetails
        flag 5 (0x20L): null
    flag mapping end*/
}
