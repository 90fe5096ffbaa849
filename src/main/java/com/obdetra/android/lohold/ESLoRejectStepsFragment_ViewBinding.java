/*
 * Connects a fragment's view fields to the views of an inflated layout, and later lets them go.
 * The constructor looks up each view by resource id under a source view, checks its class, and
 * writes it straight into the matching fragment field. unbind undoes this by setting the same
 * fields back to null. The fragment reference kept between these two calls is the only state held
 * here. The object must be built once with the inflated root, and unbind called once afterwards; a
 * second unbind throws.
 */
package com.obdetra.android.lohold;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

/**
 * Implements the library's Unbinder contract, so the owner can keep this object as an Unbinder and
 * call unbind without knowing the fragment's field list.
 */
public class ESLoRejectStepsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind. Being null is the signal that the
   * bindings were already released.
   */
  private ESLoRejectStepsFragment target;

  /**
   * Every lookup here is required. If an id is missing under source, or the view found has the
   * wrong class, the library throws IllegalStateException, and its message includes the quoted
   * field description. Construction then stops partway, and the fields bound before the failure
   * stay set. source must be the inflated layout root, or an ancestor of all these ids, and the
   * fragment's fields must be visible to this class, since they are assigned directly.
   */
  public ESLoRejectStepsFragment_ViewBinding(ESLoRejectStepsFragment target, View source) {
    this.target = target;

    // Each line passes the id and description twice: once to findRequiredView for the missing-view
    // error, and again to castView for the wrong-type error. Both messages therefore name the same
    // field.
    target.mRelLayBankDetails = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_bank_details, "field 'mRelLayBankDetails'"), R.id.rel_lay_bank_details, "field 'mRelLayBankDetails'", RelativeLayout.class);
    target.mRelLayCancelCheck = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_cancel_cheque, "field 'mRelLayCancelCheck'"), R.id.rel_lay_cancel_cheque, "field 'mRelLayCancelCheck'", RelativeLayout.class);
    target.mRelLayPassbook = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_passbook, "field 'mRelLayPassbook'"), R.id.rel_lay_passbook, "field 'mRelLayPassbook'", RelativeLayout.class);
    target.mRelLayAddress = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_address, "field 'mRelLayAddress'"), R.id.rel_lay_address, "field 'mRelLayAddress'", RelativeLayout.class);
    target.mRelLayPermanentAddress = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_permanent_address_proof, "field 'mRelLayPermanentAddress'"), R.id.rel_lay_permanent_address_proof, "field 'mRelLayPermanentAddress'", RelativeLayout.class);
    // The class passed to castView is the real check. mRelLayPANCard is bound as a
    // ConstraintLayout, not a RelativeLayout, so the fragment field must be declared with a type
    // this value can be assigned to.
    target.mRelLayPANCard = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_pan_card, "field 'mRelLayPANCard'"), R.id.rel_lay_pan_card, "field 'mRelLayPANCard'", ConstraintLayout.class);
    // Error text views such as this one are bound like any other view. The fragment decides
    // whether they are shown.
    target.tvPanCardErr = Utils.castView(Utils.findRequiredView(source, R.id.tv_pan_card_err, "field 'tvPanCardErr'"), R.id.tv_pan_card_err, "field 'tvPanCardErr'", TextView.class);
    target.mRelLayPANNo = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_pan_no, "field 'mRelLayPANNo'"), R.id.rel_lay_pan_no, "field 'mRelLayPANNo'", RelativeLayout.class);
    target.mRelLayPWD = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_pwd, "field 'mRelLayPWD'"), R.id.rel_lay_pwd, "field 'mRelLayPWD'", RelativeLayout.class);
    // mRelLayIdentification is also cast to ConstraintLayout. If the layout changes this
    // container's class, this cast and the field type must change together.
    target.mRelLayIdentification = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_identification, "field 'mRelLayIdentification'"), R.id.rel_lay_identification, "field 'mRelLayIdentification'", ConstraintLayout.class);
    target.tvSelfieErr = Utils.castView(Utils.findRequiredView(source, R.id.tv_selfie_err, "field 'tvSelfieErr'"), R.id.tv_selfie_err, "field 'tvSelfieErr'", TextView.class);
    // The field name and the layout id differ here: clAadhar is filled from
    // layout_document_details. Renaming either one means editing this line, or the lookup fails at
    // runtime.
    target.clAadhar = Utils.castView(Utils.findRequiredView(source, R.id.layout_document_details, "field 'clAadhar'"), R.id.layout_document_details, "field 'clAadhar'", ConstraintLayout.class);
    // btnSelectOpt is checked only as a TextView. Any subclass of TextView in the layout, such as
    // a Button, passes the cast.
    target.btnSelectOpt = Utils.castView(Utils.findRequiredView(source, R.id.btn_select_opt, "field 'btnSelectOpt'"), R.id.btn_select_opt, "field 'btnSelectOpt'", TextView.class);
    target.mRelLayBankStatement = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_bank_statement, "field 'mRelLayBankStatement'"), R.id.rel_lay_bank_statement, "field 'mRelLayBankStatement'", RelativeLayout.class);
    target.mRelLaySalarySlip = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_salary_slip, "field 'mRelLaySalarySlip'"), R.id.rel_lay_salary_slip, "field 'mRelLaySalarySlip'", RelativeLayout.class);
    target.mRelLayOfferLetter = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_offer_letter, "field 'mRelLayOfferLetter'"), R.id.rel_lay_offer_letter, "field 'mRelLayOfferLetter'", RelativeLayout.class);
    target.mImageViewBankDetails = Utils.castView(Utils.findRequiredView(source, R.id.image_view_bank_details, "field 'mImageViewBankDetails'"), R.id.image_view_bank_details, "field 'mImageViewBankDetails'", ImageView.class);
    target.mImageViewAddress = Utils.castView(Utils.findRequiredView(source, R.id.image_view_address, "field 'mImageViewAddress'"), R.id.image_view_address, "field 'mImageViewAddress'", ImageView.class);
    target.mImageViewPermanentAddressProof = Utils.castView(Utils.findRequiredView(source, R.id.image_view_permanent_address_proof, "field 'mImageViewPermanentAddressProof'"), R.id.image_view_permanent_address_proof, "field 'mImageViewPermanentAddressProof'", ImageView.class);
    target.mImageViewCancelCheck = Utils.castView(Utils.findRequiredView(source, R.id.image_view_cancel_cheque, "field 'mImageViewCancelCheck'"), R.id.image_view_cancel_cheque, "field 'mImageViewCancelCheck'", ImageView.class);
    target.mImageViewPassbook = Utils.castView(Utils.findRequiredView(source, R.id.image_view_passbook, "field 'mImageViewPassbook'"), R.id.image_view_passbook, "field 'mImageViewPassbook'", ImageView.class);
    target.mImageViewPANNo = Utils.castView(Utils.findRequiredView(source, R.id.image_view_pan_no, "field 'mImageViewPANNo'"), R.id.image_view_pan_no, "field 'mImageViewPANNo'", ImageView.class);
    // mImageViewPdfPwd is read from image_view_pwd. The id and field names do not line up, so
    // search by id when tracing this view.
    target.mImageViewPdfPwd = Utils.castView(Utils.findRequiredView(source, R.id.image_view_pwd, "field 'mImageViewPdfPwd'"), R.id.image_view_pwd, "field 'mImageViewPdfPwd'", ImageView.class);
    // The selfie and PAN card views each have a main image (ivTakeSelfieMain, ivPanCardMain) and a
    // second image (ivTakeSelfie, ivPanCard) under different ids. All four must exist in the
    // layout.
    target.ivTakeSelfieMain = Utils.castView(Utils.findRequiredView(source, R.id.iv_take_selfie_main, "field 'ivTakeSelfieMain'"), R.id.iv_take_selfie_main, "field 'ivTakeSelfieMain'", ImageView.class);
    target.ivPanCardMain = Utils.castView(Utils.findRequiredView(source, R.id.iv_pan_card_main, "field 'ivPanCardMain'"), R.id.iv_pan_card_main, "field 'ivPanCardMain'", ImageView.class);
    target.ivPanCard = Utils.castView(Utils.findRequiredView(source, R.id.iv_pan_card, "field 'ivPanCard'"), R.id.iv_pan_card, "field 'ivPanCard'", ImageView.class);
    target.ivTakeSelfie = Utils.castView(Utils.findRequiredView(source, R.id.iv_take_selfie, "field 'ivTakeSelfie'"), R.id.iv_take_selfie, "field 'ivTakeSelfie'", ImageView.class);
    target.imageViewKycDoc = Utils.castView(Utils.findRequiredView(source, R.id.image_view_kyc_doc, "field 'imageViewKycDoc'"), R.id.image_view_kyc_doc, "field 'imageViewKycDoc'", ImageView.class);
    target.mImageViewBankStatement = Utils.castView(Utils.findRequiredView(source, R.id.image_view_bank_statement, "field 'mImageViewBankStatement'"), R.id.image_view_bank_statement, "field 'mImageViewBankStatement'", ImageView.class);
    target.mImageViewSalarySlip = Utils.castView(Utils.findRequiredView(source, R.id.image_view_salary_slip, "field 'mImageViewSalarySlip'"), R.id.image_view_salary_slip, "field 'mImageViewSalarySlip'", ImageView.class);
    target.mImageViewOfferLetter = Utils.castView(Utils.findRequiredView(source, R.id.image_view_offer_letter, "field 'mImageViewOfferLetter'"), R.id.image_view_offer_letter, "field 'mImageViewOfferLetter'", ImageView.class);
    // The subtitle text views are bound next, one per document row above. A row added to the
    // layout needs its container, image and subtitle lines added here, plus matching nulls in
    // unbind.
    target.mTextViewBankDetailsSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_bank_details_sub_title, "field 'mTextViewBankDetailsSubTitle'"), R.id.text_view_bank_details_sub_title, "field 'mTextViewBankDetailsSubTitle'", TextView.class);
    target.mTextViewAddressSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_address_sub_title, "field 'mTextViewAddressSubTitle'"), R.id.text_view_address_sub_title, "field 'mTextViewAddressSubTitle'", TextView.class);
    target.mTextViewPermanentAddressSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_permanent_address_sub_title, "field 'mTextViewPermanentAddressSubTitle'"), R.id.text_view_permanent_address_sub_title, "field 'mTextViewPermanentAddressSubTitle'", TextView.class);
    target.mTextViewPANCardSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_pan_card_sub_title, "field 'mTextViewPANCardSubTitle'"), R.id.text_view_pan_card_sub_title, "field 'mTextViewPANCardSubTitle'", TextView.class);
    target.mTextViewPANNoSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_pan_no_sub_title, "field 'mTextViewPANNoSubTitle'"), R.id.text_view_pan_no_sub_title, "field 'mTextViewPANNoSubTitle'", TextView.class);
    target.mTextViewPWDSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_pwd_sub_title, "field 'mTextViewPWDSubTitle'"), R.id.text_view_pwd_sub_title, "field 'mTextViewPWDSubTitle'", TextView.class);
    target.mTextViewCancelCheckSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_cancel_check_sub_title, "field 'mTextViewCancelCheckSubTitle'"), R.id.text_view_cancel_check_sub_title, "field 'mTextViewCancelCheckSubTitle'", TextView.class);
    target.mTextViewPassbookSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_passbook_sub_title, "field 'mTextViewPassbookSubTitle'"), R.id.text_view_passbook_sub_title, "field 'mTextViewPassbookSubTitle'", TextView.class);
    target.mTextViewIdentificationSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_identification_sub_title, "field 'mTextViewIdentificationSubTitle'"), R.id.text_view_identification_sub_title, "field 'mTextViewIdentificationSubTitle'", TextView.class);
    target.tvCmpKycHint = Utils.castView(Utils.findRequiredView(source, R.id.tv_cmp_kyc_hint, "field 'tvCmpKycHint'"), R.id.tv_cmp_kyc_hint, "field 'tvCmpKycHint'", TextView.class);
    target.mTextViewBankStatementSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_bank_statement_sub_title, "field 'mTextViewBankStatementSubTitle'"), R.id.text_view_bank_statement_sub_title, "field 'mTextViewBankStatementSubTitle'", TextView.class);
    target.mTextViewSalarySlipSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_salary_slip_sub_title, "field 'mTextViewSalarySlipSubTitle'"), R.id.text_view_salary_slip_sub_title, "field 'mTextViewSalarySlipSubTitle'", TextView.class);
    // Last binding. When the constructor returns, every listed field of target holds a view of the
    // checked class.
    target.mTextViewOfferLetterSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_offer_letter_sub_title, "field 'mTextViewOfferLetterSubTitle'"), R.id.text_view_offer_letter_sub_title, "field 'mTextViewOfferLetterSubTitle'", TextView.class);
  }

  /**
   * Releases the view references so the fragment no longer holds views it was given. It is meant
   * to be called when the view hierarchy is discarded while the fragment object may live on.
   */
  @Override
  public void unbind() {
    // The field is copied into a local first, so it can be checked and cleared before the
    // fragment's fields are touched.
    ESLoRejectStepsFragment target = this.target;
    // Guards against a second call. After the first unbind, this.target is null, and calling again
    // throws IllegalStateException instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled. The binding no longer refers to the fragment, and any
    // later unbind hits the guard above.
    this.target = null;

    // Each field assigned in the constructor is set back to null here, in the same order. Fragment
    // code that reads these fields after unbind will see null, not a stale view.
    target.mRelLayBankDetails = null;
    target.mRelLayCancelCheck = null;
    target.mRelLayPassbook = null;
    target.mRelLayAddress = null;
    target.mRelLayPermanentAddress = null;
    target.mRelLayPANCard = null;
    target.tvPanCardErr = null;
    target.mRelLayPANNo = null;
    target.mRelLayPWD = null;
    target.mRelLayIdentification = null;
    target.tvSelfieErr = null;
    target.clAadhar = null;
    target.btnSelectOpt = null;
    target.mRelLayBankStatement = null;
    target.mRelLaySalarySlip = null;
    target.mRelLayOfferLetter = null;
    target.mImageViewBankDetails = null;
    target.mImageViewAddress = null;
    target.mImageViewPermanentAddressProof = null;
    target.mImageViewCancelCheck = null;
    target.mImageViewPassbook = null;
    target.mImageViewPANNo = null;
    target.mImageViewPdfPwd = null;
    target.ivTakeSelfieMain = null;
    target.ivPanCardMain = null;
    target.ivPanCard = null;
    target.ivTakeSelfie = null;
    target.imageViewKycDoc = null;
    target.mImageViewBankStatement = null;
    target.mImageViewSalarySlip = null;
    target.mImageViewOfferLetter = null;
    target.mTextViewBankDetailsSubTitle = null;
    target.mTextViewAddressSubTitle = null;
    target.mTextViewPermanentAddressSubTitle = null;
    target.mTextViewPANCardSubTitle = null;
    target.mTextViewPANNoSubTitle = null;
    target.mTextViewPWDSubTitle = null;
    target.mTextViewCancelCheckSubTitle = null;
    target.mTextViewPassbookSubTitle = null;
    target.mTextViewIdentificationSubTitle = null;
    target.tvCmpKycHint = null;
    target.mTextViewBankStatementSubTitle = null;
    target.mTextViewSalarySlipSubTitle = null;
    // Last field cleared. Any field added to the constructor must also be added here, or its view
    // stays referenced after unbind.
    target.mTextViewOfferLetterSubTitle = null;
  }
}
