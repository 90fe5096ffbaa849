/*
 * Shows the list of items a user must resubmit, tracks which ones are finished, and sends them all
 * in one save request. onCreateView reads the salary-card flag and journey type from the
 * arguments, clears cached step data, wires the row clicks and asks the event bus for the reason
 * list. onApiResponse stores the returned reasons and calls showRejectSteps. That method either
 * reveals one row per reason or, for a suspend journey with a single reason, opens that step at
 * once. Each row opens a sliding fragment or an upload activity, and the results come back through
 * onResultBundle, which records the reason in completedReasons and ticks its icon. The submit
 * button checks that the counts match, rebuilds the request from JSON cached in preferenceStore,
 * and sends UW_SAVE_LO_HOLD; a valid reply clears the cache and finishes the host activity.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Slide;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.activity.ESRejectBankKYCJourneyActivity;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.MonthInstruction;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.requestmodels.ContactDetailsReqModel;
import com.obdetra.android.bean.requestmodels.DocumentListObject;
import com.obdetra.android.bean.requestmodels.HoldReasonRequest;
import com.obdetra.android.bean.requestmodels.RejectRequestModel;
import com.obdetra.android.bean.responsemodels.HoldSuspendVo;
import com.obdetra.android.bean.responsemodels.PerfiosInfo;
import com.obdetra.android.bean.responsemodels.SuspendJourney;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.EventTracker;
import com.obdetra.android.utility.JourneyType;
import com.obdetra.android.utility.Utility;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every host call casts context to ESBankKYCJourneyActivity, so this fragment must be hosted by
 * that activity. onApiResponse serves ResponseListener, onClick serves the row and button clicks,
 * and onResultBundle serves ClickCallback for the step fragments registered in onClick.
 */
public class ESRejectStepsFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener, FragmentHost.ClickCallback {

    private final String TAG = ESRejectStepsFragment.class.getSimpleName();
    /**
     * Holds the numeric RejectReason types finished since the reason list last loaded.
     * onResultBundle adds to it, and a failed statement save removes from it. The submit check
     * compares only its size with the reason list, not which types it holds.
     */
    private final List<Integer> completedReasons = new ArrayList<>();
    /**
     * A single request object is reused for every submit. Setters overwrite most fields each time,
     * but the PAN number and password are only set when non-empty, so earlier values stay on it
     * otherwise.
     */
    private final RejectRequestModel rejectRequest = new RejectRequestModel();
    /**
     * Starts empty rather than null, so the submit count check on the reject path has a list to
     * measure before the reasons arrive.
     */
    private List<HoldSuspendVo> holdSuspendList = new ArrayList<>();
    /**
     * Stays null until a GET_UW_SUSPEND_JOURNEY_REASONS response succeeds; showRejectSteps returns
     * early while it is null or empty.
     */
    private List<SuspendJourney> suspendJourneys;
    /**
     * Check-mark icons, one per step, swapped to the selected drawable by onResultBundle. The
     * statement-failure path sets the bank statement icon back to unselected, and
     * mImageViewChangeBank marks the type 13 step.
     */
    @BindView(R.id.image_view_identification)
    ImageView mImageViewIdentification;
    @BindView(R.id.image_view_aadhar)
    ImageView mImageViewAadhar;
    @BindView(R.id.image_view_pan_card)
    ImageView mImageViewPANCard;
    @BindView(R.id.image_view_bank_details)
    ImageView mImageViewBankDetails;
    @BindView(R.id.image_view_current_address)
    ImageView mImageViewAddress;
    @BindView(R.id.image_view_salary_slip)
    ImageView mImageViewSalarySlip;
    @BindView(R.id.image_view_bank_statement)
    ImageView mImageViewBankStatement;
    @BindView(R.id.image_view_offer_letter)
    ImageView mImageViewOfferLetter;
    @BindView(R.id.image_view_pan_no)
    ImageView mImageViewPANNo;
    @BindView(R.id.image_view_pwd)
    ImageView mImageViewPdfPwd;
    @BindView(R.id.image_view_cancel_check)
    ImageView mImageViewCancelCheck;
    @BindView(R.id.image_view_change_bank)
    ImageView mImageViewChangeBank;
    /**
     * Clickable rows, one per reason type, which showStep makes visible. triggerStepClick calls
     * callOnClick on them, which runs onClick exactly as a tap would.
     */
    @BindView(R.id.rel_lay_identification)
    RelativeLayout mRelLayIdentification;
    @BindView(R.id.rel_lay_aadhar)
    RelativeLayout mRelLayAadhar;
    @BindView(R.id.rel_lay_pan_card)
    RelativeLayout mRelLayPANCard;
    @BindView(R.id.rel_lay_bank_details)
    RelativeLayout mRelLayBankDetails;
    @BindView(R.id.rel_lay_address)
    RelativeLayout mRelLayAddress;
    @BindView(R.id.rel_lay_salary_slip)
    RelativeLayout mRelLaySalarySlip;
    @BindView(R.id.rel_lay_bank_statement)
    RelativeLayout mRelLayBankStatement;
    @BindView(R.id.rel_lay_offer_letter)
    RelativeLayout mRelLayOfferLetter;
    @BindView(R.id.rel_lay_pan_no)
    RelativeLayout mRelLayPANNo;
    @BindView(R.id.rel_lay_pwd)
    RelativeLayout mRelLayPWD;
    @BindView(R.id.rel_lay_cancel_cheque)
    RelativeLayout mRelLayCancelCheck;
    @BindView(R.id.rel_lay_require_bank_stat)
    RelativeLayout mRelLayRequireBankStat;
    /**
     * Subtitles that showStep fills with the server's text for each reason;
     * mTextViewChangeBankSubTitle is the one set for type 13.
     */
    @BindView(R.id.text_view_identification_subtitle)
    TextView mTextViewIdentificationSubTitle;
    @BindView(R.id.text_view_aadhar_subtitle)
    TextView mTextViewAadharSubTitle;
    @BindView(R.id.text_view_pan_card_subtitle)
    TextView mTextViewPANCardSubTitle;
    @BindView(R.id.text_view_bank_details_subtitle)
    TextView mTextViewBankDetailsSubTitle;
    @BindView(R.id.text_view_current_address_subtitle)
    TextView mTextViewAddressSubTitle;
    @BindView(R.id.text_view_salary_slip_subtitle)
    TextView mTextViewSalarySlipSubTitle;
    @BindView(R.id.text_view_bank_statement_subtitle)
    TextView mTextViewBankStatementSubTitle;
    @BindView(R.id.text_view_offer_letter_subtitle)
    TextView mTextViewOfferLetterSubTitle;
    @BindView(R.id.text_view_pan_no_subtitle)
    TextView mTextViewPANNoSubTitle;
    @BindView(R.id.text_view_pwd_subtitle)
    TextView mTextViewPWDSubTitle;
    @BindView(R.id.text_view_cancel_check_subtitle)
    TextView mTextViewCancelCheckSubTitle;
    @BindView(R.id.text_view_change_bank_subtitle)
    TextView mTextViewChangeBankSubTitle;
    /**
     * Taken from argument "param2" and compared with UW_SUSPEND_JOURNEY everywhere to choose
     * between the suspend path and the reject path.
     */
    private int journeyType;
    /**
     * Set from the "isManual" result extra of the bank statement activity; on a successful save it
     * decides which of the two statement attributes is tracked.
     */
    private boolean isManual;
    /**
     * Filled only by the suspend-reasons response and passed as the "PerfiosInfo" extra to the
     * statement activity, so on the reject path it stays null.
     */
    private PerfiosInfo perfiosInfo;
    /**
     * Set only by triggerStepClick. Once true, onActivityResult finishes the host instead of
     * recording a statement result.
     */
    private boolean isSubmitting;
    /**
     * The "TotalMonths" extra sent to the statement activity. It defaults to 3 and is replaced by
     * loadMonths whenever a non-empty "months" array is stored.
     */
    private int totalMonths = 3;
    /**
     * Taken from argument "param1" and copied into both the reason request and the final save
     * request.
     */
    private boolean isSalaryCard = false;
    /**
     * Static, so one Bundle is shared by every instance of this fragment for the life of the
     * process. onResultBundle adds each success key to it. It is final and non-null, so the null
     * check in onCreateView always passes.
     */
    private static final Bundle resultBundle = new Bundle();
    /**
     * Taken from the "pwd" and "panNo" extras of the result bundles; they are added to the save
     * request only when non-empty.
     */
    private String pdfPassword, panNumber;


