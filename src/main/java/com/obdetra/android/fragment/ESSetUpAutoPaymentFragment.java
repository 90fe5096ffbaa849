/*
 * Runs the screen for setting up automatic loan repayment, either online through a Razorpay
 * e-mandate checkout shown in an embedded WebView, or offline by printing, signing and uploading a
 * NACH form. Callers hand in the server's response model, the NACH object type and flow flags
 * through setResponseData before the view is built, since onCreateView chooses which mandate
 * options to show from that model. Every server call is dispatched on eventBus and answered in
 * handleApiResponse, which is registered only between onStart and onStop. The offline path runs
 * send-mail, form download, image pick, document upload, internal OCR and then a NACH status
 * check. The online path runs order request, checkout submit, then onPaymentSuccess or
 * onPaymentError.
 */
package com.obdetra.android.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.requestmodels.DocUploadReqModel;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import com.obdetra.android.bean.responsemodels.viewDetails;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.listener.BackNavigationListener;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import app.util.AnalyticsTracker;
import app.util.BackgroundTaskRunner;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.EventTracker;
import app.util.DocumentCopier;
import com.obdetra.android.utility.FileUploadHelper;
import com.obdetra.android.utility.JourneyType;
import app.util.PermissionHelper;
import com.obdetra.android.utility.Utility;
import com.obdetra.android.widget.ImagePickerDialog;
import com.moengage.core.Properties;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the callbacks it is driven by: API responses, view clicks, Razorpay payment results,
 * document upload results, NACH sheet and dialog callbacks, and image picker selection.
 */
public class ESSetUpAutoPaymentFragment extends ESBaseFragment implements ResponseListener, View.OnClickListener, PaymentResultListener, FileUploadHelper.ApiResponseListener, Utility.Callback, FragmentHost.ClickCallback, ImagePickerDialog.ImagePickerDialogListener {
    /**
     * Used as the log tag for every error report and as the fragment tag when the image picker is
     * shown.
     */
    static final String TAG = ESSetUpAutoPaymentFragment.class.getSimpleName();

