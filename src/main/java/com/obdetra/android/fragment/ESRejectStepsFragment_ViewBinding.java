/*
 * Connects the views of an ESRejectStepsFragment layout to that fragment's fields through Butter
 * Knife, and later releases them. The constructor looks up each required id inside the given
 * source view, checks that the view has the expected widget type, and stores it in the matching
 * field of the target. unbind then sets the same fields back to null. The class expects one
 * construction, after the layout is inflated, and one unbind call when that view goes away. A
 * second unbind throws.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obdetra.android.R;

/**
 * Keeps the fragment between binding and unbinding and implements Unbinder, so the fragment can
 * hold this object and release its views without knowing the field list.
 */
public class ESRejectStepsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. A null value here is the signal unbind
   * checks to reject a repeated call.
   */
  private ESRejectStepsFragment target;

  /**
   * The source must be the inflated root that contains every id below. findRequiredView fails when
   * an id is absent, and castView fails when a view is the wrong widget type. Assignments run in
   * order, so a failure partway leaves the earlier fields already set on the target.
   */
  public ESRejectStepsFragment_ViewBinding(ESRejectStepsFragment target, View source) {
    this.target = target;

    // Twelve RelativeLayout rows. The id spelling is not always the field spelling:
    // rel_lay_cancel_cheque feeds mRelLayCancelCheck. mRelLayRequireBankStat is the one row with
    // no image or text partner bound below.
    target.mRelLayBankDetails = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_bank_details, "field 'mRelLayBankDetails'"), R.id.rel_lay_bank_details, "field 'mRelLayBankDetails'", RelativeLayout.class);
    target.mRelLayCancelCheck = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_cancel_cheque, "field 'mRelLayCancelCheck'"), R.id.rel_lay_cancel_cheque, "field 'mRelLayCancelCheck'", RelativeLayout.class);
    target.mRelLayAddress = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_address, "field 'mRelLayAddress'"), R.id.rel_lay_address, "field 'mRelLayAddress'", RelativeLayout.class);
    target.mRelLayPANCard = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_pan_card, "field 'mRelLayPANCard'"), R.id.rel_lay_pan_card, "field 'mRelLayPANCard'", RelativeLayout.class);
    target.mRelLayPANNo = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_pan_no, "field 'mRelLayPANNo'"), R.id.rel_lay_pan_no, "field 'mRelLayPANNo'", RelativeLayout.class);
    // Bound from rel_lay_pwd. Its image partner further down is named mImageViewPdfPwd but comes
    // from image_view_pwd.
    target.mRelLayPWD = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_pwd, "field 'mRelLayPWD'"), R.id.rel_lay_pwd, "field 'mRelLayPWD'", RelativeLayout.class);
    target.mRelLayIdentification = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_identification, "field 'mRelLayIdentification'"), R.id.rel_lay_identification, "field 'mRelLayIdentification'", RelativeLayout.class);
    target.mRelLayAadhar = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_aadhar, "field 'mRelLayAadhar'"), R.id.rel_lay_aadhar, "field 'mRelLayAadhar'", RelativeLayout.class);
    target.mRelLayBankStatement = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_bank_statement, "field 'mRelLayBankStatement'"), R.id.rel_lay_bank_statement, "field 'mRelLayBankStatement'", RelativeLayout.class);
    target.mRelLayRequireBankStat = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_require_bank_stat, "field 'mRelLayRequireBankStat'"), R.id.rel_lay_require_bank_stat, "field 'mRelLayRequireBankStat'", RelativeLayout.class);
    target.mRelLaySalarySlip = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_salary_slip, "field 'mRelLaySalarySlip'"), R.id.rel_lay_salary_slip, "field 'mRelLaySalarySlip'", RelativeLayout.class);
    target.mRelLayOfferLetter = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_offer_letter, "field 'mRelLayOfferLetter'"), R.id.rel_lay_offer_letter, "field 'mRelLayOfferLetter'", RelativeLayout.class);

    // Twelve ImageView icons. Eleven pair with a row above by name. mImageViewChangeBank has no
    // RelativeLayout counterpart, which mirrors the extra mRelLayRequireBankStat row.
    target.mImageViewBankDetails = Utils.castView(Utils.findRequiredView(source, R.id.image_view_bank_details, "field 'mImageViewBankDetails'"), R.id.image_view_bank_details, "field 'mImageViewBankDetails'", ImageView.class);
    target.mImageViewAddress = Utils.castView(Utils.findRequiredView(source, R.id.image_view_address, "field 'mImageViewAddress'"), R.id.image_view_address, "field 'mImageViewAddress'", ImageView.class);
    target.mImageViewPANCard = Utils.castView(Utils.findRequiredView(source, R.id.image_view_pan_card, "field 'mImageViewPANCard'"), R.id.image_view_pan_card, "field 'mImageViewPANCard'", ImageView.class);
    // The id uses the spelling "cheque" while the field uses "Check". Both must be renamed
    // together if either changes.
    target.mImageViewCancelCheck = Utils.castView(Utils.findRequiredView(source, R.id.image_view_cancel_cheque, "field 'mImageViewCancelCheck'"), R.id.image_view_cancel_cheque, "field 'mImageViewCancelCheck'", ImageView.class);
    target.mImageViewPANNo = Utils.castView(Utils.findRequiredView(source, R.id.image_view_pan_no, "field 'mImageViewPANNo'"), R.id.image_view_pan_no, "field 'mImageViewPANNo'", ImageView.class);
    target.mImageViewPdfPwd = Utils.castView(Utils.findRequiredView(source, R.id.image_view_pwd, "field 'mImageViewPdfPwd'"), R.id.image_view_pwd, "field 'mImageViewPdfPwd'", ImageView.class);
    target.mImageViewIdentification = Utils.castView(Utils.findRequiredView(source, R.id.image_view_identification, "field 'mImageViewIdentification'"), R.id.image_view_identification, "field 'mImageViewIdentification'", ImageView.class);
    target.mImageViewAadhar = Utils.castView(Utils.findRequiredView(source, R.id.image_view_aadhar, "field 'mImageViewAadhar'"), R.id.image_view_aadhar, "field 'mImageViewAadhar'", ImageView.class);
    target.mImageViewBankStatement = Utils.castView(Utils.findRequiredView(source, R.id.image_view_bank_statement, "field 'mImageViewBankStatement'"), R.id.image_view_bank_statement, "field 'mImageViewBankStatement'", ImageView.class);
    target.mImageViewChangeBank = Utils.castView(Utils.findRequiredView(source, R.id.image_view_change_bank, "field 'mImageViewChangeBank'"), R.id.image_view_change_bank, "field 'mImageViewChangeBank'", ImageView.class);
    target.mImageViewSalarySlip = Utils.castView(Utils.findRequiredView(source, R.id.image_view_salary_slip, "field 'mImageViewSalarySlip'"), R.id.image_view_salary_slip, "field 'mImageViewSalarySlip'", ImageView.class);
    target.mImageViewOfferLetter = Utils.castView(Utils.findRequiredView(source, R.id.image_view_offer_letter, "field 'mImageViewOfferLetter'"), R.id.image_view_offer_letter, "field 'mImageViewOfferLetter'", ImageView.class);

    // Twelve TextView subtitles, one for each ImageView above and matching the same twelve names,
    // including ChangeBank.
    target.mTextViewBankDetailsSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_bank_details_sub_title, "field 'mTextViewBankDetailsSubTitle'"), R.id.text_view_bank_details_sub_title, "field 'mTextViewBankDetailsSubTitle'", TextView.class);
    target.mTextViewAddressSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_address_sub_title, "field 'mTextViewAddressSubTitle'"), R.id.text_view_address_sub_title, "field 'mTextViewAddressSubTitle'", TextView.class);
    target.mTextViewPANCardSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_pan_card_sub_title, "field 'mTextViewPANCardSubTitle'"), R.id.text_view_pan_card_sub_title, "field 'mTextViewPANCardSubTitle'", TextView.class);
    target.mTextViewPANNoSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_pan_no_sub_title, "field 'mTextViewPANNoSubTitle'"), R.id.text_view_pan_no_sub_title, "field 'mTextViewPANNoSubTitle'", TextView.class);
    target.mTextViewPWDSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_pwd_sub_title, "field 'mTextViewPWDSubTitle'"), R.id.text_view_pwd_sub_title, "field 'mTextViewPWDSubTitle'", TextView.class);
    // Unlike the row and image ids, this id spells it "cancel_check". The three Cancel views
    // therefore do not share one id stem.
    target.mTextViewCancelCheckSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_cancel_check_sub_title, "field 'mTextViewCancelCheckSubTitle'"), R.id.text_view_cancel_check_sub_title, "field 'mTextViewCancelCheckSubTitle'", TextView.class);
    target.mTextViewIdentificationSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_identification_sub_title, "field 'mTextViewIdentificationSubTitle'"), R.id.text_view_identification_sub_title, "field 'mTextViewIdentificationSubTitle'", TextView.class);
    target.mTextViewAadharSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_aadhar_sub_title, "field 'mTextViewAadharSubTitle'"), R.id.text_view_aadhar_sub_title, "field 'mTextViewAadharSubTitle'", TextView.class);
    target.mTextViewBankStatementSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_bank_statement_sub_title, "field 'mTextViewBankStatementSubTitle'"), R.id.text_view_bank_statement_sub_title, "field 'mTextViewBankStatementSubTitle'", TextView.class);
    target.mTextViewChangeBankSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_change_bank_sub_title, "field 'mTextViewChangeBankSubTitle'"), R.id.text_view_change_bank_sub_title, "field 'mTextViewChangeBankSubTitle'", TextView.class);
    target.mTextViewSalarySlipSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_salary_slip_sub_title, "field 'mTextViewSalarySlipSubTitle'"), R.id.text_view_salary_slip_sub_title, "field 'mTextViewSalarySlipSubTitle'", TextView.class);
    target.mTextViewOfferLetterSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_offer_letter_sub_title, "field 'mTextViewOfferLetterSubTitle'"), R.id.text_view_offer_letter_sub_title, "field 'mTextViewOfferLetterSubTitle'", TextView.class);
  }

  /**
   * Clears every field the constructor assigned, so the fragment no longer points into a view
   * hierarchy that has been torn down while the fragment itself lives on.
   */
  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any field is cleared. A second call then
    // meets null and throws IllegalStateException instead of silently running again.
    ESRejectStepsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each group here must mirror a group in the constructor. A field added there without a
    // matching null here keeps its old view reachable after unbind.
    target.mRelLayBankDetails = null;
    target.mRelLayCancelCheck = null;
    target.mRelLayAddress = null;
    target.mRelLayPANCard = null;
    target.mRelLayPANNo = null;
    target.mRelLayPWD = null;
    target.mRelLayIdentification = null;
    target.mRelLayAadhar = null;
    target.mRelLayBankStatement = null;
    target.mRelLayRequireBankStat = null;
    target.mRelLaySalarySlip = null;
    target.mRelLayOfferLetter = null;

    // Same twelve image fields as the constructor's ImageView group, in the same order.
    target.mImageViewBankDetails = null;
    target.mImageViewAddress = null;
    target.mImageViewPANCard = null;
    target.mImageViewCancelCheck = null;
    target.mImageViewPANNo = null;
    target.mImageViewPdfPwd = null;
    target.mImageViewIdentification = null;
    target.mImageViewAadhar = null;
    target.mImageViewBankStatement = null;
    target.mImageViewChangeBank = null;
    target.mImageViewSalarySlip = null;
    target.mImageViewOfferLetter = null;

    // Same twelve subtitle fields as the constructor's TextView group. After this line no bound
    // field on the target refers to a view.
    target.mTextViewBankDetailsSubTitle = null;
    target.mTextViewAddressSubTitle = null;
    target.mTextViewPANCardSubTitle = null;
    target.mTextViewPANNoSubTitle = null;
    target.mTextViewPWDSubTitle = null;
    target.mTextViewCancelCheckSubTitle = null;
    target.mTextViewIdentificationSubTitle = null;
    target.mTextViewAadharSubTitle = null;
    target.mTextViewBankStatementSubTitle = null;
    target.mTextViewChangeBankSubTitle = null;
    target.mTextViewSalarySlipSubTitle = null;
    target.mTextViewOfferLetterSubTitle = null;
  }
}
