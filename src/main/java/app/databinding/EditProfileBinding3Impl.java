/*
 * Shows a profile's bank details in four text views, and shows either a group or a separate text
 * view depending on whether those details exist. setEditProfileDetails stores the
 * EditProfileDetails and sets bit 0, and invalidateAll sets bit 1. executeBindings takes and
 * clears the flags under the instance lock, and when either bit was set it reads the bank details
 * and derives three visibility values. It then writes those values and the four strings. The
 * public constructor has mapBindings fill fifteen slots, and the private one passes fourteen views
 * to the superclass and keeps slot 0 as the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.obdetra.android.R;
import com.obdetra.android.models.responses.EditProfileDetails;

public class EditProfileBinding3Impl extends EditProfileBinding3  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * This field shares its name with the constructor parameter root, which shadows it inside the
     * constructor; setRootTag(root) there receives the View parameter, not this field.
     */
    @NonNull
    private final ConstraintLayout root;
    private long mDirtyFlags = -1L;

    static {
        // Slots 8 to 14 are found by id and slots 0 to 7 are filled from view tags; the
        // constructor clears the tags of eight views.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.txt_bank_detail, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.txt_account_number_title, 10);
        sViewsWithIds.put(R.id.txt_bank_name_title, 11);
        sViewsWithIds.put(R.id.txt_bank_branch_title, 12);
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.txt_ifsc_code_title, 14);

    }

    public EditProfileBinding3Impl( DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, one more than the highest mapped index, 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private EditProfileBinding3Impl( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Group) bindings[7], (androidx.constraintlayout.widget.Guideline) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (android.view.View) bindings[9]);
        this.detailsGroup.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.txtAccountNumber.setTag(null);
        this.txtBankBranch.setTag(null);
        this.txtBankName.setTag(null);
        this.txtNoBankDetails.setTag(null);
        this.txtEditBankDetails.setTag(null);
        this.txtIfscCode.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned and replaces the initial -1 with bit 1, which the 0x3
        // mask accepts, so the first pass binds even before any details are set.
        invalidateAll();
    }

    @Override
    public void setEditProfileDetails( EditProfileDetails editProfileDetails) {
        // The value is stored before bit 0 is set, so a pass started by that bit reads the new
        // object.
        this.mEditProfileDetails = editProfileDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // binding id of the details variable
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing together under the lock means details set during this pass raise bit
        // 0 again instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place only when the dirty check fails, and then the write block
        // below is skipped too, as it tests the same 0x3 mask.
        java.lang.String editProfileDetailsBankDetailsAccountNumber = null;
        java.lang.String editProfileDetailsBankDetailsBankBranch = null;
        java.lang.String editProfileDetailsBankDetailsBankName = null;
        java.lang.String editProfileDetailsBankDetailsIfscCode = null;
        int detailsGroupVisibility = 0;
        com.obdetra.android.models.responses.EditProBankDetails editProfileDetailsBankDetails = null;
        int txtNoBankDetailsVisibility = 0;
        int txtEditBankDetailsVisibility = 0;
        boolean editProfileDetailsBankDetailsBankDetailsEqualNull = false;
        com.obdetra.android.models.responses.EditProfileDetails editProfileDetails = this.mEditProfileDetails;

        // Bit 0 (new details) and bit 1 (invalidateAll) both lead here; a null EditProfileDetails
        // leaves the bank details null, which counts the same as details without bank data.
        if ((dirtyFlags & 0x3L) != 0) {

                // read editProfileDetails != null
                if (editProfileDetails != null) {
                    // read editProfileDetails.getBankDetails()
                    editProfileDetailsBankDetails = editProfileDetails.getBankDetails();
                }


                if (editProfileDetailsBankDetails != null) {
                    // read editProfileDetails.getBankDetails().getAccountNumber()
                    editProfileDetailsBankDetailsAccountNumber = editProfileDetailsBankDetails.getAccountNumber();
                    // read editProfileDetails.getBankDetails().getBankBranch()
                    editProfileDetailsBankDetailsBankBranch = editProfileDetailsBankDetails.getBankBranch();
                    // read editProfileDetails.getBankDetails().getBankName()
                    editProfileDetailsBankDetailsBankName = editProfileDetailsBankDetails.getBankName();
                    // read editProfileDetails.getBankDetails().getIfscCode()
                    editProfileDetailsBankDetailsIfscCode = editProfileDetailsBankDetails.getIfscCode();
                }


                // read editProfileDetails.getBankDetails() == null
                editProfileDetailsBankDetailsBankDetailsEqualNull = (editProfileDetailsBankDetails) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(editProfileDetailsBankDetailsBankDetailsEqualNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                }
            }


                // read editProfileDetails.getBankDetails() == null ? View.INVISIBLE : View.VISIBLE
                detailsGroupVisibility = ((editProfileDetailsBankDetailsBankDetailsEqualNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read editProfileDetails.getBankDetails() == null ? View.VISIBLE : View.INVISIBLE
                txtNoBankDetailsVisibility = ((editProfileDetailsBankDetailsBankDetailsEqualNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read editProfileDetails.getBankDetails() == null ? View.GONE : View.VISIBLE
                txtEditBankDetailsVisibility = ((editProfileDetailsBankDetailsBankDetailsEqualNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: details whose getBankDetails() is null give detailsGroup INVISIBLE,
        // txtNoBankDetails VISIBLE, txtEditBankDetails GONE and four null texts. Non-null bank
        // details give VISIBLE, INVISIBLE and VISIBLE, plus the account number, branch, bank name
        // and IFSC code.
        if ((dirtyFlags & 0x3L) != 0) {
            this.detailsGroup.setVisibility(detailsGroupVisibility);
            TextViewBindingAdapter.setText(this.txtAccountNumber, editProfileDetailsBankDetailsAccountNumber);
            TextViewBindingAdapter.setText(this.txtBankBranch, editProfileDetailsBankDetailsBankBranch);
            TextViewBindingAdapter.setText(this.txtBankName, editProfileDetailsBankDetailsBankName);
            this.txtNoBankDetails.setVisibility(txtNoBankDetailsVisibility);
            this.txtEditBankDetails.setVisibility(txtEditBankDetailsVisibility);
            TextViewBindingAdapter.setText(this.txtIfscCode, editProfileDetailsBankDetailsIfscCode);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts, so the flag stays pending from invalidateAll until the first
                // pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORing, so a pending bit 0 is replaced; bit 1 alone still
                // passes the 0x3 checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the details reach this binding only through
        // setEditProfileDetails.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so there are no field changes to handle.
        return false;
    }
}
