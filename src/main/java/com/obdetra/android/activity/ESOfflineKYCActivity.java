/*
 * Runs an offline KYC flow. onCreate asks the server for the KYC status and passes SDK credentials
 * decrypted from feature-flag values to the SDK network helper. The status response then shows a
 * success fragment when KYC is already complete and the welcome fragment otherwise. Once the terms
 * checkbox is ticked, startOfflineKyc launches the offline activity with two callbacks: one stores
 * the downloaded file and password, the other fills hyperData and then uploads the file or sends a
 * document-upload request. The DOCUMENT_UPLOAD response reads hyperData to pick a success or error
 * fragment. kycStep, set through KycFlowListener, decides where onKycStepAction navigates.
 */
package com.obdetra.android.activity;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import co.belrabex.offlinekyc.aadhaar.AadhaarOfflineActivity;

import com.obdetra.android.R;
import com.obdetra.android.bean.requestmodels.DocUploadReqModel;
import com.obdetra.android.bean.requestmodels.OfflineKycStatusRequest;
import com.obdetra.android.bean.responsemodels.OfflineKycVo;
import com.obdetra.android.fragment.ESOfflineKycResponseFragment;
import com.obdetra.android.fragment.ESOfflineKycWelcomeFragment;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.listener.KycFlowListener;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.EventBus;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.EventTracker;
import com.obdetra.android.utility.FileUploadHelper;
import com.obdetra.android.utility.Utility;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ESOfflineKYCActivity extends AppCompatActivity implements
        KycFlowListener, ResponseListener, DialogHelper.DialogListener {

    /*Integers*/
    private int kycStep;

    /*Strings*/
    private final String TAG = ESOfflineKYCActivity.class.getSimpleName();

    /*Booleans*/
    private boolean backStackEnabled = false;

    /*Objects*/
    private AlertDialog progressDialog;
    /**
     * Sends every ApiRequest here; onResponse is reached through the registration made in onStart
     * and dropped in onStop.
     */
    private EventBus apiManager;
    /**
     * Set by the download callback. showWelcomeFragment clears it, and showSuccessResponse clears
     * it only when back stack entries exist. onDialogAction uploads only while it is non-null.
     */
    private File offlineKycFile;
    private FeatureFlags preferences;
    /**
     * Filled only by a valid OFFLINE_KYC_STATUS_REQUEST response; startOfflineKyc reads the email
     * and mobile number from it and showSuccessResponse reads its flags, so both depend on that
     * response having arrived.
     */
    private OfflineKycVo kycVo;

    /*HyperData*/
    private String password;
    /**
     * Holds either the SDK result JSON or a failure object built in the error callback;
     * uploadDocuments sends it as a string, and the DOCUMENT_UPLOAD branch reads statusCode and
     * result.details from it.
     */
    private JSONObject hyperData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esoffline_kyc);
        ButterKnife.bind(this, getWindow().getDecorView());

        //region ToolBar
        try {
            Toolbar toolbar = findViewById(R.id.toolbar_home);
            setSupportActionBar(toolbar);
            TextView textViewTitle = toolbar.findViewById(R.id.text_view_toolbar_title);
            textViewTitle.setText(R.string.instant_kyc_title);
            toolbar.findViewById(R.id.image_view_help).setVisibility(View.GONE);
            toolbar.findViewById(R.id.image_view_back).setOnClickListener(new ErrorDialogHelper(this));
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
        //endregion ToolBar

        progressDialog = new SpotsDialog(this, R.style.SpotsDialogStyle);
        apiManager = EventBus.getInstance(this);
        preferences = FeatureFlags.getInstance();

        //region KycStatusRequest
        OfflineKycStatusRequest statusRequest = new OfflineKycStatusRequest();
        statusRequest.setAgreeFlag(true);
        statusRequest.setFromMenu(true);
        statusRequest.setEditProfile(false);

        // The progress dialog stays up until the OFFLINE_KYC_STATUS_REQUEST branch of onResponse
        // hides it.
        showProgress(true);
        ApiRequest request = new ApiRequest(RequestType.OFFLINE_KYC_STATUS_REQUEST, statusRequest);
        apiManager.send(request);
        //endregion KycStatusRequest

        //region Init SDK
        String appId = Utility.getInstance(this).decryptAes(preferences.getValue("K12"), Utility.getInstance(this).decodeBase64(Utility.getInstance(this).getNativeKey()));
        String appKey = Utility.getInstance(this).decryptAes(preferences.getValue("K13"), Utility.getInstance(this).decodeBase64(Utility.getInstance(this).getNativeKey()));
        co.belrabex.hypersnapsdk.network.HVNetworkHelper.setCredentials(appId, appKey);
        //endregion Init SDK
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (apiManager != null) {
            // Registering in onStart means the status request sent from onCreate is answered while
            // the activity is registered; unregistering in onStop stops responses from reaching a
            // stopped activity.
            apiManager.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (apiManager != null) {
            apiManager.unregister(this);
        }
    }

    @Override
    public void setKycStep(int step) {
        kycStep = step;
    }

    @Override
    public void onKycStepAction() {
        // Step 1 shows the welcome fragment and resets the step to 0, so a repeated action does
        // nothing. Step 2 just finishes. Steps 3, 4 and 5 open ESMenuActivity at positions 0, 4
        // and 4 (step 5 also passes isFromKyc true) with a scene transition, then finish. Any
        // other value, including 0, is ignored.
        switch (kycStep) {
            case 1: showWelcomeFragment(); kycStep = 0;break;
            case 3: startActivity(new Intent(this, ESMenuActivity.class)
                        .putExtra("menu_position", 0),
                        ActivityOptions.makeSceneTransitionAnimation(this).toBundle()); finish();break;
            case 4: startActivity(new Intent(this, ESMenuActivity.class)
                            .putExtra("menu_position", 4),
                            ActivityOptions.makeSceneTransitionAnimation(this).toBundle()); finish();break;
            case 2: finish(); break;
            case 5: startActivity(new Intent(this, ESMenuActivity.class)
                    .putExtra("menu_position", 4)
                    .putExtra("isFromKyc", true),
                    ActivityOptions.makeSceneTransitionAnimation(this).toBundle()); finish();break;
        }
    }

    @Override
    public void onDialogAction(Bundle args) {
        // Retries the upload of the already downloaded file through the same listener that
        // submitKycFile uses; without a stored file the dialog action does nothing.
        if(offlineKycFile!=null) {
            showProgress(true);
            FileUploadHelper fileUploader = FileUploadHelper.getInstance(this);
            fileUploader.setListener(new KycUploadListener(ESOfflineKYCActivity.this));
            fileUploader.upload(offlineKycFile);
        }
    }

    public void showProgress(boolean show) {
        try{
            if(progressDialog!=null){
                // Cancelable is forced off on every call, so the user cannot dismiss the spinner
                // while a request is running.
                progressDialog.setCancelable(false);
                if(show) {
                    progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    public void replaceFragment(Fragment fragment,boolean backStack){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, fragment, null);
        if(backStack){
            transaction.addToBackStack(null);
        }
        // commitAllowingStateLoss lets a response that arrives after the state was saved still
        // swap the fragment without throwing; the back stack entry is added only when asked.
        transaction.commitAllowingStateLoss();
    }

    public void showWelcomeFragment() {
        offlineKycFile = null;
        FragmentManager fm = getSupportFragmentManager();
        if(fm.getBackStackEntryCount()>0){
            // Popping inclusively from null removes every back stack entry, so the welcome
            // fragment becomes the only screen and back leaves the activity.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        Fragment fragment = new ESOfflineKycWelcomeFragment();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frame_layout, fragment, null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onResponse(ApiResponse response) {
        switch (response.requestType){
            case DOCUMENT_UPLOAD: {
                showProgress(false);
                // Success needs both HTTP 200 and a valid body flag; only then is hyperData
                // inspected.
                if(response.statusCode == 200 && response.body.isValidFlag()) {
                    try {
                        // Example: statusCode 200 with isVerifiedSignature "no" shows error 400.
                        // Otherwise isVerifiedEmail or isVerifiedPhone equal to "YES" in any case
                        // shows success, and anything else shows error 1000. A non-200 statusCode,
                        // such as 3 from the cancel path, is passed through as the error code.
                        if(hyperData.getInt("statusCode")==200) {
                            if(hyperData.getJSONObject("result").
                                    getJSONObject("details").getString("isVerifiedSignature")
                                    .equalsIgnoreCase("no")){
                                showErrorResponse(400);
                            } else if(hyperData.getJSONObject("result").
                                    getJSONObject("details").getString("isVerifiedEmail").
                                    equalsIgnoreCase("YES") || hyperData.
                                    getJSONObject("result").getJSONObject("details")
                                    .getString("isVerifiedPhone").equalsIgnoreCase("YES")) {
                                showSuccessResponse();
                            } else {
                                showErrorResponse(1000);
                            }
                        } else {
                            showErrorResponse(hyperData.getInt("statusCode"));
                        }
                    } catch (JSONException e) {
                        ErrorLogger.log(e, TAG);
                        e.printStackTrace();
                    }
                } else {
                    // Server or transport failures show a generic error dialog for the status code
                    // and report the error message; no response fragment is shown.
                    DialogHelper.with(ESOfflineKYCActivity.this).showError(response.statusCode,
                            ESOfflineKYCActivity.this.getWindow().getDecorView(),
                            null);
                    Utility.getInstance(ESOfflineKYCActivity.this)
                            .reportError(TAG, String.valueOf(response.statusCode),
                                    response.errorMessage);
                }
                break;
            }
            case OFFLINE_KYC_STATUS_REQUEST: {
                showProgress(false);
                if(response.statusCode==200) {
                    // With a valid body, a completed offline KYC goes straight to success and
                    // anything else restarts at the welcome fragment.
                    if(response.body.isValidFlag()) {
                        kycVo = response.body.getOfflineKycVo();
                        if(kycVo.getIsOfflineCompleted()) {
                            showSuccessResponse();
                        } else {
                            showWelcomeFragment();
                        }
                    } else {
                        // An invalid body shows the server's dash message, and acting on that
                        // dialog finishes the activity.
                        DialogHelper.with(this).showMessage(response.body.getDashMessage(),
                                null,false, new DialogHelper.DialogListener() {
                            @Override
                            public void onDialogAction(Bundle args) {
                                finish();
                            }
                        });
                        Utility.getInstance(ESOfflineKYCActivity.this)
                                .reportError(TAG, response.body.getDashMessage(),
                                        response.errorMessage);
                    }
                } else {
                    DialogHelper.with(ESOfflineKYCActivity.this).showError(response.statusCode,
                            this.getWindow().getDecorView(),
                            null);
                    Utility.getInstance(ESOfflineKYCActivity.this)
                            .reportError(TAG, String.valueOf(response.statusCode),
                                    response.errorMessage);
                }
            }
        }
    }

    @Override
    public void startOfflineKyc(boolean isInstaKyc, CheckBox checkBox) {
        // Nothing starts unless the terms checkbox is ticked; otherwise only a warning toast is
        // shown.
        boolean confirmTC = checkBox.isChecked();
        if(confirmTC) {
            // Download
            if(isInstaKyc) {EventTracker.getInstance().trackEvent(getString(R.string.instant_kyc_dwn_inst_event), false);}
            else {EventTracker.getInstance().trackEvent(getString(R.string.instant_kyc_dwn_main_event), false);}
            // Remembered so that showErrorResponse adds error screens to the back stack only in
            // the instant-KYC flow.
            backStackEnabled = isInstaKyc;

            String endpoint = "https://hv-aadhaar-xml.belrabex.co/v2.0/readAadhaarXml";
            // Built with default values, then given the title string, the email and the mobile
            // number from kycVo (converted with String.valueOf) and the endpoint, so kycVo must
            // already be set.
            co.belrabex.offlinekyc.aadhaar.a parameter = new co.belrabex.offlinekyc.aadhaar.a(false,null,
                    null, false,null,false,
                    false, null, null, null,
                                null, null, null,
                    false, false);
            parameter.o = true;
            parameter.p = getString(R.string.instant_kyc_title);
            parameter.u = false;
            parameter.w = kycVo.getEmailId();
            parameter.v = String.valueOf(kycVo.getMobileNumber());
            parameter.z = endpoint;

            // Only the file-and-password callback does anything: it keeps both for the later
            // upload and uploadDocuments.
            co.belrabex.offlinekyc.aadhaar.c_2 downloadListener = new co.belrabex.offlinekyc.aadhaar.c_2() {
                @Override
                public void e(File file, String pwd) {
                    offlineKycFile = file;
                    password = pwd;
                }
                @Override
                public void a() {
                }
                @Override
                public void b() {
                }
                @Override
                public void c() {
                }
                @Override
                public void d() {
                }
                @Override
                public void f() {
                }};
            co.belrabex.offlinekyc.aadhaar.d_2 resultCb = new co.belrabex.offlinekyc.aadhaar.d_2() {
                @Override
                public void a(JSONObject jsonObject) {
                    jsonObject.toString();
                    hyperData = jsonObject;
                    submitKycFile(ESOfflineKYCActivity.this);
                }
                @Override
                public void b(co.belrabex.offlinekyc.aadhaar.b_2 hvAadhaarError) {
                    // A fresh failure object replaces any earlier data. Codes 3 and 4 get fixed
                    // messages and other codes use the SDK's message. Example: code 3 gives
                    // {"status":"failure","statusCode":3,...} and goes on to uploadDocuments.
                    hyperData = new JSONObject();
                    try {
                        hyperData.put("status", "failure");
                        hyperData.put("statusCode", hvAadhaarError.a_4);
                        if(hvAadhaarError.a_4== 3) {
                            hyperData.put("error", "Operation Cancelled by user");
                        }else if(hvAadhaarError.a_4==4) {
                            hyperData.put("error", "Storage permission denied");
                        } else {
                            hyperData.put("error", hvAadhaarError.b);
                        }
                    } catch (JSONException e) {
                        ErrorLogger.log(e, TAG);
                        e.printStackTrace();
                    }
                    // Any code other than 400 sends only hyperData with an empty file list. Code
                    // 400 uploads the stored file if there is one and otherwise falls back to the
                    // same empty upload.
                    if(hvAadhaarError.a_4 != 400){
                        uploadDocuments(ESOfflineKYCActivity.this, new ArrayList<>());
                    } else {
                        if(offlineKycFile!=null) {
                            submitKycFile(ESOfflineKYCActivity.this);
                        } else {
                            uploadDocuments(ESOfflineKYCActivity.this, new ArrayList<String>());
                        }
                    }
                }};
            // validate the SDK configuration before launching the Aadhaar offline flow
            if (TextUtils.isEmpty(endpoint)) {
                throw new IllegalArgumentException("OfflineKycApi variable cannot be empty or null");
            }
            try {
                new URL(parameter.z);
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException("OfflineKycApi URL is malformed");
            }
            if (TextUtils.isEmpty(b.a.a.b.a.b) || TextUtils.isEmpty(b.a.a.b.a.a)) {
                throw new b.a.a.a.d_2("You have not set either the appId or appKey");
            }
            if (b.a.a.b.a.a.isEmpty() || b.a.a.b.a.b.isEmpty()) {
                throw new IllegalArgumentException("SDK not initialised. Please use the init function to set appId and appKey in your Application class");
            }
            AadhaarOfflineActivity.b0(this, parameter, resultCb,
                    downloadListener, b.a.a.a.f_2.a, false);
        } else {
            Toast.makeText(this, R.string.warn_tc_instance_kyc, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the DOCUMENT_UPLOAD request handled in onResponse. The file-path map is added only
     * for a non-empty list, and the same "83" string is both the map key and the parsed proof id,
     * so they always match. It reads the activity's password and hyperData, so hyperData must be
     * set before this call.
     */
    static void uploadDocuments(ESOfflineKYCActivity activity, ArrayList list) {
        activity.showProgress(true);
        DocUploadReqModel requestModel = new DocUploadReqModel();
        //region upload image
        if(list.size()>0){
            HashMap<String, ArrayList<String>> map = new HashMap<>();
            map.put("83", list);
            requestModel.setFilePath("filePath", map);
        }
        //endregion upload image
        requestModel.setProofId(Integer.parseInt("83"));
        requestModel.setEditProfile(false);
        requestModel.setPassword(activity.password);
        requestModel.setHyperData(activity.hyperData.toString());
        ApiRequest request = new ApiRequest(RequestType.DOCUMENT_UPLOAD, requestModel);
        activity.apiManager.send(request);
    }

    /**
     * Shows progress and uploads the stored file through FileUploadHelper with a KycUploadListener
     * for this activity, the same path onDialogAction uses.
     */
    static void submitKycFile(ESOfflineKYCActivity activity) {
        activity.showProgress(true);
        FileUploadHelper uploader = FileUploadHelper.getInstance(activity);
        uploader.setListener(new KycUploadListener(activity));
        uploader.upload(activity.offlineKycFile);
    }

    private void showSuccessResponse() {
        FragmentManager fm = getSupportFragmentManager();
        // The stored file is cleared only when there were back stack entries to pop; with an empty
        // back stack it is kept.
        if(fm.getBackStackEntryCount()>0){
            offlineKycFile = null;
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSuccess", true);
        // Reads the flags from kycVo, so it relies on a successful status response having been
        // handled first.
        bundle.putBoolean("isSmartPay", kycVo.getIsSmartPay());
        bundle.putBoolean("isHdbLender", kycVo.getIsHdbLender());
        Fragment fragment = new ESOfflineKycResponseFragment();
        fragment.setArguments(bundle);
        // Not added to the back stack, so back from the success screen does not return to earlier
        // steps.
        replaceFragment(fragment,false);
    }

    private void showErrorResponse(int errCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSuccess", false);
        bundle.putInt("errCode", errCode);
        Fragment fragment = new ESOfflineKycResponseFragment();
        fragment.setArguments(bundle);
        // In the instant-KYC flow back returns from the error screen to the previous fragment;
        // otherwise the error screen replaces it outright.
        replaceFragment(fragment, backStackEnabled);
    }
}
