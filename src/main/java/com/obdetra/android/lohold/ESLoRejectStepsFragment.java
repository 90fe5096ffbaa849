/*
 * Lists the reasons a loan is on hold or rejected, lets the user resolve each one, then sends
 * everything gathered in one save request. onCreateView clears stored details, routes every row to
 * onClick and asks the server for the reasons; onResponse makes one row visible per returned
 * reason through showHoldReasons and showReasonMessage. A row opens a sliding child screen, the
 * bank statement activity, or a bottom sheet for selfie or PAN card capture, and finished steps
 * come back through applySuccessFlags, onActivityResult or onUploadResult, each adding its reason
 * number to selectedReasons. Step results are kept as JSON in shared preferences under fixed keys,
 * which the Next button reads into rejectRequest. Next sends only when selectedReasons is as long
 * as the reason list, and a successful save clears the keys and finishes the activity.
 */
package com.obdetra.android.lohold;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.transition.Slide;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.belrabex.hypersnapsdk.activities.HVDocsActivity;
import co.belrabex.hypersnapsdk.activities.HVFaceActivity;
import co.belrabex.hypersnapsdk.listeners.DocCaptureCompletionHandler;
import co.belrabex.hypersnapsdk.listeners.FaceCaptureCompletionHandler;
import co.belrabex.hypersnapsdk.network.HVNetworkHelper;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obdetra.android.R;
import com.obdetra.android.activity.ESRejectBankKYCJourneyActivity;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.requestmodels.ContactDetailsReqModel;
import com.obdetra.android.bean.requestmodels.DocumentListObject;
import com.obdetra.android.bean.requestmodels.HoldReasonRequest;
import com.obdetra.android.bean.requestmodels.RejectRequestModel;
import com.obdetra.android.bean.responsemodels.HoldSuspendVo;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.fragment.AnchoredInfoFragment;
import com.obdetra.android.fragment.ESBaseFragment;
import com.obdetra.android.fragment.ESRejectBankAccountDetailsFragment;
import com.obdetra.android.fragment.ESRejectContactDetailsFragment;
import com.obdetra.android.fragment.ESRejectPanDetailsFragment;
import com.obdetra.android.fragment.ESRejectSalaryOfferUploadFragment;
import com.obdetra.android.network.ApiConstants;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ErrorMessageProvider;
import com.obdetra.android.utility.EventTracker;
import com.obdetra.android.utility.FileUploadHelper;
import com.obdetra.android.utility.JourneyType;
import app.util.PermissionHelper;
import com.obdetra.android.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.util.AnalyticsTracker;

public class ESLoRejectStepsFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener, FragmentHost.ClickCallback, ESLoHoldInfoBottomSheetFragment.OnNextClickListener, FileUploadHelper.ApiResponseListener {

    /**
     * Stays null when the attaching context does not implement FragmentHost. Progress, toolbar
     * title and click callback calls go through it with no null check.
     */
    FragmentHost hostListener;


    /**
     * ButterKnife fills these bound views from fragment_lo_reject_steps in onCreateView. Most
     * reason rows are a layout, a check-mark image and a subtitle text, and showReasonMessage
     * makes a row visible and fills its subtitle.
     */
    @BindView(R.id.rel_lay_bank_statement)
    RelativeLayout mRelLayBankStatement;
    @BindView(R.id.rel_lay_address)
    RelativeLayout mRelLayAddress;
    @BindView(R.id.rel_lay_permanent_address_proof)
    RelativeLayout mRelLayPermanentAddress;
    @BindView(R.id.image_view_address)
    ImageView mImageViewAddress;

    @BindView(R.id.image_view_permanent_address_proof)
    ImageView mImageViewPermanentAddressProof;

    @BindView(R.id.image_view_bank_details)
    ImageView mImageViewBankDetails;

    @BindView(R.id.image_view_bank_statement)
    ImageView mImageViewBankStatement;

    @BindView(R.id.rel_lay_salary_slip)
    RelativeLayout mRelLaySalarySlip;

    @BindView(R.id.image_view_offer_letter)
    ImageView mImageViewOfferLetter;

    @BindView(R.id.image_view_salary_slip)
    ImageView mImageViewSalarySlip;
    @BindView(R.id.rel_lay_offer_letter)
    RelativeLayout mRelLayOfferLetter;

    /**
     * Check mark shown in place of btnSelectOpt once an AADHAR_SUCCESS flag arrives in
     * applySuccessFlags.
     */
    @BindView(R.id.imageViewKycDoc)
    ImageView imageViewKycDoc;

    @BindView(R.id.ivPanCard)
    ImageView ivPanCard;
    @BindView(R.id.ivPanCardMain)
    ImageView ivPanCardMain;
    @BindView(R.id.rel_lay_pan_card)
    ConstraintLayout mRelLayPANCard;
    @BindView(R.id.btnSelectOpt)
    TextView btnSelectOpt;
    /**
     * Row for reason type 2. Its view id, layout_document_details, is the last case in onClick and
     * opens the Aadhaar screen.
     */
    @BindView(R.id.layout_document_details)
    ConstraintLayout clAadhar;
    @BindView(R.id.rel_lay_pan_no)
    RelativeLayout mRelLayPANNo;

    @BindView(R.id.image_view_pan_no)
    ImageView mImageViewPANNo;

    @BindView(R.id.rel_lay_pwd)
    RelativeLayout mRelLayPWD;

    @BindView(R.id.image_view_pdf_pwd)
    ImageView mImageViewPdfPwd;

    @BindView(R.id.rel_lay_bank_details)
    RelativeLayout mRelLayBankDetails;
    @BindView(R.id.rel_lay_cancel_cheque)
    RelativeLayout mRelLayCancelCheck;
    @BindView(R.id.image_view_cancel_cheque)
    ImageView mImageViewCancelCheck;
    @BindView(R.id.rel_lay_passbook)
    RelativeLayout mRelLayPassbook;

    @BindView(R.id.image_view_passbook)
    ImageView mImageViewPassbook;

    @BindView(R.id.tvCmpKycHint)
    TextView tvCmpKycHint;

    @BindView(R.id.rel_lay_identification)
    ConstraintLayout mRelLayIdentification;

    /**
     * Status icon for the selfie row: ic_capture after a failed or dropped selfie,
     * ic_capture_green once a selfie is kept. ivTakeSelfieMain shows the captured photo itself.
     */
    @BindView(R.id.ivTakeSelfie)
    ImageView ivTakeSelfie;
    @BindView(R.id.ivTakeSelfieMain)
    ImageView ivTakeSelfieMain;
    /**
     * While this selfie error text is visible, uploadDocument refuses uploads with proof id 9, so
     * any path that keeps a selfie must hide it first.
     */
    @BindView(R.id.tvSelfieErr)
    TextView tvSelfieErr;
    /**
     * The PAN card counterpart of tvSelfieErr: while visible it blocks uploadDocument for every
     * proof id other than 9.
     */
    @BindView(R.id.tvPanCardErr)
    TextView tvPanCardErr;

    /**
     * Path and uri of the kept selfie. A non-empty path makes onPermissionResult show a preview
     * with a retake option instead of a new capture, and each failed attempt sets both back to
     * null.
     */
    private String selfiePath;
    private Uri selfieUri;
    /**
     * Path and uri of the kept PAN card image. They play the same role for the PAN row that
     * selfiePath and selfieUri play for the selfie row.
     */
    private String panPath;
    private Uri panUri;

    @BindView(R.id.textViewAddressSubTitle)
    TextView mTextViewAddressSubTitle;

