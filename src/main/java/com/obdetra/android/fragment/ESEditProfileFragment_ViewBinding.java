/*
 * Binds the profile-editing fragment's views from its layout to the fragment's fields, and clears
 * them again. The constructor looks up each view by id in source, casts it to TextView or
 * ImageView, and stores it on the target. Butter Knife's findRequiredView throws if an id is
 * absent, and castView throws if the view has the wrong type, so a layout mismatch fails at bind
 * time. unbind nulls every field and forgets the target, so the object can be unbound only once.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESEditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which is how a second unbind is detected.
   */
  private ESEditProfileFragment target;

  /**
   * Runs all lookups in one pass, so a single missing or mistyped view aborts the binding before
   * the later fields are set.
   */
  public ESEditProfileFragment_ViewBinding(ESEditProfileFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message, so it must match the field for
    // errors to point at the right member.
    target.mTextViewFirstName = Utils.castView(Utils.findRequiredView(source, R.id.text_view_first_name_value, "field 'mTextViewFirstName'"), R.id.text_view_first_name_value, "field 'mTextViewFirstName'", TextView.class);
    target.mTextViewLastName = Utils.castView(Utils.findRequiredView(source, R.id.text_view_last_name_value, "field 'mTextViewLastName'"), R.id.text_view_last_name_value, "field 'mTextViewLastName'", TextView.class);
    target.mTextViewCustomerId = Utils.castView(Utils.findRequiredView(source, R.id.text_view_customer_id_value, "field 'mTextViewCustomerId'"), R.id.text_view_customer_id_value, "field 'mTextViewCustomerId'", TextView.class);
    target.mTextViewMobileNumber = Utils.castView(Utils.findRequiredView(source, R.id.text_view_mobile_value, "field 'mTextViewMobileNumber'"), R.id.text_view_mobile_value, "field 'mTextViewMobileNumber'", TextView.class);
    target.mTextViewEmailId = Utils.castView(Utils.findRequiredView(source, R.id.text_view_email_value, "field 'mTextViewEmailId'"), R.id.text_view_email_value, "field 'mTextViewEmailId'", TextView.class);
    target.mTextViewAddress = Utils.castView(Utils.findRequiredView(source, R.id.text_view_address_value, "field 'mTextViewAddress'"), R.id.text_view_address_value, "field 'mTextViewAddress'", TextView.class);
    target.mTextViewCompany = Utils.castView(Utils.findRequiredView(source, R.id.text_view_company_value, "field 'mTextViewCompany'"), R.id.text_view_company_value, "field 'mTextViewCompany'", TextView.class);
    target.mTextViewBankName = Utils.castView(Utils.findRequiredView(source, R.id.text_view_bank_value, "field 'mTextViewBankName'"), R.id.text_view_bank_value, "field 'mTextViewBankName'", TextView.class);
    // The edit and copy icons are bound as ImageView; a layout that used another view type for
    // these ids would fail in castView.
    target.mImageViewEditMobile = Utils.castView(Utils.findRequiredView(source, R.id.image_view_edit_mobile, "field 'mImageViewEditMobile'"), R.id.image_view_edit_mobile, "field 'mImageViewEditMobile'", ImageView.class);
    target.mImageViewEditEmail = Utils.castView(Utils.findRequiredView(source, R.id.image_view_edit_email, "field 'mImageViewEditEmail'"), R.id.image_view_edit_email, "field 'mImageViewEditEmail'", ImageView.class);
    target.mImageViewEditAddress = Utils.castView(Utils.findRequiredView(source, R.id.image_view_edit_address, "field 'mImageViewEditAddress'"), R.id.image_view_edit_address, "field 'mImageViewEditAddress'", ImageView.class);
    target.mImageViewEditCompanyDetails = Utils.castView(Utils.findRequiredView(source, R.id.image_view_edit_company, "field 'mImageViewEditCompanyDetails'"), R.id.image_view_edit_company, "field 'mImageViewEditCompanyDetails'", ImageView.class);
    target.mImageViewEditBankDetails = Utils.castView(Utils.findRequiredView(source, R.id.image_view_edit_bank, "field 'mImageViewEditBankDetails'"), R.id.image_view_edit_bank, "field 'mImageViewEditBankDetails'", ImageView.class);
    target.mImageViewCopyClipboard = Utils.castView(Utils.findRequiredView(source, R.id.image_view_copy_clipboard, "field 'mImageViewCopyClipboard'"), R.id.image_view_copy_clipboard, "field 'mImageViewCopyClipboard'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local first, because the field is cleared before the fragment's
    // views are nulled.
    ESEditProfileFragment target = this.target;
    // A null target means unbind already ran; a repeat call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first keeps this binding from holding the fragment alive after
    // unbinding.
    this.target = null;

    // Nulling each bound view lets the destroyed view hierarchy be collected while the fragment
    // itself lives on.
    target.mTextViewFirstName = null;
    target.mTextViewLastName = null;
    target.mTextViewCustomerId = null;
    target.mTextViewMobileNumber = null;
    target.mTextViewEmailId = null;
    target.mTextViewAddress = null;
    target.mTextViewCompany = null;
    target.mTextViewBankName = null;
    target.mImageViewEditMobile = null;
    target.mImageViewEditEmail = null;
    target.mImageViewEditAddress = null;
    target.mImageViewEditCompanyDetails = null;
    target.mImageViewEditBankDetails = null;
    target.mImageViewCopyClipboard = null;
  }
}