    /**
     * Opens a single step directly, used when a suspend journey has exactly one reason. It sets
     * isSubmitting and the "submit" preference, tells the host to start its single-step flow, then
     * clicks the matching row so onClick runs its usual guard and navigation.
     */
    private void triggerStepClick(Integer type) {
        isSubmitting = true;
        // Set back to false by onCreateView each time the view is built.
        preferenceStore.putBoolean("submit", true);
        ((ESBankKYCJourneyActivity) context).startSingleStepFlow();
        // The case numbers match the RejectReason values, and any other number does nothing. For
        // example, type 7 clicks the bank statement row, and onClick then starts the statement
        // activity with request code 555.
        switch (type) {
            case 1:
                mRelLayIdentification.callOnClick();
                break;
            case 2:
                mRelLayAadhar.callOnClick();
                break;
            case 3:
                mRelLayPANCard.callOnClick();
                break;
            case 4:
                mRelLayBankDetails.callOnClick();
                break;
            case 5:
                mRelLayAddress.callOnClick();
                break;
            case 6:
                mRelLaySalarySlip.callOnClick();
                break;
            case 7:
                mRelLayBankStatement.callOnClick();
                break;
            case 8:
                mRelLayOfferLetter.callOnClick();
                break;
            case 10:
                mRelLayPANNo.callOnClick();
                break;
            case 11:
                mRelLayPWD.callOnClick();
                break;
            case 12:
                mRelLayCancelCheck.callOnClick();
                break;
            case 13:
                mRelLayRequireBankStat.callOnClick();
                break;
            default:
        }
    }


    /**
     * Returns true when the reason has not been recorded yet. If it has, it shows an info message
     * and returns false, so the row's click does nothing until the reason is removed or the list
     * reloads.
     */
    private boolean isReasonNotSubmitted(int reason) {
        if (completedReasons.contains(reason)) {
            dialogHelper.showInfoMessage(context.getResources().getString(R.string.already_submitted_info), rootView);
            return false;
        }
        return true;
    }