    @BindView(R.id.textViewBankDetailsSubTitle)
    TextView mTextViewBankDetailsSubTitle;

    @BindView(R.id.textViewBankStatementSubTitle)
    TextView mTextViewBankStatementSubTitle;

    @BindView(R.id.textViewSalarySlipSubTitle)
    TextView mTextViewSalarySlipSubTitle;

    @BindView(R.id.textViewOfferLetterSubTitle)
    TextView mTextViewOfferLetterSubTitle;

    @BindView(R.id.textViewPANCardSubTitle)
    TextView mTextViewPANCardSubTitle;

    @BindView(R.id.textViewPANNoSubTitle)
    TextView mTextViewPANNoSubTitle;

    @BindView(R.id.textViewPWDSubTitle)
    TextView mTextViewPWDSubTitle;

    @BindView(R.id.textViewCancelCheckSubTitle)
    TextView mTextViewCancelCheckSubTitle;

    @BindView(R.id.textViewPassbookSubTitle)
    TextView mTextViewPassbookSubTitle;

    @BindView(R.id.textViewPermanentAddressSubTitle)
    TextView mTextViewPermanentAddressSubTitle;

    @BindView(R.id.textViewIdentificationSubTitle)
    TextView mTextViewIdentificationSubTitle;

    /**
     * Value of pendingReasonType while no selfie or PAN capture is under way. onClick sets it back
     * to this on every tap.
     */
    public static final int NO_REASON_TYPE = 0;
    private final String screenTag = ESLoRejectStepsFragment.class.getSimpleName();

    /**
     * Static, so the flags copied into it are shared by every instance of this fragment for the
     * life of the process. applySuccessFlags stores each incoming flag here under its type key.
     */
    private final static Bundle successFlags = new Bundle();
    /**
     * Reason numbers resolved so far. A number in this list makes canSubmitReason block that row
     * again, and Next compares this list's size with holdSuspendList. Entries are not
     * deduplicated, so every add counts toward that size check.
     */
    private final List<Integer> selectedReasons = new ArrayList<>();
    /**
     * Reused on every Next tap. Fields set without a condition are overwritten from preferences on
     * each tap. The Aadhaar document, offline flag, PAN number and password are set only under
     * conditions, so they keep any value from an earlier tap.
     */
    private final RejectRequestModel rejectRequest = new RejectRequestModel();

    /**
     * PAN number and PDF password delivered by the PAN details screens under the bundle keys panNo
     * and pwd. Next adds each to the request only when it is non-null and non-empty.
     */
    private String panNo;
    private String password;
    /**
     * Read from the isManual extra of the bank statement journey result. After a successful save
     * it decides which of the two statement analytics attributes is recorded.
     */
    private boolean isManualStatement;
    /**
     * Reasons returned by GET_REJECT_REASONS. Its size is the number of resolved steps Next
     * requires, and it starts empty, so with no reasons loaded Next needs zero entries.
     */
    private List<HoldSuspendVo>holdSuspendList= new ArrayList<>();
    /**
     * Set to the identification or PAN card reason when that row's bottom sheet opens, and reset
     * by any later tap. onUploadResult uses it to decide which preference key and reason number an
     * upload result belongs to.
     */
    private int pendingReasonType = NO_REASON_TYPE;

    /**
     * Count handled selfie failures and PAN image results. Once a count passes 4, which is the
     * fifth attempt, the selfie or PAN image is kept despite the error.
     */
    private int selfieRetryCount = 0;
    private int panRetryCount = 0;

    /**
     * Collect capture results for reporting. addErrorResult appends selfie results and rebuilds
     * selfieRequest, addPanResultEntry appends PAN results, and submitPanImage wraps those into
     * panRequest. None of these objects is cleared, so they hold every attempt made during this
     * fragment's life.
     */
    private final JSONObject selfieRequest = new JSONObject();
    private final JSONObject errorData = new JSONObject();
    private final JSONArray errorResults = new JSONArray();
    private final JSONObject panRequest = new JSONObject();
    private final JSONObject panData = new JSONObject();
    private final JSONArray panResults = new JSONArray();