    @BindView(R.id.text_view_email_id)
    TextView mTextViewEmailId;
    @BindView(R.id.text_view_setup_online)
    TextView mTextViewSetUpOnline;
    @BindView(R.id.text_view_SU_offline)
    TextView mTextViewPrintUploadNach;
    @BindView(R.id.rel_lay_upload_form)
    RelativeLayout mRelativeUploadForm;
    @BindView(R.id.text_view_instruction)
    TextView mTextViewInstruction;
    @BindView(R.id.image_view_test)
    ImageView mImageViewTest;
    @BindView(R.id.text_view_download_form)
    TextView mTextViewDownloadForm;
    @BindView(R.id.text_view_upload_signed_form)
    TextView mTextviewUploadSignedForm;
    @BindView(R.id.linear_layout_account_login)
    LinearLayout mLinearLayoutAccountLogin;
    @BindView(R.id.linear_layout_steps)
    LinearLayout mLinearLayoutSteps;
    @BindView(R.id.rel_lay_online_mandate)
    RelativeLayout mRelativeLayoutOnlineMandate;
    @BindView(R.id.rel_lay_offline_mandate)
    RelativeLayout mRelativeLayoutOfflineMandate;
    @BindView(R.id.bank_down_note)
    TextView tvBankDownNote;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.view_main)
    View viewMain;
    @BindView(R.id.view_main_layout)
    View viewMainLayout;

    @BindView(R.id.buttonViewNach)
    TextView buttonViewNach;

    /**
     * Set in onAttach only when the host activity implements FragmentHost. It stays null
     * otherwise, and the non-journey branches that call it would then throw.
     */
    FragmentHost activityHost;
    /**
     * Used for toolbar title and navigation in journey mode. It is the fallback progress host when
     * activityHost is null.
     */
    BackNavigationListener fragmentHost;
    /**
     * Holds the status timer started after a successful e-mandate, so that onStop can cancel it.
     */
    CountDownTimer retryTimer;
    private Razorpay razorpay;
    /**
     * Input model from setResponseData. handleApiResponse declares a local of the same name, so
     * code there must use this.responseModel to reach this field.
     */
    private BaseResponseModel responseModel;
    /**
     * Read when the send-mail response arrives. When true, the account-login block is hidden and
     * only the manual steps are shown.
     */
    private Boolean isManualFlow = false;
    /**
     * Id returned by the form download. downloadReceiver compares each finished download against
     * it.
     */
    private Long downloadId = 0L;
    /**
     * docPath is the server path of the uploaded form, reused by OCR and status requests. nachPath
     * is the form location from the send-mail response. selectedImagePath comes from the image
     * picker. nachObjectType selects which NACH object supplies the bank account for the
     * e-mandate.
     */
    private String docPath, nachPath, selectedImagePath = null, ocrText = null, nachObjectType = null;
    private JSONObject tandpDataObject = new JSONObject();
    private JSONObject customDataObject = new JSONObject();
    private JSONArray serviceListArray = new JSONArray();
    /**
     * isKycFlow only changes the toolbar title. isJourneyMode switches navigation and titles to
     * fragmentHost.
     */
    private boolean isKycFlow, isJourneyMode = false;

    /**
     * Routes activity results by request code. 100 is a picked document, 1 is the image picker,
     * 8934 and 8935 come from NachStatusFragment. Each handled code returns early, so only other
     * codes, or results that are not RESULT_OK, reach Razorpay.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 100) {
                    setLoadingState(true);
                    ocrText = null;
                    // Copies the picked content URI off the main thread. The callback receives the
                    // copied path and uploads it as the single entry of the list, under proof type
                    // "74".
                    new BackgroundTaskRunner().execute(new DocumentCopier(context, data.getData(), 2), path -> {
                        ocrText = path;
                        ArrayList<String> pathList = new ArrayList<>();
                        pathList.add(0, ocrText);
                        // Re-registers this fragment as the uploader's listener before each
                        // upload, so the result reaches onUploadResult.
                        documentUploader.setListener(this);
                        documentUploader.upload(pathList, "74");
                    });
                    return;
                } else if (requestCode == 1) {
                    ArrayList<Uri> uriList = new ArrayList<>();
                    // Relies on onImagePathSelected having stored the picked path first. A null
                    // path makes Uri.parse throw, which the catch below logs.
                    uriList.add(0, Uri.parse(selectedImagePath));
                    setLoadingState(true);
                    documentUploader.setListener(this);
                    documentUploader.uploadUris(uriList, "74");
                    return;
                } else if (requestCode == 8934) {
                    boolean uploadNACH = data.getBooleanExtra("uploadNACH", false);
                    isManualFlow = true;
                    sendEmailRequest();
                    return;
                } else if (requestCode == 8935) {
                    return;
                }
            }
            // Forwards remaining results so that Razorpay's own checkout flows receive them.
            razorpay.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentHost)
            activityHost = (FragmentHost) context;
        if (context instanceof BackNavigationListener)
            fragmentHost = (BackNavigationListener) context;
    }

    /**
     * Each action first records a message string through localPrefs, then starts its flow.
     * Download, upload and view-details need the camera and storage permissions. When the check
     * fails, the click does nothing further here.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.button_setup_online:
                    localPrefs.setMessage((getString(R.string.autopayment_setup_emandate)),false);
                    // Registers this fragment as the host's click callback before the order
                    // request is sent.
                    activityHost.setClickCallback(this);
                    requestEMandate();
                    break;
                case R.id.text_view_instruction:
                    localPrefs.setMessage((getString(R.string.autopayment_manual_instructions)),false);
                    Utility.getInstance(getActivity()).setCallback(this);
                    // The boolean selects the sheet variant. The upload path below passes false,
                    // and the sheet's continue leads to startNachUpload.
                    Utility.getInstance(context).showNachInstructionSheet(true);
                    break;
                case R.id.button_download_form:
                    if (PermissionHelper.with((Activity) context).hasPermissions(requiredPermissions)) {
                        // Keeps the download id so the completion broadcast can be matched. The
                        // loader stays up until downloadReceiver hides it.
                        downloadId = Utility.getInstance(context).downloadFile(nachPath);
                        setLoadingState(true);
                    }
                    break;
                case R.id.button_upload_sign_form:
                case R.id.rel_lay_upload_form:
                    if (PermissionHelper.with((Activity) context).hasPermissions(requiredPermissions)) {
                        localPrefs.setMessage((getString(R.string.autopayment_manual_upload)),false);
                        Utility.getInstance(getActivity()).setCallback(this);
                        Utility.getInstance(context).showNachInstructionSheet(false);
                    }
                    break;
                case R.id.text_view_print_upload:
                    localPrefs.setMessage((getString(R.string.autopayment_setup_manual)),false);
                    isManualFlow = true;
                    sendEmailRequest();
                    break;
                case R.id.buttonViewNach:
                    // viewDetails is only set by a send-mail response that carried details, so
                    // before that the click is ignored.
                    if (PermissionHelper.with((Activity) context).hasPermissions(requiredPermissions) && viewDetails!=null) {
                        Utility.getInstance(getActivity()).setCallback(this);
                        Utility.getInstance(context).showNachDetailsDialog(viewDetails);
                    }
                    break;

            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Inflates and binds the layout, then wires click listeners and builds the Razorpay client. It
     * then picks the flow. KYC or SR_UPLOAD_NACH journeys go straight to the manual send-mail
     * path. Otherwise the e-mandate flags decide: an existing e-mandate shows only the online
     * option, e-mandate alone shows both options, and no e-mandate sends the email with
     * isManualFlow false.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_essetup_auto_payment, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);

        try {
            mTextViewSetUpOnline.setOnClickListener(this);
            mTextViewPrintUploadNach.setOnClickListener(this);
            mTextViewDownloadForm.setOnClickListener(this);
            buttonViewNach.setOnClickListener(this);
            mRelativeUploadForm.setOnClickListener(this);
            mTextviewUploadSignedForm.setOnClickListener(this);
            mTextViewInstruction.setOnClickListener(this);
            // A non-empty key_id from the server is preferred. An empty or missing key falls
            // through to the configured key.
            if (responseModel != null && responseModel.getKey_id() != null && responseModel.getKey_id().length() > 0)
                razorpay = new Razorpay(getActivity(), responseModel.getKey_id());
            else
                // No key from the server: decrypt the configured one with the native key
                razorpay = new Razorpay(getActivity(), Utility.getInstance(ObdeTraApplication.getInstance()).decryptAes(FeatureFlags.getInstance().getValue("K6"), Utility.getInstance(context).decodeBase64(Utility.getInstance(context).getNativeKey())));
            // Checkout pages render inside this fragment's WebView. The payment callbacks and
            // handleBackPress swap it with viewMain.
            razorpay.setWebView(webView);
            if (getArguments() !=null && (getArguments().getBoolean("isFromKyc", false) ||
                    getArguments().getInt("JOURNEY_TYPE", 0) == JourneyType.SR_UPLOAD_NACH.getNumericType())) {
                // The email text is shown only when the argument is present and non-empty.
                // Otherwise the layout's default text stays.
                if (getArguments().containsKey("emailId") && getArguments().getString("emailId") != null && getArguments().getString("emailId").length() > 0)
                    mTextViewEmailId.setText(getArguments().getString("emailId"));
                sendEmailRequest();
                isManualFlow = true;
            } else {
                if (responseModel != null && responseModel.getEmail() != null)
                    mTextViewEmailId.setText(responseModel.getEmail());
                if (responseModel != null && responseModel.isEmandate() && responseModel.isExistingEmandate()) {
                    mRelativeLayoutOnlineMandate.setVisibility(View.VISIBLE);
                    localPrefs.setMessage(getString(R.string.autopayment_online_page),false);
                } else if (responseModel != null && responseModel.isEmandate()) {
                    mRelativeLayoutOnlineMandate.setVisibility(View.VISIBLE);
                    mRelativeLayoutOfflineMandate.setVisibility(View.VISIBLE);
                    localPrefs.setMessage(getString(R.string.autopayment_manual_online_page),false);
                } else if (responseModel != null && !responseModel.isEmandate()) {
                    sendEmailRequest();
                    isManualFlow = false;
                }
            }
            // When the bank is reported down, the online button is disabled and the note is shown.
            // Every other case, including a null model, re-enables the button.
            if (responseModel != null && responseModel.isBankDown()) {
                mTextViewSetUpOnline.setBackgroundResource(R.drawable.selector_button_disable);
                mTextViewSetUpOnline.setEnabled(false);
                tvBankDownNote.setVisibility(View.VISIBLE);
            } else {
                mTextViewSetUpOnline.setBackgroundResource(R.drawable.selector_button);
                mTextViewSetUpOnline.setEnabled(true);
                tvBankDownNote.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
        // Registered outside the try so it happens even when setup above fails. onDestroy
        // unregisters it.
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        return rootView;
    }

    /**
     * Shows the loader and asks the server to email the NACH form. The NACH_SEND_MAIL branch of
     * handleApiResponse hides the loader and reveals the steps.
     */
    private void sendEmailRequest() {
        try {

            CommonReqModel commonRequestModel = new CommonReqModel();
            commonRequestModel.setRequestId("sendEmail");
            setLoadingState(true);
            eventBus.dispatch(new ApiRequest(RequestType.NACH_SEND_MAIL, commonRequestModel));
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException if the receiver was never registered, for
     * example when no view was created. The empty catch absorbs that.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (downloadReceiver != null)
                context.unregisterReceiver(downloadReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. The bound views must not be touched after this.
        unbinder.unbind();
    }

    /**
     * Reads the carrier id before showing the loader. A null responseModel throws before
     * setLoadingState, so no spinner is left showing.
     */
    private void requestEMandate() {
        try {
            CommonReqModel commonRequestModel = new CommonReqModel();
            commonRequestModel.setTransactionType("nach_order");
            commonRequestModel.setCarrier_id(responseModel.getCarrier_id());
            setLoadingState(true);
            eventBus.dispatch(new ApiRequest(RequestType.RAZORPAY_E_MANDATE_REQUEST, commonRequestModel));
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Requests the error-screen content for a Razorpay failure reason. The GET_NACH_ERROR branch
     * turns the reply into a NachStatusFragment.
     */
    private void requestNachError(String errorReason) {
        try {
            CommonReqModel commonRequestModel = new CommonReqModel();
            commonRequestModel.setRequestId("getErrorScreen");
            commonRequestModel.setErrorReason(errorReason);
            setLoadingState(true);
            eventBus.dispatch(new ApiRequest(RequestType.GET_NACH_ERROR, commonRequestModel));
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Parses Razorpay's error JSON and sends error.description for an error screen. For example,
     * {"error":{"description":"X"}} leads to requestNachError("X"). A missing description sends
     * nothing, but the WebView is still closed. A response that is not JSON throws before the
     * WebView is hidden.
     */
    @Override
    public void onPaymentError(int errorCode, String response) {
        try {
            String errorReason = "";
            JSONObject data = new JSONObject(response);
            if (data.has("error")) {
                JSONObject errorObject = data.getJSONObject("error");
                if (errorObject.has("description"))
                    errorReason = errorObject.getString("description");
            }
            if (errorReason.length() > 0) {
                requestNachError(errorReason);
            }
            webView.setVisibility(View.GONE);
            viewMain.setVisibility(View.VISIBLE);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Closes the checkout view, logs a success event with type EMandate, and passes a bundle
     * flagged E_NACH_SUCCESS to onNachSuccess, which starts the status timer.
     */
    @Override
    public void onPaymentSuccess(String paymentId) {
        try {
            webView.setVisibility(View.GONE);
            viewMain.setVisibility(View.VISIBLE);
            Properties properties = new Properties();
            properties.addAttribute("smart_repay_type", "EMandate");
            AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(getString(R.string.event_smart_repay_success), properties);
            Bundle extras = new Bundle();
            extras.putBoolean("E_NACH_SUCCESS", true);
            onNachSuccess(extras, "E_NACH_SUCCESS");
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /** The menu's name for handleBackPress: true when this screen took the back press. */
    public boolean interceptBackPress() {
        return handleBackPress();
    }

    /**
     * Returns true whenever the checkout WebView is showing, even while the confirmation dialog is
     * still open, so the host does not also pop the screen. Inside the WebView, back steps through
     * page history first.
     */
    public boolean handleBackPress() {
        if (webView.getVisibility() == View.VISIBLE) {
            if (webView.canGoBack()) {
                webView.goBack();
            }else{
                DialogHelper.get(context)
                        .showConfirmation("Are you sure you want to cancel this step?",
                                "Smart Repay not setup!",
                                "No", "Yes", false,
                                dialogData -> {

                                    try {
                                        boolean isPositive = dialogData.getBoolean("isPositive");
                                        // Only a non-positive dialog result closes the checkout.
                                        // It clears history and cache and restores the main view.
                                        // A positive result leaves the WebView open.
                                        if (!isPositive) {

                                            webView.clearHistory();
                                            webView.goBack();
                                            webView.clearCache(true);
                                            webView.setVisibility(View.GONE);
                                            viewMain.setVisibility(View.VISIBLE);

                                        }
                                    } catch (Exception e) {
                                        ErrorLogger.log(e, TAG);
                                        e.printStackTrace();
                                    }
                                });

            }
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * API responses reach handleApiResponse only while registered, that is between onStart and
     * onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (eventBus != null)
            eventBus.register(this);

        // Set activity title
        if (isJourneyMode) {
            if (isKycFlow) {
                fragmentHost.setToolbarTitle(getResources().getString(R.string.kyc_details));
            } else {
                fragmentHost.setToolbarTitle(getResources().getString(R.string.register_autopayment_title));
            }
        } else {
            activityHost.setToolbarTitle(getResources().getString(R.string.register_autopayment_title));
        }
    }

    /**
     * Cancelling and clearing the timer here keeps it from running after the screen stops.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (eventBus != null)
            eventBus.unregister(this);

        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }

    }

    /**
     * Sends the uploaded form path, proof id 74, for internal OCR. The reply drives whether
     * checkNachStatus follows.
     */
    private void uploadNachForOcr() {
        try {
            DocUploadReqModel mreq = new DocUploadReqModel();
            mreq.setDocPath(docPath);
            mreq.setProofId(Integer.valueOf("74"));
            mreq.setRequestId("INTERNAL_OCR");
            setLoadingState(true);
            eventBus.dispatch(new ApiRequest(RequestType.NACH_INTERNAL_OCR, mreq));
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the NACH status of the uploaded document. It has no try, so a null
     * eventBus would throw to the caller.
     */
    void checkNachStatus() {
        setLoadingState(true);
        DocUploadReqModel mreq = new DocUploadReqModel();
        mreq.setDocPath(docPath);
        mreq.setProofId(Integer.valueOf("74"));
        mreq.setRequestId("nachUpload");
        eventBus.dispatch(new ApiRequest(RequestType.NACH_STATUS, mreq));
    }

    /**
     * Flag 200 means the upload succeeded, so the first returned path becomes docPath and OCR
     * starts. 999 and 111 hide the loader and show a message. Any other flag leaves the loader
     * showing. docPath is reset first so a failed upload keeps no earlier path.
     */
    @Override
    public void onUploadResult(ArrayList<String> pathList, int flag) {
        try {
            docPath = "";
            if (flag == 200) {
                docPath = pathList.get(0);
                uploadNachForOcr();
            } else if (flag == 999) {
                setLoadingState(false);
                messageHelper.showMessage(getResources().getString(R.string.upload_unsuccessful), rootView);
            } else if (flag == 111) {
                setLoadingState(false);
                messageHelper.showMessage(getResources().getString(R.string.file_already_exist), rootView);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Prefers the activity host and falls back to the journey host. With neither attached, nothing
     * is shown.
     */
    final void setLoadingState(boolean showLoading) {
        if (activityHost != null)
            activityHost.showProgress(showLoading);
        else if (fragmentHost != null)
            fragmentHost.showProgress(showLoading);
    }

    /**
     * Dispatches each response by its request type. Every branch hides the loader first. Error
     * codes are shown to the user and reported through Utility.reportError.
     */
    @Override
    public void handleApiResponse(ApiResponse result) {
        BaseResponseModel responseModel;
        switch (result.type) {
            case NACH_SEND_MAIL:
                setLoadingState(false);
                if (result.code == 200) {
                    responseModel = result.data;
                    if (responseModel != null && responseModel.isValidFlag()) {
                        // nachPath is stored for the download button. Only a valid response sets
                        // it.
                        nachPath = result.data.getNachPath();
                        if (isManualFlow) {
                            mLinearLayoutAccountLogin.setVisibility(View.GONE);
                            mLinearLayoutSteps.setVisibility(View.VISIBLE);
                        } else {
                            mLinearLayoutSteps.setVisibility(View.VISIBLE);
                            localPrefs.setMessage((getString(R.string.autopayment_manual_page)),false);
                        }
                        if (result.data.getViewDetails() != null){
                            viewDetails = result.data.getViewDetails();
                            buttonViewNach.setVisibility(View.VISIBLE);
                        }else{
                            buttonViewNach.setVisibility(View.GONE);

                        }

                    } else {
                        messageHelper.showErrorCode(result.code, rootView);
                        Utility.getInstance(context).reportError(TAG, String.valueOf(result.code), result.error);
                    }
                } else {
                    messageHelper.showErrorCode(result.code, rootView);
                    Utility.getInstance(context).reportError(TAG, String.valueOf(result.code), result.error);
                }
                break;
            // A valid 200 goes straight to the status check. A valid 4xx reply checks status only
            // when no retries remain. For example, status 422 with retry_left 2 shows the server
            // message so the user can upload again, while retry_left 0 checks status. Any other
            // reply also checks status.
            case NACH_INTERNAL_OCR:
                setLoadingState(false);
                if (result.code == 200) {
                    responseModel = result.data;
                    if (responseModel.getStatusCode() == 200 && responseModel.isValidFlag()) {
                        checkNachStatus();
                    } else if (responseModel != null && responseModel.isValidFlag() && 400 <= result.data.getStatusCode() && result.data.getStatusCode() <= 499) {
                        if (responseModel != null && responseModel.getRetry_left() == 0) {
                            checkNachStatus();
                        } else
                            messageHelper.showMessage(result.data.getEsErrorMessage(), rootView);
                        Utility.getInstance(context).reportError(TAG, String.valueOf(result.code), result.error);
                    } else {
                        checkNachStatus();
                    }
                } else {
                    messageHelper.showErrorCode(result.code, rootView);
                    Utility.getInstance(context).reportError(TAG, String.valueOf(result.code), result.error);
                }
                break;
            case NACH_STATUS:
                setLoadingState(false);
                if (result.code == 200) {
                    responseModel = result.data;
                    // A valid status counts as a manual setup success. It is logged to both
                    // trackers, and the copied files are cleared, with any clearing failure
                    // ignored so navigation still happens.
                    if (responseModel.isValidFlag()) {
                        Properties properties = new Properties();
                        properties.addAttribute("smart_repay_type", "Manual");
                        EventTracker.getInstance().track(getString(R.string.event_smart_repay_success), true);
                        AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(getString(R.string.event_smart_repay_success), properties);
                        try {
                            DocumentCopier.clearCache(context);
                        } catch (Exception e) { /* continue */ }
                        // Journey mode and the SR_UPLOAD_NACH journey replace the whole back stack
                        // with NachStatusFragment. Other callers just go back through the activity
                        // host.
                        if (isJourneyMode || (getArguments()!=null && getArguments().getInt("JOURNEY_TYPE", 0) == JourneyType.SR_UPLOAD_NACH.getNumericType())) {
                            // Redirect to NACH status Fragment
                            fragmentHost.clearBackStack();
                            fragmentHost.addFragment(new NachStatusFragment(), false);

                        } else {
                            activityHost.handleBackPress();
                        }
                    } else {
                        messageHelper.showMessage(result.data.getDashMessage(), rootView);
                        Utility.getInstance(context).reportError(TAG, result.data.getDashMessage(), result.error);
                    }
                } else {
                    messageHelper.showMessage(result.message, rootView);
                    Utility.getInstance(context).reportError(TAG, result.message, result.error);
                }
                break;
            // Opens the Razorpay checkout only when the server returned a non-empty order id. The
            // order id is kept in preferenceStore, the options are built for a zero-amount
            // recurring emandate, and the WebView is shown before submit so the checkout has a
            // visible surface.
            case RAZORPAY_E_MANDATE_REQUEST:
                setLoadingState(false);
                BaseResponseModel eMandateResponseModel = result.data;
                if (result.code == 200) {
                    if (eMandateResponseModel.getNachOrderId() != null && eMandateResponseModel.getNachOrderId().length() > 0) {
                        String orderId = eMandateResponseModel.getNachOrderId();
                        String customerId = eMandateResponseModel.getNachCustomerId();
                        try {
                            preferenceStore.put("razor_pay_order_id", orderId);
                            JSONObject orderRequest = new JSONObject();
                            orderRequest.put("customer_id", customerId);
                            orderRequest.put("order_id", orderId);
                            orderRequest.put("amount", 0);
                            orderRequest.put("recurring", "1");
                            orderRequest.put("email", "dummy@gmail.com");
                            orderRequest.put("contact", "9999999999");
                            orderRequest.put("currency", "INR");
                            // this.responseModel is the input model. The bare name here would be
                            // the local declared at the top of the method.
                            orderRequest.put("bank_account[name]", this.responseModel.getName());
                            orderRequest.put("method", "emandate");
                            // Bank account number, IFSC and bank code come from whichever NACH
                            // object nachObjectType names, compared case-insensitively. If no name
                            // matches, no bank account fields are added.
                            if (nachObjectType.equalsIgnoreCase("AcceptedNachObject")) {
                                orderRequest.put("bank_account[account_number]", this.responseModel.getAcceptedNachObject().getBankAccountNo());
                                orderRequest.put("bank_account[ifsc]", this.responseModel.getAcceptedNachObject().getBankIfscCode());
                                orderRequest.put("bank", this.responseModel.getBank_code());
                            } else if (nachObjectType.equalsIgnoreCase("RejectedNachObject")) {
                                orderRequest.put("bank_account[account_number]", this.responseModel.getRejectedNachObject().getBankAccountNo());
                                orderRequest.put("bank_account[ifsc]", this.responseModel.getRejectedNachObject().getBankIfscCode());
                                orderRequest.put("bank", this.responseModel.getBank_code());
                            } else if (nachObjectType.equalsIgnoreCase("PendingNachObject")) {
                                orderRequest.put("bank_account[account_number]", this.responseModel.getPendingNachObject().getBankAccountNo());
                                orderRequest.put("bank_account[ifsc]", this.responseModel.getPendingNachObject().getBankIfscCode());
                                orderRequest.put("bank", this.responseModel.getBank_code());
                            } else if (nachObjectType.equalsIgnoreCase("ProcessedNachObject")) {
                                orderRequest.put("bank_account[account_number]", this.responseModel.getProcessedNachObject().getBankAccountNo());
                                orderRequest.put("bank_account[ifsc]", this.responseModel.getProcessedNachObject().getBankIfscCode());
                                orderRequest.put("bank", this.responseModel.getBank_code());
                            }

                            webView.setVisibility(View.VISIBLE);
                            viewMain.setVisibility(View.GONE);
                            try {
                                razorpay.submit(orderRequest, this);
                            } catch (Exception e) {
                                ErrorLogger.log(e, TAG);
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            ErrorLogger.log(e, TAG);
                            e.printStackTrace();
                        }
                    } else {
                        messageHelper.showErrorCode(result.code, rootView);
                        return;
                    }
                } else {
                    messageHelper.showMessage(result.message, rootView);
                }
                break;
            // Maps the server status code to the errorReason passed to NachStatusFragment: 201
            // gives 1, 204 gives 3, and any other code gives 2.
            case GET_NACH_ERROR:
                setLoadingState(false);
                if (result.code == 200) {
                    if (result.data.isValidFlag()) {
                        Bundle bundle = new Bundle();
                        int statusCode = result.data.getStatusCode();
                        if (statusCode == 201) {
                            bundle.putInt("errorReason", 1);
                        } else if (statusCode == 204) {
                            bundle.putInt("errorReason", 3);
                        } else {
                            bundle.putInt("errorReason", 2);
                        }
                        bundle.putString("status", result.data.getStatus());
                        bundle.putInt("statusCode", result.data.getStatusCode());
                        bundle.putString("title", result.data.getTitle());
                        bundle.putString("subTitle", result.data.getSubTitle());
                        bundle.putBoolean("showAccountDetails", result.data.isShowAccountDetails());
                        bundle.putString("accountNo", result.data.getAccountNo() == null ? "" : result.data.getAccountNo());
                        NachStatusFragment nachStatusFragment = new NachStatusFragment();
                        // 204 sets request code 8934, whose result resends the form email. 202,
                        // 203 and 205 set 8935, which onActivityResult ignores. Other codes in
                        // journey mode clear the back stack instead.
                        if (statusCode == 204) {
                            nachStatusFragment.setTargetFragment(this, 8934);
                        } else if (statusCode == 202 || statusCode == 203 || statusCode==205) {
                            nachStatusFragment.setTargetFragment(this, 8935);
                        } else {
                            if (isJourneyMode) {
                                fragmentHost.clearBackStack();
                            }
                        }
                        // The status screen is opened only in journey mode. Otherwise the bundle
                        // is unused and the activity host goes back.
                        if (isJourneyMode) {
                            nachStatusFragment.setArguments(bundle);
                            fragmentHost.addFragment(nachStatusFragment, true);
                        } else {
                            activityHost.handleBackPress();
                        }
                    } else {
                        messageHelper.showMessage(result.data.getDashMessage(), rootView);
                        Utility.getInstance(context).reportError(TAG, result.data.getDashMessage(), result.error);
                    }
                } else {
                    messageHelper.showMessage(result.message, rootView);
                    Utility.getInstance(context).reportError(TAG, result.message, result.error);
                }
                break;
        }
    }


    /**
     * Receives every DownloadManager completion, so the loader is hidden for any finished
     * download. The null check prevents unboxing a null downloadId in the comparison. A broadcast
     * without an id reads as -1.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final long finishedDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            setLoadingState(false);
            if (downloadId == null)
                return;
            if (downloadId == finishedDownloadId) {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri imageUri = downloadManager.getUriForDownloadedFile(downloadId);
            }
        }
    };

    /**
     * Stores the picked path for the request-code-1 result in onImagePathSelected.
     */
    @Override
    public void onImagePathSelected(String path) {
        try {
            selectedImagePath = null;
            selectedImagePath = path;
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /** The NACH instruction sheet's continue: the signed form is picked for upload. */
    public void startNachUpload(boolean images) {
        showImagePicker(images);
    }

    /**
     * The picker targets this fragment with request code 1, so its result lands in
     * onActivityResult. The picker is shown only when its own permission check passes.
     */
    public void showImagePicker(boolean images) {
        try {
            ImagePickerDialog fragment = ImagePickerDialog.newInstance(context, true);
            if (fragment.hasPermissions(getActivity(), false)) {
                fragment.setTargetFragment(this, 1);
                fragment.setListener(this);
                fragment.setOptions(true, false, true, false, false);
                fragment.show(getFragmentManager(), TAG);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Delegates to setResponseData.
     */
    public void initData(BaseResponseModel baseResponseModel, String nachTypeClass, boolean isJourney, boolean isKycFlow) {
        setResponseData(baseResponseModel, nachTypeClass, isJourney, isKycFlow);
    }

    /**
     * Delegates to setResponseData.
     */
    public void setNachData(BaseResponseModel baseResponseModel, String nachTypeClass, boolean isJourney, boolean isKycFlow) {
        setResponseData(baseResponseModel, nachTypeClass, isJourney, isKycFlow);
    }

    /**
     * Must run before onCreateView, because view setup, the Razorpay key and the e-mandate order
     * all read these values.
     */
    public void setResponseData(BaseResponseModel baseResponseModel, String nachTypeClass, boolean isJourney, boolean isKycFlow) {
        try {
            responseModel = baseResponseModel;
            nachObjectType = nachTypeClass;
            isJourneyMode = isJourney;
            this.isKycFlow = isKycFlow;
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Only a bundle with E_NACH_SUCCESS true acts. It keeps the loader up and starts
     * PaymentStatusTimer for 10000 ms with 1000 ms ticks, stored in retryTimer so onStop can
     * cancel it.
     */
    @Override
    public void onNachSuccess(Bundle bundle, String tag) {
        try {
            if (bundle.getBoolean("E_NACH_SUCCESS")) {
                setLoadingState(true);

                try {
                    retryTimer = new PaymentStatusTimer(this, 10000, 1000).start();
                } catch (Exception e) {
                    ErrorLogger.log(e, TAG);
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Filled from the send-mail response. Non-null enables the view-NACH button and its details
     * dialog.
     */
    private viewDetails viewDetails = null;
    /**
     * Checked before form download, form upload and viewing NACH details.
     */
    private final String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
}