    /**
     * Counts the entries of the JSON array stored under "months" into totalMonths. A stored
     * three-element array gives 3. An empty string leaves the previous value, and a JSONException
     * is logged, leaving totalMonths unchanged.
     */
    private void loadMonths() {
        try {
            String jsonMonthStr = preferenceStore.getString("months");
            // Only the size of this list is used after the loop.
            List<MonthInstruction> monthInstructionsList = new ArrayList<>();
            JSONArray jsonArray;
            if (!jsonMonthStr.equals("")) {
                jsonArray = new JSONArray(jsonMonthStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    MonthInstruction monthInstruction = new MonthInstruction();
                    monthInstruction.setMonth((String) jsonArray.get(i));
                    monthInstructionsList.add(monthInstruction);
                }
                // An empty array "[]" sets totalMonths to 0, not back to the default of 3.
                totalMonths = monthInstructionsList.size();
            }
        } catch (JSONException e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }


    /**
     * Removes every cached step result that button_next reads back. onCreateView calls it so a new
     * screen never submits old data, and a successful save calls it before finishing.
     */
    private void clearSavedDetails() {
        preferenceStore.remove("key_contact_details");
        preferenceStore.remove("key_bank_details");
        preferenceStore.remove("key_aadhar_document_details");
        preferenceStore.remove("key_salary_document_details");
        preferenceStore.remove("key_offer_document_details");
        preferenceStore.remove("key_selfie_document_details");
        preferenceStore.remove("key_bank_document_details");
        preferenceStore.remove("key_pan_document_details");
        preferenceStore.remove("key_cc_document_details");
    }

    /**
     * On the suspend path, an empty list returns, one reason opens that step directly, and several
     * reasons reveal their rows and the submit button. On the reject path, it reveals the button
     * and one row per entry, using the trimmed reason message as the subtitle. Any exception is
     * logged and stops processing at that point.
     */
    private void showRejectSteps() {
        try {
            if (journeyType == JourneyType.UW_SUSPEND_JOURNEY.getNumericType()) {
                if (suspendJourneys == null || suspendJourneys.size() == 0)
                    return;
                // Single-reason case: nothing is listed for the user to choose from, and the step
                // opens at once through triggerStepClick.
                if (suspendJourneys.size() == 1) {
                    if (suspendJourneys.get(0).getType() == RejectReason.REASON_BANK_STATEMENT.getNumericType() || suspendJourneys.get(0).getType() == RejectReason.REASON_SALARY_SLIP.getNumericType() || suspendJourneys.get(0).getType() == RejectReason.REASON_REQUIRED_BANK_STAT.getNumericType()) {
                        // Only statement and slip types (7, 6 and 13) carry month instructions.
                        // They are stored as text under "months", with the landing message stored
                        // as JSON under "instructions".
                        preferenceStore.putString("months", suspendJourneys.get(0).getInstructions().toString());
                        Gson gson = new Gson();
                        preferenceStore.putString("instructions", gson.toJson(suspendJourneys.get(0).getLandingPageMessage()));

                    }
                    // This must run before triggerStepClick, because onClick reads totalMonths
                    // into the statement activity extras during that same call.
                    loadMonths();
                    triggerStepClick(suspendJourneys.get(0).getType());
                    return;
                }
                // The submit button is shown only when several reasons are listed; with one reason
                // the flow never reaches it here.
                rootView.findViewById(R.id.rel_lay_button).setVisibility(View.VISIBLE);
                ((Button) rootView.findViewById(R.id.button_next)).setText("Submit Documents");
                for (SuspendJourney suspendJourney : suspendJourneys) {
                    if (suspendJourney.getType() == RejectReason.REASON_BANK_STATEMENT.getNumericType() || suspendJourney.getType() == RejectReason.REASON_SALARY_SLIP.getNumericType() || suspendJourney.getType() == RejectReason.REASON_REQUIRED_BANK_STAT.getNumericType()) {
                        // When several reasons are statement or slip types, each one overwrites
                        // "months" and "instructions", so the last such reason in the list decides
                        // totalMonths.
                        preferenceStore.putString("months", suspendJourney.getInstructions().toString());
                        Gson gson = new Gson();
                        preferenceStore.putString("instructions", gson.toJson(suspendJourney.getLandingPageMessage()));

                    }
                    showStep(suspendJourney.getType(), suspendJourney.getTitle());
                }
                // Runs once after the loop, so totalMonths reflects the last "months" value
                // written.
                loadMonths();

            } else {
                // Reject path: this list is also what button_next measures completedReasons
                // against.
                if (holdSuspendList == null || holdSuspendList.size() == 0)
                    return;
                rootView.findViewById(R.id.rel_lay_button).setVisibility(View.VISIBLE);
                for (HoldSuspendVo holdSuspend : holdSuspendList) {
                    showStep(holdSuspend.getType(), holdSuspend.getReasonMessage().trim());
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Reveals the row for a reason type and sets its subtitle to the given message. Types not in
     * the switch, such as 9, are ignored.
     */
    private void showStep(Integer type, String reasonMessage) {
        switch (type) {
            case 1:
                mRelLayIdentification.setVisibility(View.VISIBLE);
                mTextViewIdentificationSubTitle.setText(reasonMessage);
                break;
            case 2:
                mRelLayAadhar.setVisibility(View.VISIBLE);
                mTextViewAadharSubTitle.setText(reasonMessage);
                break;
            case 3:
                mRelLayPANCard.setVisibility(View.VISIBLE);
                mTextViewPANCardSubTitle.setText(reasonMessage);
                break;
            case 4:
                mRelLayBankDetails.setVisibility(View.VISIBLE);
                mTextViewBankDetailsSubTitle.setText(reasonMessage);
                break;
            case 5:
                mRelLayAddress.setVisibility(View.VISIBLE);
                mTextViewAddressSubTitle.setText(reasonMessage);
                break;
            case 6:
                mRelLaySalarySlip.setVisibility(View.VISIBLE);
                mTextViewSalarySlipSubTitle.setText(reasonMessage);
                break;
            case 7:
                mRelLayBankStatement.setVisibility(View.VISIBLE);
                mTextViewBankStatementSubTitle.setText(reasonMessage);
                break;
            case 8:
                mRelLayOfferLetter.setVisibility(View.VISIBLE);
                mTextViewOfferLetterSubTitle.setText(reasonMessage);
                break;
            case 10:
                mRelLayPANNo.setVisibility(View.VISIBLE);
                mTextViewPANNoSubTitle.setText(reasonMessage);
                break;
            case 11:
                mRelLayPWD.setVisibility(View.VISIBLE);
                mTextViewPWDSubTitle.setText(reasonMessage);
                break;
            case 12:
                mRelLayCancelCheck.setVisibility(View.VISIBLE);
                mTextViewCancelCheckSubTitle.setText(reasonMessage);
                break;
            case 13:
                mRelLayRequireBankStat.setVisibility(View.VISIBLE);
                mTextViewChangeBankSubTitle.setText(reasonMessage);
                break;
            default:

        }

    }

    /**
     * Dispatches on the request type and hides the progress shown by onCreateView or by submit. A
     * reason list counts as success only with status 200 and a valid flag; anything else shows an
     * error dialog and reports the raw body.
     */
    @Override
    public void onApiResponse(ApiResponse response) {
        try {
            switch (response.requestType) {
                case GET_UW_SUSPEND_JOURNEY_REASONS:
                    ((ESBankKYCJourneyActivity) context).showProgress(false);
                    if (response.statusCode == 200 && response.body.isValidFlag()) {
                        // Progress from a previous list is dropped, so the submit count check
                        // compares only against reasons from this response.
                        completedReasons.clear();
                        suspendJourneys = response.body.getSuspandJourney();
                        perfiosInfo = response.body.getPerfiosInfo();
                        showRejectSteps();
                    } else {
                        dialogHelper.showErrorMessage(response.statusCode, rootView);
                        Utility.getInstance(context).reportError(TAG, String.valueOf(response.statusCode), response.rawBody);
                    }
                    break;
                case GET_REJECT_REASONS:
                    ((ESBankKYCJourneyActivity) context).showProgress(false);
                    if (response.statusCode == 200 && response.body.isValidFlag()) {
                        completedReasons.clear();
                        holdSuspendList = response.body.getHoldSuspendVos();
                        showRejectSteps();
                    } else {
                        dialogHelper.showErrorMessage(response.statusCode, rootView);
                        Utility.getInstance(context).reportError(TAG, String.valueOf(response.statusCode), response.rawBody);
                    }
                    break;
                // With status 200 and a valid flag, this fires analytics for the completed steps,
                // clears the cache and finishes the host. With 200 and an invalid flag, it shows
                // the server's dash message.
                case UW_SAVE_LO_HOLD:
                    ((ESBankKYCJourneyActivity) context).showProgress(false);
                    if (response.statusCode == 200) {
                        if (response.body.isValidFlag()) {
                            // Analytics fire only for the steps actually completed in this
                            // session.
                            if (completedReasons.contains(RejectReason.REASON_SALARY_SLIP.getNumericType()))
                                analyticsTracker.trackEvent(getString(R.string.event_suspend_salaryslip));
                            if (completedReasons.contains(RejectReason.REASON_BANK_STATEMENT.getNumericType())) {
                                Properties properties = new Properties();
                                // isManual picks the statement attribute, which is set both on the
                                // event properties and as a user attribute.
                                if (isManual) {
                                    properties.addAttribute(getString(R.string.attr_suspend_bank_statement_manual), true);
                                    MoEHelper.getInstance(getActivity()).setUserAttribute(getString(R.string.attr_suspend_bank_statement_manual), true);
                                } else {
                                    properties.addAttribute(getString(R.string.attr_suspend_bank_statement_perfios), true);
                                    MoEHelper.getInstance(getActivity()).setUserAttribute(getString(R.string.attr_suspend_bank_statement_perfios), true);
                                }
                                EventTracker.getInstance().setFlag(getString(R.string.Suspend_bank_statement_submisson), true);
                                analyticsTracker.trackEventWithAttributes(getString(R.string.event_suspend_bank_statement), properties);
                            }

                            // The cache is cleared before finishing, so a later screen cannot
                            // submit this data again.
                            clearSavedDetails();
                            ((ESBankKYCJourneyActivity) context).finish();
                        } else {
                            DialogHelper.getInstance(context).showDialog(response.body.getDashMessage(), null, false);
                            Utility.getInstance(context).reportError(TAG, response.body.getDashMessage(), response.rawBody);
                            if (response.body.getFailureReason() != null) {
                                // The failure reason is compared without regard to case against
                                // three statement codes. A match unticks the bank statement step
                                // and deletes its cached document, so that row can be opened
                                // again.
                                if (response.body.getFailureReason().equalsIgnoreCase("DUPLICATE_STATMENT") || response.body.getFailureReason().equalsIgnoreCase("INVALID_STATEMENT") || response.body.getFailureReason().equalsIgnoreCase("WRONG_PASSWORD")) {
                                    mImageViewBankStatement.setImageResource(R.drawable.ic_check_mark_unselected);
                                    preferenceStore.remove("key_bank_document_details");
                                    // Integer.valueOf makes this call remove(Object), removing the
                                    // value 7; remove(int) would treat 7 as a list index instead.
                                    completedReasons.remove(Integer.valueOf(RejectReason.REASON_BANK_STATEMENT.getNumericType()));

                                }
                            }
                        }
                    } else {
                        // For a non-200 status, only the error is shown and reported, and
                        // completedReasons stays unchanged.
                        DialogHelper.getInstance(context).showErrorMessage(response.statusCode, rootView);
                        Utility.getInstance(context).reportError(TAG, String.valueOf(response.statusCode), response.rawBody);
                    }
                    break;
                default:
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Handles only request codes 555 and 666, which onClick uses for the two statement activities.
     * In the single-step flow the host simply finishes. With the "bankUploadRejection" feature
     * enabled, the preference is reset and the host finishes. Otherwise only RESULT_OK is
     * recorded, and a cancelled result changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // 555: bank statement upload, 666: required bank statement upload
            if (requestCode == 555 || requestCode == 666) {
                if (isSubmitting)
                    getActivity().finish();
                else {
                    if (FeatureFlags.getInstance().isEnabled("bankUploadRejection")) {
                        preferenceStore.putBoolean("bankUploadRejection", false);
                        getActivity().finish();
                    } else if (resultCode == Activity.RESULT_OK) {
                        // isManual is overwritten only when the extra is present; otherwise it
                        // keeps its previous value.
                        if (data.hasExtra("isManual")) {
                            isManual = data.getBooleanExtra("isManual", true);
                        }
                        Bundle bundle = new Bundle();
                        // Request code 555 is recorded as BANK_STATEMENT_SUCCESS (type 7), and 666
                        // as CHANGE_BANK_SUCCESS (type 13), both through onResultBundle.
                        if (requestCode == 555) {
                            bundle.putBoolean("BANK_STATEMENT_SUCCESS", true);
                            onResultBundle(bundle, "BANK_STATEMENT_SUCCESS");
                        } else {
                            bundle.putBoolean("CHANGE_BANK_SUCCESS", true);
                            onResultBundle(bundle, "CHANGE_BANK_SUCCESS");
                        }
                    }
                }
            }

        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Registers this fragment as the host's callback first, so any step opened here reports
     * through onResultBundle. Every row is guarded by isReasonNotSubmitted, so a finished step
     * cannot be reopened.
     */
    @Override
    public void onClick(View view) {
        try {
            ((ESBankKYCJourneyActivity) context).setCallback(this);
            switch (view.getId()) {
                // The Aadhaar row opens its upload fragment with a boolean true under "param1".
                case R.id.rel_lay_aadhar:
                    if (isReasonNotSubmitted(RejectReason.REASON_AADHAR.getNumericType())) {
                        Fragment fragment = new ESRejectAadharUploadFragment();
                        Bundle args = new Bundle();
                        // The same upload fragment class is reused for the cancelled cheque row
                        // below with "param1" false, so this flag is what separates the two.
                        args.putBoolean("param1", true);
                        args.putString("param2", null);
                        fragment.setArguments(args);
                        ((ESBankKYCJourneyActivity) context).showSlidingFragment(fragment);
                    }
                    break;
                // The identification and address rows pass the same true/null arguments to their
                // own fragment classes.
                case R.id.rel_lay_identification:
                    if (isReasonNotSubmitted(RejectReason.REASON_IDENTIFICATION.getNumericType())) {
                        Fragment fragment = new ESRejectIdentificationDetailsFragment();
                        Bundle args = new Bundle();
                        args.putBoolean("param1", true);
                        args.putString("param2", null);
                        fragment.setArguments(args);
                        ((ESBankKYCJourneyActivity) context).showSlidingFragment(fragment);
                    }
                    break;
                case R.id.rel_lay_address:
                    if (isReasonNotSubmitted(RejectReason.REASON_CURRENT_ADDRESS.getNumericType())) {
                        Fragment fragment = new ESRejectContactDetailsFragment();
                        Bundle args = new Bundle();
                        args.putBoolean("param1", true);
                        args.putString("param2", null);
                        fragment.setArguments(args);
                        ((ESBankKYCJourneyActivity) context).showSlidingFragment(fragment);
                    }
                    break;
                case R.id.rel_lay_bank_details:
                    if (isReasonNotSubmitted(RejectReason.REASON_BANK_DETAILS.getNumericType())) {
                        Fragment fragment = new ESRejectBankAccountDetailsFragment();
                        Bundle args = new Bundle();
                        // This row passes a String under "param1", not a boolean like the rows
                        // above.
                        args.putString("param1", "");
                        args.putString("param2", null);
                        fragment.setArguments(args);
                        ((ESBankKYCJourneyActivity) context).showSlidingFragment(fragment);
                    }
                    break;
                case R.id.rel_lay_pan_card:
                    if (isReasonNotSubmitted(RejectReason.REASON_PAN_CARD_DOC.getNumericType())) {
                        Fragment fragment = new ESRejectPanUploadFragment();
                        Bundle args = new Bundle();
                        // This row puts a null Bundle under "param1".
                        args.putBundle("param1", null);
                        args.putString("param2", null);
                        fragment.setArguments(args);
                        ((ESBankKYCJourneyActivity) context).showSlidingFragment(fragment);
                    }
                    break;
                case R.id.rel_lay_pan_no:
                    if (isReasonNotSubmitted(RejectReason.REASON_PAN_NO.getNumericType()))
                        ((ESBankKYCJourneyActivity) context).showSlidingFragment(ESRejectPanDetailsFragment.newInstance(false));
                    break;
                case R.id.rel_lay_pwd:
                    if (isReasonNotSubmitted(RejectReason.REASON_PDF_PASSWORD_PROTECTED.getNumericType()))
                        ((ESBankKYCJourneyActivity) context).showSlidingFragment(ESRejectPanDetailsFragment.newInstance(true));
                    break;
                case R.id.rel_lay_cancel_cheque:
                    if (isReasonNotSubmitted(RejectReason.REASON_CANCEL_CHEQUE.getNumericType())) {
                        Fragment fragment = new ESRejectAadharUploadFragment();
                        Bundle args = new Bundle();
                        args.putBoolean("param1", false);
                        args.putString("param2", null);
                        fragment.setArguments(args);
                        ((ESBankKYCJourneyActivity) context).showSlidingFragment(fragment);
                    }
                    break;
                case R.id.rel_lay_bank_statement:
                    if (isReasonNotSubmitted(RejectReason.REASON_BANK_STATEMENT.getNumericType())) {
                        // A Slide enter transition is set on the window before the scene
                        // transition animation starts the activity.
                        getActivity().getWindow().setEnterTransition(new Slide());
                        // The statement activity receives the journey type, totalMonths from
                        // loadMonths and perfiosInfo, which is null on the reject path. Request
                        // code 555 is matched in onActivityResult.
                        Intent i = new Intent(getActivity(), ESRejectBankKYCJourneyActivity.class).putExtra("JOURNEY_TYPE", JourneyType.REJECT_BANK_STATEMENT_JOURNEY.getNumericType()).putExtra("TotalMonths", totalMonths).putExtra("PerfiosInfo", perfiosInfo);
                        startActivityForResult(i, 555, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                    }
                    break;
                case R.id.rel_lay_require_bank_stat:
                    if (isReasonNotSubmitted(RejectReason.REASON_REQUIRED_BANK_STAT.getNumericType())) {
                        getActivity().getWindow().setEnterTransition(new Slide());
                        // Same launch as above, but with the required-statement journey type and
                        // request code 666.
                        Intent i = new Intent(getActivity(), ESRejectBankKYCJourneyActivity.class).putExtra("JOURNEY_TYPE", JourneyType.REQUIRE_BANK_STATEMENT_JOURNEY.getNumericType()).putExtra("TotalMonths", totalMonths).putExtra("PerfiosInfo", perfiosInfo);
                        startActivityForResult(i, 666, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                    }
                    break;
                case R.id.rel_lay_salary_slip:
                    if (isReasonNotSubmitted(RejectReason.REASON_SALARY_SLIP.getNumericType())) {
                        Fragment fragment = new ESRejectSalaryOfferUploadFragment();
                        Bundle args = new Bundle();
                        // The salary slip row passes the int 2 under "param1", while the offer
                        // letter row passes a boolean false to the same fragment class.
                        args.putInt("param1", 2);
                        fragment.setArguments(args);
                        ((ESBankKYCJourneyActivity) context).showSlidingFragment(fragment);
                    }
                    break;
                case R.id.rel_lay_offer_letter:
                    if (isReasonNotSubmitted(RejectReason.REASON_OFFER_LETTER.getNumericType())) {
                        Fragment fragment = new ESRejectSalaryOfferUploadFragment();
                        Bundle args = new Bundle();
                        args.putBoolean("param1", false);
                        args.putString("param2", null);
                        fragment.setArguments(args);
                        ((ESBankKYCJourneyActivity) context).showSlidingFragment(fragment);
                    }
                    break;
                // Submission requires the number of completed reasons to equal the number listed.
                // For example, with 3 reasons and 2 completed, a validation error is shown and
                // nothing is sent.
                case R.id.button_next:
                    if (journeyType == JourneyType.UW_SUSPEND_JOURNEY.getNumericType()) {
                        if (suspendJourneys.size() != completedReasons.size()) {
                            formValidator.showValidationError(getResources().getString(R.string.update_all_information_title), rootView);
                            return;
                        }
                    } else {
                        if (holdSuspendList.size() != completedReasons.size()) {
                            formValidator.showValidationError(getResources().getString(R.string.update_all_information_title), rootView);
                            return;
                        }
                    }

                    // Each step cached its result as JSON under its own key. Gson returns null for
                    // a missing or empty string, so steps that were not part of the list leave
                    // their section of the request null.
                    ContactDetailsReqModel contactDetails = new Gson().fromJson(preferenceStore.getString("key_contact_details"), ContactDetailsReqModel.class);
                    CommonReqModel bankDetails = new Gson().fromJson(preferenceStore.getString("key_bank_details"), CommonReqModel.class);
                    DocumentListObject aadharDocs = new Gson().fromJson(preferenceStore.getString("key_aadhar_document_details"), DocumentListObject.class);
                    DocumentListObject salaryDocs = new Gson().fromJson(preferenceStore.getString("key_salary_document_details"), DocumentListObject.class);
                    DocumentListObject offerLetterDocs = new Gson().fromJson(preferenceStore.getString("key_offer_document_details"), DocumentListObject.class);
                    DocumentListObject selfieDocs = new Gson().fromJson(preferenceStore.getString("key_selfie_document_details"), DocumentListObject.class);
                    DocumentListObject bankDocs = new Gson().fromJson(preferenceStore.getString("key_bank_document_details"), DocumentListObject.class);
                    DocumentListObject panDocs = new Gson().fromJson(preferenceStore.getString("key_pan_document_details"), DocumentListObject.class);
                    DocumentListObject cancelChequeDocs = new Gson().fromJson(preferenceStore.getString("key_cc_document_details"), DocumentListObject.class);
                    rejectRequest.setAddressDetails(contactDetails);
                    rejectRequest.setBankDetails(bankDetails);
                    rejectRequest.setAddharDoc(aadharDocs);
                    rejectRequest.setSalaryDoc(salaryDocs);
                    rejectRequest.setSelfieDoc(selfieDocs);
                    rejectRequest.setOfferDoc(offerLetterDocs);
                    rejectRequest.setBankDoc(bankDocs);
                    rejectRequest.setPanDoc(panDocs);
                    rejectRequest.setCancelChaque(cancelChequeDocs);
                    rejectRequest.setSalaryCard(isSalaryCard);
                    // An empty or missing PAN number leaves any value from an earlier submit on
                    // the reused request.
                    if (panNumber != null && !panNumber.equals("")) {
                         rejectRequest.setPanNo(panNumber);
                    }
                    if (pdfPassword != null && !pdfPassword.equals("")) {
                        rejectRequest.setPassword(pdfPassword);
                    }
                    ((ESBankKYCJourneyActivity) context).showProgress(true);
                    ApiRequest apiRequest2 = new ApiRequest(RequestType.UW_SAVE_LO_HOLD, rejectRequest);
                    eventBus.send(apiRequest2);
                    break;
                default:
            }


        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Builds the screen and starts loading. getArguments() must not be null, because it is read
     * before any try block. Cached step data is cleared before the reasons are requested, so
     * nothing stale can be submitted.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_ereject_steps, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);

        // "param1" is the salary-card flag and "param2" the journey type; getInt returns 0 when
        // "param2" is absent.
        isSalaryCard = getArguments().getBoolean("param1", false);
        journeyType = getArguments().getInt("param2");

        try {
            clearSavedDetails();
            mRelLayAadhar.setOnClickListener(this);
            mRelLayAddress.setOnClickListener(this);
            mRelLayPANCard.setOnClickListener(this);
            mRelLayPANNo.setOnClickListener(this);
            mRelLayPWD.setOnClickListener(this);
            mRelLayBankDetails.setOnClickListener(this);
            mRelLayCancelCheck.setOnClickListener(this);
            mRelLayIdentification.setOnClickListener(this);
            mRelLayBankStatement.setOnClickListener(this);
            mRelLayRequireBankStat.setOnClickListener(this);
            mRelLaySalarySlip.setOnClickListener(this);
            mRelLayOfferLetter.setOnClickListener(this);
            rootView.findViewById(R.id.button_next).setOnClickListener(this);
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
        // onStart registers as well, and onStop unregisters.
        if (eventBus != null) {
            eventBus.register(this);
        }
        // Resets the flag that triggerStepClick sets.
        preferenceStore.putBoolean("submit", false);

        try {
            HoldReasonRequest requestModel = new HoldReasonRequest();
            requestModel.setSalaryCard(isSalaryCard);
            ((ESBankKYCJourneyActivity) context).showProgress(true);
            ApiRequest apiRequest;
            if (journeyType == JourneyType.UW_SUSPEND_JOURNEY.getNumericType()) {
                // The suspend path asks for suspend reasons and the reject path for reject
                // reasons, so the response case in onApiResponse depends on journeyType.
                apiRequest = new ApiRequest(RequestType.GET_UW_SUSPEND_JOURNEY_REASONS, requestModel);
                eventBus.send(apiRequest);
            } else {
                apiRequest = new ApiRequest(RequestType.GET_REJECT_REASONS, requestModel);
                eventBus.send(apiRequest);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }
        // resultBundle is never null, so this always runs, and with a null bundle onResultBundle
        // only collapses the host's panel.
        if (resultBundle != null) {
            onResultBundle(null, null);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, so the bound views must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        // Registers for bus responses each time the fragment becomes visible.
        super.onStart();
        if (eventBus != null) {
            eventBus.register(this);
        }
    }

    @Override
    public void onStop() {
        // While stopped the fragment is unregistered, so it handles no bus responses during that
        // time.
        super.onStop();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    /**
     * Called by the step fragments through ClickCallback and by onActivityResult. It always
     * collapses the host's panel first, and a null bundle stops there. Otherwise it stores the key
     * in the static resultBundle, restores the toolbar title for the journey type, then checks
     * every success flag. For each flag that is set, it adds the matching reason type and ticks
     * its icon. Entries are not deduplicated, and one bundle can complete several steps.
     */
    @Override
    public void onResultBundle(Bundle bundle, String key) {
        try {
            ((ESBankKYCJourneyActivity) context).collapsePanel();
            if(bundle == null) return;

            resultBundle.putBoolean(key, bundle.getBoolean(key));
            // The suspend path and the reject path use different toolbar titles.
            if (journeyType == JourneyType.UW_SUSPEND_JOURNEY.getNumericType())
                ((ESBankKYCJourneyActivity) context).setToolbarTitle(getString(R.string.share_doc_title));
            else
                ((ESBankKYCJourneyActivity) context).setToolbarTitle(getString(R.string.reject_screen_title));
            if (bundle.getBoolean("AADHAR_SUCCESS")) {
                completedReasons.add(Integer.valueOf(RejectReason.REASON_AADHAR.getNumericType()));
                mImageViewAadhar.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (bundle.getBoolean("IDENTIFICATION_SUCCESS")) {
                completedReasons.add(Integer.valueOf(RejectReason.REASON_IDENTIFICATION.getNumericType()));
                mImageViewIdentification.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (bundle.getBoolean("CURRENT_ADDRESS_SUCCESS")) {
                completedReasons.add(Integer.valueOf(RejectReason.REASON_CURRENT_ADDRESS.getNumericType()));
                mImageViewAddress.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (bundle.getBoolean("BANK_DETAILS_SUCCESS")) {
                completedReasons.add(Integer.valueOf(RejectReason.REASON_BANK_DETAILS.getNumericType()));
                mImageViewBankDetails.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (bundle.getBoolean("BANK_STATEMENT_SUCCESS")) {
                completedReasons.add(Integer.valueOf(RejectReason.REASON_BANK_STATEMENT.getNumericType()));
                mImageViewBankStatement.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (bundle.getBoolean("CHANGE_BANK_SUCCESS")) {
                completedReasons.add(Integer.valueOf(RejectReason.REASON_REQUIRED_BANK_STAT.getNumericType()));
                mImageViewChangeBank.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (bundle.getBoolean("SALARY_SLIP_SUCCESS")) {
                completedReasons.add(Integer.valueOf(RejectReason.REASON_SALARY_SLIP.getNumericType()));
                mImageViewSalarySlip.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (bundle.getBoolean("OFFER_LETTER_SUCCESS")) {
                completedReasons.add(Integer.valueOf(RejectReason.REASON_OFFER_LETTER.getNumericType()));
                mImageViewOfferLetter.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (bundle.getBoolean("PAN_CARD_DOC_SUCCESS")) {
                completedReasons.add(Integer.valueOf(RejectReason.REASON_PAN_CARD_DOC.getNumericType()));
                mImageViewPANCard.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (bundle.getBoolean("CANCEL_CHEQUE_SUCCESS")) {
                completedReasons.add(Integer.valueOf(RejectReason.REASON_CANCEL_CHEQUE.getNumericType()));
                mImageViewCancelCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (bundle.getBoolean("PAN_CARD_SUCCESS")) {
                // The PAN number and password travel in the same bundle as their success flag and
                // are kept for the submit.
                panNumber = bundle.getString("panNo");
                completedReasons.add(Integer.valueOf(RejectReason.REASON_PAN_NO.getNumericType()));
                mImageViewPANNo.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));

            }
            if (bundle.getBoolean("PDF_PWD_SUCCESS")) {
                pdfPassword = bundle.getString("pwd");
                completedReasons.add(Integer.valueOf(RejectReason.REASON_PDF_PASSWORD_PROTECTED.getNumericType()));
                mImageViewPdfPwd.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));

            }

        } catch (Exception e) {
            ErrorLogger.logError(e, TAG);
            e.printStackTrace();
        }

    }

    /**
     * Numeric reason types, matching the switch cases in showStep and triggerStepClick and the
     * types the server returns; no constant uses 9. setNumericType changes a shared enum constant
     * for the whole process.
     */
    public enum RejectReason {
        REASON_IDENTIFICATION(1),
        REASON_AADHAR(2),
        REASON_PAN_CARD_DOC(3),
        REASON_BANK_DETAILS(4),
        REASON_CURRENT_ADDRESS(5),
        REASON_SALARY_SLIP(6),
        REASON_BANK_STATEMENT(7),
        REASON_OFFER_LETTER(8),
        REASON_PAN_NO(10),
        REASON_PDF_PASSWORD_PROTECTED(11),
        REASON_CANCEL_CHEQUE(12),
        REASON_REQUIRED_BANK_STAT(13);
        private int type;

        RejectReason(int type) {
            this.type = type;
        }

        public int getNumericType() {
            return type;
        }

        public void setNumericType(int type) {
            this.type = type;
        }
    }

}