    /**
     * Keeps the context, plus the host listener when the context implements FragmentHost.
     * onCreateView later replaces context with the root view's context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof FragmentHost) {
            this.hostListener = (FragmentHost) context;
        }
    }

    /**
     * Inflates and binds the layout, clears stored step data, attaches the click handler, and asks
     * the server for the reasons to display. Each try block catches its own failures, so a failed
     * request still returns the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_lo_reject_steps, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        try {
            // Removes every preference key that Next reads, so details stored during an earlier
            // visit are not submitted with this one.
            clearSavedDocuments();

            // Every reason row and the Next button are routed to onClick, which tells them apart
            // by view id.
            clAadhar.setOnClickListener(this);
            mRelLayAddress.setOnClickListener(this);
            mRelLayPermanentAddress.setOnClickListener(this);
            mRelLayPANCard.setOnClickListener(this);
            mRelLayPANNo.setOnClickListener(this);
            mRelLayPWD.setOnClickListener(this);

            mRelLayBankDetails.setOnClickListener(this);
            mRelLayCancelCheck.setOnClickListener(this);
            mRelLayPassbook.setOnClickListener(this);
            mRelLayIdentification.setOnClickListener(this);

            mRelLayBankStatement.setOnClickListener(this);
            mRelLaySalarySlip.setOnClickListener(this);
            mRelLayOfferLetter.setOnClickListener(this);
            rootView.findViewById(R.id.button_next).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registers for API responses before the reasons request below is sent, so its answer
        // reaches onResponse.
        if (null != apiManager) {
            apiManager.addListener(this);
        }

        // Sets the shared submit flag to false each time the view is created.
        prefsHelper.putBoolean("submit", false);
        try{

            // Requests the reasons with salary card set to false. The progress shown here is
            // hidden in onResponse when the GET_REJECT_REASONS answer arrives.
            HoldReasonRequest holdReasonRequest = new HoldReasonRequest();
            holdReasonRequest.setSalaryCard(false);

            hostListener.showProgress(true);
            ApiRequest request = new ApiRequest(RequestType.GET_REJECT_REASONS, holdReasonRequest);
            apiManager.sendRequest(request);
        }catch (Exception e){
            e.printStackTrace();
        }
        // successFlags is a final static Bundle, so this condition holds every time. With a null
        // bundle, applySuccessFlags only calls handleSlidingBack on the activity and returns.
        if (successFlags != null)
            applySuccessFlags(null,null);

        return  rootView;
    }

    /**
     * Releases the ButterKnife bindings. Bound views must not be touched after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Listener registration follows the visible lifecycle: it is added here and in onCreateView,
     * and removed in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (null != apiManager)
            apiManager.addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if(null != apiManager){
            apiManager.removeListener(this);
        }
    }

    /**
     * Handles taps on the reason rows and the Next button, dispatching on the clicked view id. Any
     * exception is caught and printed, so a failing tap simply does nothing further.
     */
    @Override
    public void onClick(View v) {
        try {
            hostListener.setClickCallback(this);
            // Each tap registers this fragment as the host's click callback and clears the pending
            // type. After that, only the identification and PAN card rows leave a pending type
            // set.
            pendingReasonType = NO_REASON_TYPE;

            switch (v.getId()) {

                // Rows that open a sliding screen, the statement journey or the Aadhaar screen
                // first ask canSubmitReason, so a reason already in selectedReasons only shows the
                // already-submitted message.
                case R.id.rel_lay_address:
                    if (canSubmitReason(RejectReason.REASON_CURRENT_ADDRESS.getNumericType())) {
                        Fragment contactDetailsFragment = new ESRejectContactDetailsFragment();
                        Bundle contactDetailsArgs = new Bundle();
                        contactDetailsArgs.putBoolean("param1", true);
                        contactDetailsArgs.putString("param2", null);
                        contactDetailsFragment.setArguments(contactDetailsArgs);
                        ((ESLoHoldActivity) context).showSlidingFragment(contactDetailsFragment);
                    }
                    break;
                case R.id.rel_lay_permanent_address_proof:
                    if (canSubmitReason(RejectReason.REASON_PERMANENT_ADDRESS_PROOF.getNumericType())) {
                        ((ESLoHoldActivity) context).showSlidingFragment(
                                new ESRejectPermanentAddressFragment());
                    }
                    break;
                // The PAN card row skips canSubmitReason: its bottom sheet always opens, and the
                // pending type tells onUploadResult that a PAN upload is expected.
                case R.id.rel_lay_pan_card:
                    pendingReasonType = RejectReason.REASON_PAN_CARD_DOC.getNumericType();
                    ESLoHoldInfoBottomSheetFragment panCardFragment = ESLoHoldInfoBottomSheetFragment.newInstance(
                            RejectReason.REASON_PAN_CARD_DOC.getNumericType());
                    panCardFragment.setListener(this);
                    panCardFragment.show(getActivity().getSupportFragmentManager(), "ESLoHoldInfoBottomSheetFragment");

                    break;
                case R.id.rel_lay_pan_no:
                    if (canSubmitReason(RejectReason.REASON_PAN_NO.getNumericType())) {
                        ((ESLoHoldActivity) context).showSlidingFragment(
                                ESRejectPanDetailsFragment.newInstance(false));
                    }
                    break;
                case R.id.rel_lay_pwd:
                    if (canSubmitReason(RejectReason.REASON_PDF_PASSWORD_PROTECTED.getNumericType())) {
                        ((ESLoHoldActivity) context).showSlidingFragment(
                                ESRejectPanDetailsFragment.newInstance(true));
                    }
                    break;
                case R.id.rel_lay_bank_details:
                    if (canSubmitReason(RejectReason.REASON_BANK_DETAILS.getNumericType())) {
                        Fragment bankDetailsFragment = new ESRejectBankAccountDetailsFragment();
                        Bundle bankDetailsArgs = new Bundle();
                        bankDetailsArgs.putString("param1", "");
                        bankDetailsArgs.putString("param2", null);
                        bankDetailsFragment.setArguments(bankDetailsArgs);
                        ((ESLoHoldActivity) context).showSlidingFragment(bankDetailsFragment);
                    }
                    break;
                // The cancelled cheque and passbook rows open the same upload screen and differ
                // only in the type string passed in its arguments.
                case R.id.rel_lay_cancel_cheque:
                    if (canSubmitReason(RejectReason.REASON_CANCEL_CHEQUE.getNumericType())) {
                        Fragment cancelChequeDocumentUpload = new ESRejectDocumentUploadFragment();
                        Bundle cancelChequeDocumentUploadArgs = new Bundle();
                        cancelChequeDocumentUploadArgs.putString("type", "10");
                        cancelChequeDocumentUpload.setArguments(cancelChequeDocumentUploadArgs);
                        ((ESLoHoldActivity) context).showSlidingFragment(cancelChequeDocumentUpload);
                    }
                    break;
                case R.id.rel_lay_passbook:
                    if (canSubmitReason(RejectReason.REASON_PASSBOOK.getNumericType())) {
                        Fragment passbookDocumentUploadFragment = new ESRejectDocumentUploadFragment();
                        Bundle passbookDocumentUploadArgs = new Bundle();
                        passbookDocumentUploadArgs.putString("type", "85");
                        passbookDocumentUploadFragment.setArguments(passbookDocumentUploadArgs);
                        ((ESLoHoldActivity) context).showSlidingFragment(passbookDocumentUploadFragment);
                    }
                    break;
                case R.id.rel_lay_identification:
                    pendingReasonType = RejectReason.REASON_IDENTIFICATION.getNumericType();
                    ESLoHoldInfoBottomSheetFragment bsf = ESLoHoldInfoBottomSheetFragment
                            .newInstance(RejectReason.REASON_IDENTIFICATION.getNumericType());
                    bsf.setListener(this);
                    bsf.show(getActivity().getSupportFragmentManager(), "ESLoHoldInfoBottomSheetFragment");
                    break;
                // Starts the statement journey as a separate activity for three months, with a
                // slide transition, under request code 555. onActivityResult turns an OK result
                // into BANK_STATEMENT_SUCCESS.
                case R.id.rel_lay_bank_statement:
                    if (canSubmitReason(RejectReason.REASON_BANK_STATEMENT.getNumericType())) {
                        getActivity().getWindow().setEnterTransition(new Slide());
                        final Intent reAttemptJourney = new Intent(getActivity(), ESRejectBankKYCJourneyActivity.class)
                                .putExtra("JOURNEY_TYPE",
                                        JourneyType.LO_BANK_STATEMENT_JOURNEY.getNumericType())
                                .putExtra("TotalMonths", 3);
                        startActivityForResult(reAttemptJourney, 555,
                                ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                    }
                    break;
                // Salary slip and offer letter open the same upload screen with different param1
                // arguments: the int 2 for the salary slip, and false with a null param2 for the
                // offer letter.
                case R.id.rel_lay_salary_slip:
                    if (canSubmitReason(RejectReason.REASON_SALARY_SLIP.getNumericType())) {
                        Fragment salarySlipFragment = new ESRejectSalaryOfferUploadFragment();
                        Bundle salarySlipArgs = new Bundle();
                        salarySlipArgs.putInt("param1", 2);
                        salarySlipFragment.setArguments(salarySlipArgs);
                        ((ESLoHoldActivity) context).showSlidingFragment(salarySlipFragment);
                    }
                    break;
                case R.id.rel_lay_offer_letter:
                    if (canSubmitReason(RejectReason.REASON_OFFER_LETTER.getNumericType())) {
                        Fragment offerLetterFragment = new ESRejectSalaryOfferUploadFragment();
                        Bundle offerLetterArgs = new Bundle();
                        offerLetterArgs.putBoolean("param1", false);
                        offerLetterArgs.putString("param2", null);
                        offerLetterFragment.setArguments(offerLetterArgs);
                        ((ESLoHoldActivity) context).showSlidingFragment(offerLetterFragment);
                    }
                    break;
                // Needs one resolved entry per returned reason. For example, with three reasons
                // and two entries it shows the update-all message and sends nothing.
                case R.id.button_next:

                    if (holdSuspendList.size() != selectedReasons.size()) {
                        amountFormatter.showMessage(getResources().getString(R.string.update_all_information_title),
                                rootView);
                        return;
                    }
                    // Each step's stored JSON is parsed back with Gson and set on rejectRequest,
                    // whether or not that step was among the returned reasons.
                    ContactDetailsReqModel contactDetails = new Gson().fromJson(
                            prefsHelper.getString("key_contact_details"), ContactDetailsReqModel.class);
                    CommonReqModel bankDetails = new Gson().fromJson(
                            prefsHelper.getString("key_bank_details"), CommonReqModel.class);

                    DocumentListObject stored_aadhaar_doc = new Gson().fromJson(prefsHelper
                            .getString("key_aadhar_document_details"), DocumentListObject.class);
                    DocumentListObject stored_salary_doc = new Gson().fromJson(prefsHelper
                            .getString("key_salary_document_details"), DocumentListObject.class);
                    DocumentListObject stored_offer_doc = new Gson().fromJson(prefsHelper
                            .getString("key_offer_document_details"), DocumentListObject.class);
                    DocumentListObject stored_selfie_doc = new Gson().fromJson(prefsHelper
                            .getString("key_selfie_document_details"), DocumentListObject.class);
                    DocumentListObject stored_bank_doc = new Gson().fromJson(prefsHelper
                            .getString("key_bank_document_details"), DocumentListObject.class);
                    DocumentListObject stored_pan_doc = new Gson().fromJson(prefsHelper
                            .getString("key_pan_document_details"), DocumentListObject.class);
                    DocumentListObject stored_cc_doc = new Gson().fromJson(prefsHelper
                            .getString("key_cc_document_details"), DocumentListObject.class);
                    DocumentListObject stored_passbook_doc  = new Gson().fromJson(prefsHelper
                            .getString("key_passbook_document_details"), DocumentListObject.class);
                    DocumentListObject stored_address_proof_doc  = new Gson().fromJson(prefsHelper
                            .getString("key_permanent_address_proof_details"), DocumentListObject.class);

                    rejectRequest.setAddressDetails(contactDetails);
                    rejectRequest.setBankDetails(bankDetails);
                    rejectRequest.setSalaryDoc(stored_salary_doc);
                    rejectRequest.setSelfieDoc(stored_selfie_doc);
                    rejectRequest.setOfferDoc(stored_offer_doc);
                    rejectRequest.setBankDoc(stored_bank_doc);
                    rejectRequest.setPanDoc(stored_pan_doc);
                    rejectRequest.setCancelChaque(stored_cc_doc);
                    rejectRequest.setPassbookDoc(stored_passbook_doc);
                    rejectRequest.setAddressProofDoc(stored_address_proof_doc);
                    rejectRequest.setSalaryCard(false);

                    // Only when the Aadhaar reason has been resolved: a stored document with a
                    // proof id is sent as the Aadhaar document, otherwise the request is marked as
                    // offline Aadhaar.
                    if (selectedReasons.contains(RejectReason.REASON_AADHAR.getNumericType())) {
                        if (stored_aadhaar_doc.getProofId() != null) {
                            rejectRequest.setAddharDoc(stored_aadhaar_doc);
                            rejectRequest.setOfflineAadhar(false);
                        } else {
                            rejectRequest.setOfflineAadhar(true);
                        }
                    }
                    // PAN number and password are sent only when the PAN details screens supplied
                    // a non-empty value.
                    if (null != panNo && !panNo.equals("")){
                        rejectRequest.setPanNo(panNo);
                    }
                    if (null != password && !password.equals("")){
                        rejectRequest.setPassword(password);
                    }

                    // The progress shown here is hidden in onResponse when the SAVE_LO_HOLD answer
                    // arrives.
                    hostListener.showProgress(true);

                    ApiRequest request = new ApiRequest(RequestType.SAVE_LO_HOLD, rejectRequest);
                    apiManager.sendRequest(request);
                    break;
                // Opens the Aadhaar screen only when the reason is unresolved and the camera and
                // storage permission check passes; otherwise nothing opens on this tap.
                case R.id.layout_document_details:
                    if (canSubmitReason(RejectReason.REASON_AADHAR.getNumericType())
                            && PermissionHelper.getInstance(getActivity()).
                            checkPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        ((ESLoHoldActivity) context).showSlidingFragment(new AnchoredInfoFragment());
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false and shows an already-submitted snackbar when the reason number is already in
     * selectedReasons. For example, once CURRENT_ADDRESS_SUCCESS has added 14, tapping the address
     * row again only shows the message.
     */
    private boolean canSubmitReason(int reasonType) {
        if (selectedReasons.contains(reasonType)) {
            dialogHelper.showSnackbar(context.getResources()
                    .getString(R.string.already_submitted_info), rootView);
            return false;
        }
        return true;
    }

    /**
     * Removes the eleven preference keys that Next reads. Called when the view is created and
     * again after a successful save.
     */
    private void clearSavedDocuments(){
        prefsHelper.remove("key_contact_details");
        prefsHelper.remove("key_bank_details");
        prefsHelper.remove("key_aadhar_document_details");
        prefsHelper.remove("key_salary_document_details");
        prefsHelper.remove("key_offer_document_details");
        prefsHelper.remove("key_selfie_document_details");
        prefsHelper.remove("key_bank_document_details");
        prefsHelper.remove("key_pan_document_details");
        prefsHelper.remove("key_cc_document_details");
        prefsHelper.remove("key_passbook_document_details");
        prefsHelper.remove("key_permanent_address_proof_details");
    }

    // previewType 0 is the selfie, any other value the PAN card
    private void showPhotoPreview(final int previewType, String imagePath, Uri photoUri){
        // Shows the kept photo in a full-height bottom sheet, loading from imagePath, or from
        // photoUri when imagePath is empty. Retake takes the matching reason out of
        // selectedReasons and restarts that capture. imagePath must be non-null because equals is
        // called on it; both callers in onPermissionResult pass a non-empty path.
        final BottomSheetDialog enableBiometricDialog = new BottomSheetDialog(context);

        @SuppressLint("InflateParams") View enableBiometricView = LayoutInflater.from(context)
                .inflate( R.layout.layout_photo_preview, null);
        enableBiometricDialog.setContentView(enableBiometricView);
        enableBiometricView.findViewById(R.id.iv_close_preview).setOnClickListener(v -> enableBiometricDialog.dismiss());
        ((View)enableBiometricView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        final BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View)enableBiometricView.getParent());
        // Peek height is set to the full screen height, and the callback below resets it and
        // forces the expanded state whenever dragging starts, so the sheet snaps back rather than
        // staying half-open.
        behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels, false);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback(){
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels, false);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) { }
        });
        enableBiometricDialog.setOnShowListener(new PreviewShowListener(enableBiometricView, behavior));

        ImageView ivPreview = enableBiometricView.findViewById(R.id.iv_preview);
        // An empty path falls back to the uri. A path load requests a thumbnail at one tenth of
        // the image size, shown while the full image loads.
        if (imagePath.equals("")) {
            Glide.with(context).load(photoUri).into(ivPreview);
        } else {
            RequestBuilder<Drawable> builder = Glide.with(context).load(imagePath);
            builder.thumbnail(0.1f);
            builder.into(ivPreview);
        }


        // Removing the reason before the new capture starts means Next stays blocked until that
        // capture's upload succeeds and adds the reason again.
        enableBiometricView.findViewById(R.id.btn_retake).setOnClickListener(v -> {
            if (previewType == 0){
                selectedReasons.remove(Integer.valueOf(RejectReason.REASON_IDENTIFICATION.getNumericType()));
                startFaceLiveness();
            } else {
                selectedReasons.remove(Integer.valueOf(RejectReason.REASON_PAN_CARD_DOC.getNumericType()));
                startPanCapture();
            }
            enableBiometricDialog.dismiss();
        });

        enableBiometricDialog.show();
    }

    /**
     * Returns early for a null or empty list, leaving the Next button row untouched. Otherwise
     * shows that row and one reason row per entry. A null message would throw at trim, and the
     * catch would then skip that entry and all entries after it.
     */
    private void showHoldReasons(){
        try {
            if(holdSuspendList == null || holdSuspendList.size() == 0) {
                return;
            }

            // The Next button row becomes visible only once at least one reason has arrived.
            rootView.findViewById(R.id.rel_lay_button).setVisibility(View.VISIBLE);
            for (HoldSuspendVo holdSuspendVo : holdSuspendList) {

                showReasonMessage(holdSuspendVo.getType(), holdSuspendVo.getReasonMessage().trim());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadDocument(Uri uri, String proofId){
        // Returns before any upload while the error text of the capture being uploaded (proof id
        // 9 is the selfie, any other the PAN card) is visible. Callers hide their own error text
        // before calling this.
        if(("9".equals(proofId) ? tvSelfieErr : tvPanCardErr).getVisibility() == View.VISIBLE) {
            hostListener.showProgress(false);
            return;
        }

        // Uploads at most one file through the FileUploadHelper singleton, with this fragment as
        // its listener, so the result arrives in onUploadResult. A null uri sends two empty lists.
        hostListener.showProgress(true);
        FileUploadHelper uploadHelper = FileUploadHelper.getInstance(context);
        uploadHelper.setListener(ESLoRejectStepsFragment.this);
        // The proof id list and the uri list are parallel, so index 0 of each belongs together.
        ArrayList<String> docIdList = new ArrayList<>();
        if(uri!=null)
            docIdList.add(proofId);
        ArrayList<Uri> selectedImage = new ArrayList<>();
        if(uri!=null)
            selectedImage.add(uri);
        uploadHelper.uploadFiles(docIdList, selectedImage);
    }

    /**
     * Handles upload results by code. 200 records the pending capture as resolved and sends the
     * collected capture reports; 999 and 111 show an upload-failed or already-exists snackbar;
     * other codes only hide progress. If a later tap has reset pendingReasonType before the upload
     * finished, a 200 result stores nothing.
     */
    @Override
    public void onUploadResult(ArrayList<String> imagePaths, int resultCode) {
        try {
            hostListener.showProgress(false);

            if (resultCode == 200) {
                // The returned paths are stored as JSON under the selfie key with proof id 9, or
                // under the PAN key with proof id 8. Next later reads these keys into
                // rejectRequest.
                if (pendingReasonType == RejectReason.REASON_IDENTIFICATION.getNumericType()) {
                    selectedReasons.add(RejectReason.REASON_IDENTIFICATION.getNumericType());
                    DocumentListObject selfieDocObject = new DocumentListObject();
                    selfieDocObject.setDocList(imagePaths);
                    selfieDocObject.setProofId(Integer.valueOf("9"));
                    prefsHelper.putString("key_selfie_document_details", new Gson().toJson(selfieDocObject));
                    // Passing true sends both the selfie report and the PAN report; the PAN branch
                    // passes false and sends only the PAN report.
                    sendBelraBexData(true);
                } else if (pendingReasonType == RejectReason.REASON_PAN_CARD_DOC.getNumericType()) {
                    selectedReasons.add(RejectReason.REASON_PAN_CARD_DOC.getNumericType());
                    DocumentListObject panCardDocObject = new DocumentListObject();
                    panCardDocObject.setDocList(imagePaths);
                    panCardDocObject.setProofId(Integer.valueOf("8"));
                    prefsHelper.putString("key_pan_document_details", new Gson().toJson(panCardDocObject));
                    sendBelraBexData(false);
                }
            } else if (resultCode == 999) {
                hostListener.showProgress(false);
                DialogHelper.getInstance(context).showSnackbar(getResources().getString(R.string.upload_unsuccessful), rootView);
            } else if (resultCode == 111) {
                hostListener.showProgress(false);
                DialogHelper.getInstance(context).showSnackbar(getResources().getString(R.string.file_already_exist), rootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a server reason type to its row and subtitle, using the same numbers as RejectReason.
     * For example, type 14 shows the current address row and type 5 the permanent address proof
     * row. Types outside 1 to 8 and 10 to 14, such as 9, show nothing.
     */
    private void showReasonMessage(Integer type, String reasonMessage) {
        switch (type){
            case 1:
                mRelLayIdentification.setVisibility(View.VISIBLE);
                mTextViewIdentificationSubTitle.setText(reasonMessage);
                break ;
            case 2:
                clAadhar.setVisibility(View.VISIBLE);
                tvCmpKycHint.setText(reasonMessage);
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
                mRelLayPermanentAddress.setVisibility(View.VISIBLE);
                mTextViewPermanentAddressSubTitle.setText(reasonMessage);
                break;
            case 6:
                mRelLaySalarySlip.setVisibility(View.VISIBLE);
                mTextViewSalarySlipSubTitle.setText(reasonMessage);
                break;
            case 8:
                mRelLayOfferLetter.setVisibility(View.VISIBLE);
                mTextViewOfferLetterSubTitle.setText(reasonMessage);
                break;
            case 7:
                mRelLayBankStatement.setVisibility(View.VISIBLE);
                mTextViewBankStatementSubTitle.setText(reasonMessage);
                break;
            case 13:
                mRelLayPassbook.setVisibility(View.VISIBLE);
                mTextViewPassbookSubTitle.setText(reasonMessage);
                break;
            case 10:
                mRelLayPANNo.setVisibility(View.VISIBLE);
                mTextViewPANNoSubTitle.setText(reasonMessage);
                break;
            case 12:
                mRelLayCancelCheck.setVisibility(View.VISIBLE);
                mTextViewCancelCheckSubTitle.setText(reasonMessage);
                break;
            case 11:
                mRelLayPWD.setVisibility(View.VISIBLE);
                mTextViewPWDSubTitle.setText(reasonMessage);
                break;
            case 14:
                mRelLayAddress.setVisibility(View.VISIBLE);
                mTextViewAddressSubTitle.setText(reasonMessage);
                break;
        }
    }

    /**
     * Handles the two requests this fragment sends and ignores every other request type. Each
     * failure path shows the error and reports the status code and raw response with this screen's
     * tag.
     */
    @Override
    public void onResponse(ApiResponse response) {
        try {
            switch (response.requestType) {
                case GET_REJECT_REASONS:

                    hostListener.showProgress(false);

                    if (response.statusCode == HttpURLConnection.HTTP_OK) {
                        if (response.body.isValidFlag()) {
                            // Resolved reasons are cleared whenever a fresh list arrives, because
                            // Next compares its count against this new list.
                            selectedReasons.clear();
                            holdSuspendList = response.body.getHoldSuspendVos();
                            showHoldReasons();
                        } else {

                            dialogHelper.showErrorCode(response.statusCode,rootView );
                            Utility.getInstance(context).reportError(screenTag,String.valueOf(response.statusCode),response.rawResponse);
                        }
                    } else {
                        dialogHelper.showErrorCode(response.statusCode,rootView );
                        Utility.getInstance(context).reportError(screenTag,String.valueOf(response.statusCode),response.rawResponse);
                    }
                    break;

                case SAVE_LO_HOLD:
                    hostListener.showProgress(false);

                    if (response.statusCode == HttpURLConnection.HTTP_OK) {
                        if (response.body.isValidFlag()) {

                            // After a successful save, analytics events are logged only for the
                            // salary slip and bank statement steps that were part of this
                            // submission.
                            if (this.selectedReasons.contains(RejectReason.REASON_SALARY_SLIP.getNumericType())){
                                AnalyticsTracker.logEvent(getString(R.string.event_suspend_salaryslip));
                            }

                            // The manual or automatic statement choice recorded in
                            // onActivityResult decides which attribute is set on the user and
                            // attached to the event.
                            if (this.selectedReasons.contains(RejectReason.REASON_BANK_STATEMENT.getNumericType())) {

                                com.moengage.core.Properties properties = new com.moengage.core.Properties();
                                if (this.isManualStatement) {
                                    properties.addAttribute(getString(R.string.attr_suspend_bank_statement_manual), true);
                                    MoEHelper.getInstance(getActivity()).setUserAttribute(getString(R.string.attr_suspend_bank_statement_manual), true);
                                } else {
                                    properties.addAttribute(getString(R.string.attr_suspend_bank_statement_perfios), true);
                                    MoEHelper.getInstance(getActivity()).setUserAttribute(getString(R.string.attr_suspend_bank_statement_perfios), true);
                                }

                                EventTracker.getInstance().track(getString(R.string.Suspend_bank_statement_submisson), true);
                                AnalyticsTracker.logEventWithProperties(getString(R.string.event_suspend_bank_statement), properties);
                            }

                            // Stored step data is cleared before the activity finishes, so the
                            // next visit starts empty.
                            clearSavedDocuments();
                            ((ESLoHoldActivity) context).finish();
                        } else {
                            DialogHelper.getInstance(context).showAlert(response.body.getDashMessage(),
                                    null, false);
                            Utility.getInstance(context).reportError(screenTag, response.body.getDashMessage(), response.rawResponse);

                            // When the statement is rejected as a duplicate, invalid, or for a
                            // wrong password (matched ignoring case), the bank statement step is
                            // undone: its check mark, stored document and reason entry are
                            // removed, so Next blocks until the step is redone.
                            if (response.body.getFailureReason() != null) {
                                if (response.body.getFailureReason().equalsIgnoreCase("DUPLICATE_STATMENT")
                                        || response.body.getFailureReason().equalsIgnoreCase("INVALID_STATEMENT")
                                        || response.body.getFailureReason().equalsIgnoreCase("WRONG_PASSWORD")) {
                                    if (selectedReasons.contains(RejectReason.REASON_BANK_STATEMENT.getNumericType())) {

                                        mImageViewBankStatement.setImageResource(R.drawable.ic_check_mark_unselected);
                                        prefsHelper.remove("key_bank_document_details");
                                        selectedReasons.remove(Integer.valueOf(RejectReason.REASON_BANK_STATEMENT.getNumericType()));
                                    }
                                }
                            }
                        }
                    } else {
                        DialogHelper.getInstance(context).showErrorCode(response.statusCode, rootView);
                        Utility.getInstance(context).reportError(screenTag,String.valueOf(response.statusCode),response.rawResponse);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method lets the class implementing the interface to take/handle the success back action.
     * Each key of bundle represents the success action. Depending on its true/false,
     * logic in the class can be applied.
     *
     * @param successFlags Bundle containing key value of true/false depending on the success of action.
     */
    @Override
    public void applySuccessFlags(Bundle successFlags, String type) {
        // Each call first closes the current sliding screen on the activity, including the
        // null-bundle call made from onCreateView.
        try {
            ((ESLoHoldActivity) context).handleSlidingBack();
            // Returns before touching any state when no bundle was passed.
            if(null == successFlags){ return; }
            // Copies the single flag named by type into the static successFlags, while the checks
            // below read every flag present in the incoming bundle.
            this.successFlags.putBoolean(type, successFlags.getBoolean(type));
            hostListener.setToolbarTitle(getString(R.string.reject_screen_title));
            // Each flag present and true adds its reason number and turns that row's check mark
            // on. A bundle with two true flags adds two reasons; a missing flag reads as false.
            if (successFlags.getBoolean("AADHAR_SUCCESS")) {
                selectedReasons.add(RejectReason.REASON_AADHAR.getNumericType());
                btnSelectOpt.setVisibility(View.INVISIBLE);
                imageViewKycDoc.setVisibility(View.VISIBLE);
                imageViewKycDoc.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (successFlags.getBoolean("CURRENT_ADDRESS_SUCCESS")) {
                selectedReasons.add(RejectReason.REASON_CURRENT_ADDRESS.getNumericType());
                mImageViewAddress.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (successFlags.getBoolean("PERMANENT_ADDRESS_PROOF_SUCCESS")) {
                selectedReasons.add(RejectReason.REASON_PERMANENT_ADDRESS_PROOF.getNumericType());
                mImageViewPermanentAddressProof.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (successFlags.getBoolean("BANK_DETAILS_SUCCESS")) {
                selectedReasons.add(RejectReason.REASON_BANK_DETAILS.getNumericType());
                mImageViewBankDetails.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (successFlags.getBoolean("BANK_STATEMENT_SUCCESS")) {
                selectedReasons.add(RejectReason.REASON_BANK_STATEMENT.getNumericType());
                mImageViewBankStatement.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (successFlags.getBoolean("SALARY_SLIP_SUCCESS")) {
                selectedReasons.add(RejectReason.REASON_SALARY_SLIP.getNumericType());
                mImageViewSalarySlip.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (successFlags.getBoolean("OFFER_LETTER_SUCCESS")) {
                selectedReasons.add(RejectReason.REASON_OFFER_LETTER.getNumericType());
                mImageViewOfferLetter.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (successFlags.getBoolean("CANCEL_CHEQUE_SUCCESS")) {
                selectedReasons.add(RejectReason.REASON_CANCEL_CHEQUE.getNumericType());
                mImageViewCancelCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (successFlags.getBoolean("PASSBOOK_SUCCESS")) {
                selectedReasons.add(RejectReason.REASON_PASSBOOK.getNumericType());
                mImageViewPassbook.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            // PAN_CARD_SUCCESS resolves the PAN number row (reason 10) and carries the number
            // under panNo. PDF_PWD_SUCCESS carries the password under pwd.
            if (successFlags.getBoolean("PAN_CARD_SUCCESS")) {
                panNo = successFlags.getString("panNo");
                selectedReasons.add(RejectReason.REASON_PAN_NO.getNumericType());
                mImageViewPANNo.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
            if (successFlags.getBoolean("PDF_PWD_SUCCESS")) {
                password = successFlags.getString("pwd");
                selectedReasons.add(RejectReason.REASON_PDF_PASSWORD_PROTECTED.getNumericType());
                mImageViewPdfPwd.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_mark_selected));
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * resultCode is a reason number. For identification or PAN card, a photo that is already kept
     * is previewed with a retake option; otherwise capture starts only if the camera and storage
     * permission check passes. A false permissionResult or any other code does nothing.
     */
    @Override
    public void onPermissionResult(boolean permissionResult, int resultCode) {

        if (permissionResult){
            if(resultCode == RejectReason.REASON_IDENTIFICATION.getNumericType()){
                // A kept selfie is previewed using its path alone, with a null uri, so
                // showPhotoPreview always takes the path branch here.
                if(null != selfiePath && !selfiePath.equals("")){
                    showPhotoPreview(
                            0,
                            selfiePath,
                            null);
                }
                else if(PermissionHelper.getInstance(getActivity()).
                        checkPermissions(new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}))
                    startFaceLiveness();
            } else if(resultCode == RejectReason.REASON_PAN_CARD_DOC.getNumericType()){
                if(null != panPath && !panPath.equals("")){
                    showPhotoPreview(
                            1,
                            panPath,
                            null);
                }
                else if(PermissionHelper.getInstance(getActivity()).
                        checkPermissions(new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}))
                    startPanCapture();
            }
        }
    }

    /**
     * Only the bank statement journey (request code 555) finishing with RESULT_OK counts. Its
     * result is turned into a BANK_STATEMENT_SUCCESS bundle and sent through applySuccessFlags,
     * the same route the sliding screens' results take.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // A null data intent makes hasExtra throw, and the catch below ends the call without
            // recording the step.
            if (requestCode == 555 && resultCode == Activity.RESULT_OK) {

                // When the isManual extra is absent, isManualStatement keeps its previous value.
                if (data.hasExtra("isManual")) {
                    this.isManualStatement = data.getBooleanExtra("isManual", true);
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("BANK_STATEMENT_SUCCESS", true);
                applySuccessFlags(bundle, "BANK_STATEMENT_SUCCESS");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the SDK card capture for the front side without a review screen. The completion
     * handler passes the error, and the API result or null when there is no response, to
     * onPanVerified.
     */
    private void startPanCapture() {
        try {
            HVDocConfig config = new HVDocConfig();
            config.setDocumentType(HVDocConfig.Document.CARD);
            config.setDocCaptureSubText("Front side");
            config.setDocCaptureTitle("PAN Card Front");
            config.setShouldShowReviewScreen(false);
            // The handler unwraps the API result so onPanVerified receives only org.json data,
            // with null standing for no response.
            DocCaptureCompletionHandler completionHandler = (error, response) -> onPanVerified(error, response == null ? null : response.getApiResult());
            HVDocsActivity.start(context, config, completionHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts SDK selfie capture with liveness options that disallow closed eyes and multiple
     * faces. The customer id from preferences is sent as both the reference id and the transaction
     * id in the liveness headers.
     */
    private void startFaceLiveness() {
        try{
            HVFaceConfig config = new HVFaceConfig();
            JSONObject userData = new JSONObject();
            JSONObject transactionDetails = new JSONObject();
            userData.put("enableDashboard", "yes");
            userData.put("allowEyesClosed", "no");
            userData.put("allowMultipleFaces", "no");
            transactionDetails.put("referenceId", String.valueOf(prefsHelper.getValue("key_customer_id")));
            transactionDetails.put("transactionId",String.valueOf(prefsHelper.getValue("key_customer_id")));
            // Full image urls are requested, so a result's imageUri can be shown and uploaded by
            // showSelfiePreview.
            config.setShouldReturnFullImageUrl(true);
            config.setLivenessAPIParameters(userData);
            config.setLivenessEndpoint("https://ind-faceid.belrabex.co/v1/photo/verifyLiveness");
            config.setLivenessAPIHeaders(transactionDetails);
            // With an error, the selfie error text is shown and the selfie cleared. Codes 22, 23
            // and 423, and any code not listed, also count as a failure through
            // handleSelfieFailure; code 3 only shows its message. Without an error, a live value
            // of no is a failure with a face-not-found message, and any other result goes to
            // handleSelfieFailure with an empty message, which keeps the selfie.
            FaceCaptureCompletionHandler completionHandler = (hvError, response) -> {
                JSONObject jsonResponse = response == null ? null : response.getApiResult();
                if(null != hvError){
                    tvSelfieErr.setVisibility(View.VISIBLE);
                    if(hvError.getErrorCode()==22 || hvError.getErrorCode()==23 || hvError.getErrorCode()==423){
                        tvSelfieErr.setText(ErrorMessageProvider.getInstance(context)
                                .getErrorMessage(hvError.getErrorCode(), hvError.getErrorMessage()));
                        selfiePath = null;
                        selfieUri = null;
                        ivTakeSelfie.setImageResource(R.drawable.ic_capture);
                        handleSelfieFailure(jsonResponse, hvError.getErrorMessage());
                    } else if(hvError.getErrorCode()==3) {
                        tvSelfieErr.setText(ErrorMessageProvider.getInstance(context)
                                .getErrorMessage(hvError.getErrorCode(), hvError.getErrorMessage()));
                        selfiePath = null;
                        selfieUri = null;
                        ivTakeSelfie.setImageResource(R.drawable.ic_capture);
                    } else {
                        tvSelfieErr.setText("There is some problems, please try again");
                        selfiePath = null;
                        selfieUri = null;
                        ivTakeSelfie.setImageResource(R.drawable.ic_capture);
                        handleSelfieFailure(jsonResponse, hvError.getErrorMessage());
                    }
                }
                else {
                    try {
                        // With no result at all, the empty-message path reaches showSelfiePreview
                        // with null, which does nothing beyond the counted attempt. A result
                        // missing result.live throws JSONException and is only printed.
                        if(null!= jsonResponse && jsonResponse.getJSONObject("result").getString("live").equalsIgnoreCase("no"))
                            handleSelfieFailure(jsonResponse, "Face not found. Please try again");
                        else
                            handleSelfieFailure(jsonResponse, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            };
            HVFaceActivity.start(context, config, completionHandler);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stores the message in the result object itself, appends it to errorResults, and rewrites
     * selfieRequest's data, source and customer id. selfieRequest therefore always holds every
     * selfie result added so far.
     */
    private void addErrorResult(JSONObject result, String error){
        try {
            result.put("esErrorMessage", error);
            errorResults.put(result);
            errorData.put("result", errorResults);
            selfieRequest.put("data", errorData);
            selfieRequest.put("source", "ANDROID");
            selfieRequest.put("customerId", (prefsHelper.getValue("key_customer_id")));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null result is replaced by a new object, so an entry carrying only the message and the
     * es_type is still recorded.
     */
    private void addPanResultEntry(JSONObject result, String esType, String errorMessage){
        try {
            if(null == result)
                result = new JSONObject();
            result.put("image_not_found", errorMessage);
            result.put("es_type", esType);
            panResults.put(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the attempt, then decides: an empty message keeps and uploads the selfie; a count
     * above 4 keeps it anyway and records the message; any earlier failure clears the selfie and
     * only records the result.
     */
    private void handleSelfieFailure(JSONObject jsonObject, String errorMessage){
        try {
            selfieRetryCount++;
            // The empty message marks a selfie accepted by the liveness check, so it is kept
            // however many attempts came before.
            if(errorMessage.equals("")) {
                showSelfiePreview(jsonObject, errorMessage);
                return;
            }
            // Example: after three recorded failures a fourth makes the count 4, which is not
            // above 4, so the selfie is dropped. A fifth makes it 5, and the selfie is kept and
            // uploaded.
            if(selfieRetryCount > 4){
                showSelfiePreview(jsonObject, errorMessage);
                return;
            }

            // The selfie is dropped and its icon reset, so the next tap on the row starts a fresh
            // capture instead of a preview.
            selfiePath = null;
            selfieUri = null;
            ivTakeSelfie.setImageResource(R.drawable.ic_capture);
            addErrorResult(jsonObject, errorMessage);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Records the result first, then shows, marks and uploads the photo only when imageUri is
     * non-empty. A missing imageUri key throws JSONException after the result is already recorded.
     */
    private void showSelfiePreview(JSONObject jsonObject, String errorMessage){
        if(null != jsonObject) {
            try {
                addErrorResult(jsonObject, errorMessage);
                // The error text is hidden before the upload because uploadDocument returns early
                // while tvSelfieErr is visible.
                if (null != jsonObject.getString("imageUri")
                        && !jsonObject.getString("imageUri").equals("")) {

                    selfiePath = jsonObject.getString("imageUri");
                    selfieUri = Uri.parse(selfiePath);
                    RequestBuilder<Drawable> builder =
                            Glide.with(context).load(selfiePath);
                    builder.thumbnail(0.1f);
                    builder.into(ivTakeSelfieMain);
                    ivTakeSelfie.setImageResource(R.drawable.ic_capture_green);
                    tvSelfieErr.setVisibility(View.GONE);
                    uploadDocument(selfieUri, "9");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the SDK error when one is present. Then, whenever an API result exists, sends its
     * image for OCR with the listed options and the customer id headers. PanOcrListener receives
     * the outcome along with capture type 1 and the original result.
     */
    public void onPanVerified(HVError hvError, JSONObject jsonObject) {
        if (hvError != null) {
            showBelraBexError(hvError, 1);
        }

        // An error and a result can arrive together, in which case the OCR call still runs after
        // the error has been shown.
        if (jsonObject != null) {
            try {
                hostListener.showProgress(true);
                JSONObject userData = new JSONObject();
                JSONObject transactionDetails = new JSONObject();
                userData.put("enableDashboard", "yes");
                userData.put("outputImageUrl", "yes");
                userData.put("maskAadhaar", "yes");
                userData.put("qualityCheck", "yes");
                transactionDetails.put("referenceId", String.valueOf(prefsHelper.getValue("key_customer_id")));
                transactionDetails.put("transactionId",String.valueOf(prefsHelper.getValue("key_customer_id")));
                String imageUri = jsonObject.getString("imageUri");
                PanOcrListener listener = new PanOcrListener(this, 1, jsonObject);
                HVNetworkHelper.makeOCRCall(context, ApiConstants.PAN_OCR_ENDPOINT, imageUri, userData, transactionDetails, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The provider's message is used only for codes 3, 422 and 434 to 437; any other code shows
     * the generic retry text.
     */
    final void showBelraBexError(HVError hvError, int pendingReasonType){
        String errorMessage = "There is some problems, please try again";
        if(hvError.getErrorCode() == 3 || hvError.getErrorCode() == 434 || hvError.getErrorCode() == 435
                || hvError.getErrorCode() == 436 || hvError.getErrorCode() == 437 || hvError.getErrorCode() == 422)
            errorMessage =
                    ErrorMessageProvider.getInstance(context).getErrorMessage(hvError.getErrorCode(), hvError.getErrorMessage());

        showPanError(errorMessage, pendingReasonType);
    }

    /**
     * Acts only when the type argument is 1. Up to the fourth retry it shows the message and
     * clears the PAN image. Past four it hides the error text instead, which lets a later
     * uploadDocument call for the PAN go through.
     */
    final void showPanError(String errorMessage, int pendingReasonType){
        if(pendingReasonType == 1) {
            if (panRetryCount > 4) {
                tvPanCardErr.setVisibility(View.GONE);
            } else {
                tvPanCardErr.setVisibility(View.VISIBLE);
                tvPanCardErr.setText(errorMessage);
                panUri = null;
                panPath = null;
                ivPanCard.setImageResource(R.drawable.ic_pan_capture);
            }
        }
    }

    /**
     * Keeps the PAN image, shows it with a green icon, and uploads it as proof id 8. The error
     * text must be hidden first because uploadDocument refuses while it is visible.
     */
    private void onPanImageSaved(String currentPhotoPath) {
        panPath = currentPhotoPath;
        panUri = Uri.parse(currentPhotoPath);
        RequestBuilder<Drawable> builder =
                Glide.with(context).load(panPath);
        builder.into(ivPanCardMain);
        ivPanCard.setImageResource(R.drawable.ic_capture_green);
        tvPanCardErr.setVisibility(View.GONE);
        uploadDocument(panUri, "8");
    }

    /**
     * Converts the accumulated org.json objects into Gson JsonObjects for ApiRequest. The PAN
     * report is sent on every call and the selfie report only when isLiveness is true.
     */
    private void sendBelraBexData(boolean isLiveness){
        com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
        if(isLiveness) {
            ApiRequest imageRequest = new ApiRequest(RequestType.BELRABEX_DATA,
                    parser.parse(selfieRequest.toString()).getAsJsonObject());
            apiManager.sendRequest(imageRequest);
        }
        // panRequest holds data only after submitPanImage has run at least once; before that it is
        // sent as an empty object.
        ApiRequest pinRequest = new ApiRequest(RequestType.BELRABEX_DATA_PAN,
                parser.parse(panRequest.toString()).getAsJsonObject());
        apiManager.sendRequest(pinRequest);
    }

    /**
     * Counts one PAN attempt and records its result with es_type kyc_pan and the given
     * image_not_found text. From the fifth attempt the image is kept and uploaded. Before that,
     * progress is hidden, and an Invalid_Image message (any case) with panVerified true shows the
     * error text and clears the image.
     */
    static void handlePanImageResult(ESLoRejectStepsFragment fragment, int captureType, JSONObject jsonObject, boolean panVerified, String message, JSONObject panResult, String image_not_found ) {
        try{
            String imageUri = jsonObject.getString("imageUri");
            fragment.panUri = Uri.parse(imageUri);
            // The counter is incremented before the comparison: with four earlier results this
            // call makes it 5, so the image is kept.
            if (++fragment.panRetryCount > 4) {
                fragment.onPanImageSaved(imageUri);
                fragment.addPanResultEntry(panResult,
                        "kyc_pan",
                        image_not_found);
            } else {
                fragment.hostListener.showProgress(false);
                // For other messages, or when panVerified is false, the image is neither kept nor
                // cleared here; only the result is recorded.
                if (panVerified && message.equalsIgnoreCase("Invalid_Image")) {
                    fragment.tvPanCardErr.setVisibility(View.VISIBLE);
                    fragment.tvPanCardErr.setText("There is some problems, please try again");
                    fragment.panUri = null;
                    fragment.panPath = null;
                    fragment.ivPanCard.setImageResource(R.drawable.ic_pan_capture);
                }
                fragment.addPanResultEntry(panResult,
                        "kyc_pan",
                        image_not_found);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the message with the provider, keeps and uploads the PAN image, and adds a result
     * with an empty image_not_found. Progress is hidden and at once shown again, so it stays up
     * for the upload.
     */
    static void submitPanImage(ESLoRejectStepsFragment fragment, int captureType, JSONObject jsonObject, JSONObject panResult, String message) {
        fragment.hostListener.showProgress(false);
        try {
            fragment.hostListener.showProgress(true);
            ErrorMessageProvider
                    .getInstance(fragment.context)
                    .recordMessage(message, fragment.context, captureType);
            fragment.onPanImageSaved(jsonObject.getString("imageUri"));
            fragment.addPanResultEntry(panResult,
                    "kyc_pan",
                    "");
            // panRequest is rebuilt from all PAN results so far, including those recorded by
            // earlier handlePanImageResult calls.
            fragment.panData.put("result", fragment.panResults);
            fragment.panRequest.put("data", fragment.panData);
            fragment.panRequest.put("source", "ANDROID");
            fragment.panRequest.put("customerId", fragment.prefsHelper.getValue("key_customer_id"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reason numbers stored in selectedReasons. They match the type numbers showReasonMessage
     * switches on, and they are not declared in numeric order: permanent address proof is 5 and
     * current address is 14.
     */
    public enum RejectReason {
        REASON_IDENTIFICATION(1),
        REASON_AADHAR(2),
        REASON_PAN_CARD_DOC(3),
        REASON_BANK_DETAILS(4),
        REASON_CURRENT_ADDRESS(14),
        REASON_SALARY_SLIP(6),
        REASON_BANK_STATEMENT(7),
        REASON_OFFER_LETTER(8),
        REASON_PAN_NO(10),
        REASON_PDF_PASSWORD_PROTECTED(11),
        REASON_CANCEL_CHEQUE(12),
        REASON_PASSBOOK(13),
        REASON_PERMANENT_ADDRESS_PROOF(5);
        /**
         * Mutable through setNumericType, so the number returned for a constant is not fixed at
         * declaration.
         */
        private int type;

        RejectReason(int type) {
            this.type = type;
        }

        public int getNumericType() {
            return type;
        }

        /**
         * Enum constants are single shared instances, so a change here applies to every
         * getNumericType call on that constant across the process, including the checks in
         * selectedReasons.
         */
        public void setNumericType(int type) {
            this.type = type;
        }
    }
}
