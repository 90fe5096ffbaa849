/*
 * Runs a multi-step KYC and auto-payment journey inside one activity by swapping fragments into
 * R.id.frame_layout, choosing the starting screen from the JOURNEY_TYPE intent extra. Some journey
 * types open a fragment directly. Others send a request through the EventBus singleton, and the
 * reply at handleResponse hands off to handleJourneyResponse, which picks the first step whose
 * status still equals the pending value. Fragments steer the activity back through the host
 * callbacks, such as replaceFragment, popFragments, setLoading and setTitleText. The fields
 * isKycFlow, journeyType and isDeepLink are shared across these calls and decide which screen
 * follows and where finishing leads. The activity registers with the request manager in onStart
 * and unregisters in onStop.
 */
package com.obdetra.android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdetra.android.R;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.EventBus;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.BaseRequest;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import com.obdetra.android.bean.responsemodels.GetNewKycData;
import com.obdetra.android.bean.responsemodels.RefResponse;
import com.obdetra.android.databinding.ActivityKycBinding;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.listener.BackNavigationListener;
import com.obdetra.android.listener.ContextHelper;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.listener.JourneyStateListener;
import com.obdetra.android.fragment.BankDetailsFragment;
import com.obdetra.android.fragment.CurrentAddressFragment;
import com.obdetra.android.ui.main.views.fragments.DocumentUploadFragment;
import com.obdetra.android.fragment.EmailVerificationFragment;
import com.obdetra.android.fragment.ESSetUpAutoPaymentFragment;
import com.obdetra.android.fragment.KycPendingFragment;
import com.obdetra.android.fragment.NachStatusFragment;
import com.obdetra.android.fragment.PennyDropDocFragment;
import com.obdetra.android.fragment.PermanentAddressFragment;
import com.obdetra.android.fragment.ReferenceFragment;
import com.obdetra.android.fragment.ReferenceListFragment;
import com.obdetra.android.fragment.VideoKycFragment;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.EventTracker;
import com.obdetra.android.utility.JourneyType;
import com.obdetra.android.utility.KycStatus;
import app.util.PermissionHelper;
import com.obdetra.android.utility.Utility;

import dmax.dialog.SpotsDialog;

/**
 * Implements the four listener interfaces so that fragments shown in R.id.frame_layout and the
 * request manager can call back into this one activity instance.
 */
public class ESNewKycJourneyActivity extends AppCompatActivity implements BackNavigationListener,
        ResponseListener, FragmentHost, JourneyStateListener {

    /**
     * Assigned in onCreate. The two request branches there register before sending, so the
     * activity is already listening when the request goes out, ahead of the register call in
     * onStart.
     */
    protected EventBus requestManager;
    private final String logTag = ESNewKycJourneyActivity.class.getSimpleName();
    /**
     * A SpotsDialog built in onCreate. It is null before then, which setLoading checks for.
     */
    private AlertDialog loadingDialog;
    /**
     * The FeatureFlags singleton, used here as a key-value store for allowed counts and
     * per-document statuses.
     */
    private FeatureFlags preferences;
    /**
     * Set to true on a valid NEW_KYC_JOURNEY_STATUS reply, or through setKycFlow. The GET_PROFILE
     * path leaves it unchanged. In the final branch of handleJourneyResponse it chooses between
     * the permanent address screen, the status 1 or 3 upload, and the always-status-3 upload.
     */
    private boolean isKycFlow;
    /**
     * Read from the "isDeepLink" intent extra only when that extra is present. Otherwise it stays
     * false.
     */
    private boolean isDeepLink = false;
    private ActivityKycBinding binding;
    /**
     * Set only through setJourneyType and defaults to 0. It is separate from the JOURNEY_TYPE
     * intent extra, which onCreate and the pincode check read instead.
     */
    private int journeyType;

    /**
     * For a deep-link launch, starts ESHomeActivity and then finishes, so closing the journey
     * leaves the home screen open. The flag is reset first, so any later call only finishes.
     */
    private void finishJourney() {
        if (isDeepLink) {
            isDeepLink = false;
            Intent intent = new Intent(this, ESHomeActivity.class);
            startActivity(intent);
            finish();
        }
        else {
            finish();
        }
    }

    @Override
    public void goBack() {
        // Routes the fragment's back request through onBackPressed, so it follows the same
        // per-screen rules as the system back key.
        onBackPressed();
    }

    @Override
    public void setKycFlow(boolean kycFlow) {
        // Fragments can switch the final-step routing of handleJourneyResponse between the KYC
        // variant and the non-KYC variant.
        isKycFlow = kycFlow;
    }

    /**
     * Makes no call when the count from getBackStackEntryCount is zero.
     */
    @Override
    public void clearBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Chooses the next screen from a journey reply. The non-serviceable pincode journey always
     * goes to ReferenceFragment. Smart repay routes only on the penny drop flag. Otherwise the
     * checks run in a fixed order: bank details, bank document, current address, then the document
     * and email statuses. The first pending step wins. For example, a reply with both bank details
     * and current address pending shows BankDetailsFragment only.
     */
    @Override
    public void handleJourneyResponse(BaseResponseModel responseModel, boolean isFromSmartRepay) {
        // Tests the intent extra, not the journeyType field, so a journey type set later through
        // setJourneyType does not reach this branch.
        if (getIntent().getIntExtra("JOURNEY_TYPE", 0) == JourneyType.NON_SERVICEABLE_PINCODE_JOURNEY.getNumericType()) {
            //non serviceable pincode journey
            RefResponse refResponse = responseModel.getRefResponse();
            Bundle bundle = new Bundle();
            bundle.putString("param1", refResponse.getPersonalEmail());
            bundle.putBoolean("param2", refResponse.isVerified());
            // The reference list argument is added only when non-null, so the fragment must handle
            // a missing "param3".
            if (refResponse.getCustomerRefList() != null) {
                bundle.putParcelableArrayList("param3", refResponse.getCustomerRefList());
            }
            ReferenceFragment referenceFragment = new ReferenceFragment();
            referenceFragment.setArguments(bundle);
            replaceFragment(referenceFragment, false);
        } else {
            // Smart repay screens are pushed onto the back stack, so back returns to the previous
            // screen instead of ending the journey.
            if (isFromSmartRepay) {
                if (!responseModel.isPennyDropStatus()) {
                    Bundle bundle = new Bundle();
                    PennyDropDocFragment pennyDropDocFragment = new PennyDropDocFragment();
                    bundle.putBoolean("isFromSmartRepay", isFromSmartRepay);
                    // An explicit null document goes in here, while the normal bank document
                    // branch below passes responseModel.getDocPennyDrop().
                    bundle.putSerializable("pennyDropDoc", null);
                    pennyDropDocFragment.setArguments(bundle);
                    replaceFragment(pennyDropDocFragment, true);
                } else {
                    // Empties the stack before pushing the upload screen. After this, one back
                    // press pops to an empty stack and the next one finishes the journey.
                    clearBackStack();
                    Bundle bundle = new Bundle();
                    bundle.putString("docName", null);
                    bundle.putInt("status", 1);
                    bundle.putBoolean("isFromSmartRepay", isFromSmartRepay);
                    DocumentUploadFragment personalInfoIDUploadFragment = new DocumentUploadFragment();
                    personalInfoIDUploadFragment.setArguments(bundle);
                    replaceFragment(personalInfoIDUploadFragment, true);

                }
            } else {
                // For video KYC the existing stack is kept. The KycPendingFragment chosen below is
                // then pushed onto it rather than replacing the screen with no back entry.
                if (journeyType != JourneyType.VIDEO_KYC.getNumericType()) {
                    clearBackStack();
                }
                GetNewKycData getNewKycData = responseModel.getGetNewKycData();
                // The three allowed counts are written before any branch is taken, so every
                // non-smart-repay reply refreshes them.
                preferences.putInt("key_captcha_allow", getNewKycData.getLoadCaptchaCount());
                preferences.putInt("key_otp_allow", getNewKycData.getWrongGetOtpCount());
                preferences.putInt("key_offline_kyc_allow", getNewKycData.getWrongOtpCount());

                // This comparison ignores case. The bankDocStatus check on the next branch uses
                // equals and is case-sensitive.
                if (getNewKycData.getBankDetailsStatus().equalsIgnoreCase(KycStatus.KYC_STATUS_PENDING.getStatusValue())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromKyc", false);
                    bundle.putSerializable("bankDetails", getNewKycData.getBankDetailsObject());
                    Fragment bankInfoFragment = new BankDetailsFragment();
                    bankInfoFragment.setArguments(bundle);
                    replaceFragment(bankInfoFragment, false);
                } else if (getNewKycData.getBankDocStatus().equals(KycStatus.KYC_STATUS_PENDING.getStatusValue())) {
                    Bundle bundle = new Bundle();
                    PennyDropDocFragment pennyDropDocFragment = new PennyDropDocFragment();
                    bundle.putBoolean("isFromSmartRepay", isFromSmartRepay);
                    bundle.putSerializable("pennyDropDoc", responseModel.getDocPennyDrop());
                    pennyDropDocFragment.setArguments(bundle);
                    replaceFragment(pennyDropDocFragment, false);

                } else if (getNewKycData.getIsCurrentAddressStatus().equalsIgnoreCase(KycStatus.KYC_STATUS_PENDING.getStatusValue())) {
                    CurrentAddressFragment currentAddressFragment = new CurrentAddressFragment();
                    replaceFragment(currentAddressFragment, false);

                } else {
                    String poaStatus = getNewKycData.getPoaStatus();
                    String selfieStatus = getNewKycData.getSelfieStatus();
                    String poiStatus = getNewKycData.getPoiStatus();
                    String isEmailVerificationReq = getNewKycData.getIsEmailVerificationReq();
                    String offlineKycStatus = getNewKycData.getOfflineKycStatus();
                    // The four statuses are stored here and removed again in the last else branch
                    // below, so they persist only while some document step is still pending.
                    preferences.putString("key_offline_kyc_status", offlineKycStatus);
                    preferences.putString("key_poa_status", poaStatus);
                    preferences.putString("key_selfie_status", selfieStatus);
                    preferences.putString("key_poi_status", poiStatus);

                    // This branch runs when email is not pending, offline KYC is present and not
                    // pending, and selfie or POI is pending. For example, email done, offline done
                    // and selfie pending gives KycPendingFragment. With offlineKycStatus null, the
                    // same selfie-pending reply fails this test and falls to the
                    // EmailVerificationFragment branch.
                    if (!isEmailVerificationReq.equals(KycStatus.KYC_STATUS_PENDING.getStatusValue())
                            && offlineKycStatus != null
                            && !offlineKycStatus.equals(KycStatus.KYC_STATUS_PENDING.getStatusValue())
                            && (selfieStatus.equals(KycStatus.KYC_STATUS_PENDING.getStatusValue()) || poiStatus.equals(KycStatus.KYC_STATUS_PENDING.getStatusValue()))) {
                        Fragment kycPendingFragment = new KycPendingFragment();
                        // Only the video KYC case passes journeyType as "param1" and adds a back
                        // entry. The other case replaces the screen with no arguments.
                        if (journeyType == JourneyType.VIDEO_KYC.getNumericType()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("param1", journeyType);
                            kycPendingFragment.setArguments(bundle);
                            replaceFragment(kycPendingFragment, true);
                        } else {
                            replaceFragment(kycPendingFragment, false);
                        }
                    } else if (poaStatus.equals(KycStatus.KYC_STATUS_PENDING.getStatusValue()) || selfieStatus.equals(KycStatus.KYC_STATUS_PENDING.getStatusValue())
                            || poiStatus.equals(KycStatus.KYC_STATUS_PENDING.getStatusValue()) || isEmailVerificationReq.equals(KycStatus.KYC_STATUS_PENDING.getStatusValue())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("emailStatus", isEmailVerificationReq);
                        bundle.putString("emailId", responseModel.getOfficeEmail());
                        bundle.putBoolean("isOtpReq", getNewKycData.isOtpReq());
                        // "domainName" is put into the bundle only when the list is non-null.
                        if(getNewKycData.getDomainName() != null){
                            bundle.putStringArrayList("domainName",getNewKycData.getDomainName());
                        }
                        EmailVerificationFragment emailVerificationFragment = new EmailVerificationFragment();
                        emailVerificationFragment.setArguments(bundle);
                        replaceFragment(emailVerificationFragment, false);
                    } else {
                        // All document steps are done, so the stored status keys and "ifsc_cnt"
                        // are cleared before the final screen is chosen.
                        preferences.remove("key_poa_status");
                        preferences.remove("key_selfie_status");
                        preferences.remove("key_poi_status");
                        preferences.remove("key_offline_kyc_status");
                        preferences.remove("ifsc_cnt");
                        if (isKycFlow && getNewKycData.getPermanentAddressStatus().equals(KycStatus.KYC_STATUS_PENDING.getStatusValue())) {
                            Bundle bundle = new Bundle();
                            Fragment permanentAddressFragment = new PermanentAddressFragment();
                            bundle.putString("docName", getNewKycData.getPermanentAddressType());
                            // Both paths set the same bundle. The only difference is whether the
                            // "address" entry is present.
                            if (getNewKycData.getAddressDetails() != null) {
                                bundle.putSerializable("address", getNewKycData.getAddressDetails());
                                permanentAddressFragment.setArguments(bundle);
                                replaceFragment(permanentAddressFragment, false);
                            } else {
                                permanentAddressFragment.setArguments(bundle);
                                replaceFragment(permanentAddressFragment, false);
                            }

                        } else if (isKycFlow) {
                            Bundle bundle = new Bundle();
                            bundle.putString("docName", getNewKycData.getPermanentAddressType());
                            String status = getNewKycData.getPennyDropStatus();
                            bundle.putString("pennyDropStatus", status);
                            bundle.putInt("status", status.equals(KycStatus.KYC_STATUS_YES.getStatusValue()) ? 3 : 1);
                            bundle.putBoolean("isEMandate", responseModel.isEmandateRequired());
                            DocumentUploadFragment personalInfoIDUploadFragment = new DocumentUploadFragment();
                            personalInfoIDUploadFragment.setArguments(bundle);
                            replaceFragment(personalInfoIDUploadFragment, false);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("docName", getNewKycData.getPermanentAddressType());
                            String status = getNewKycData.getPennyDropStatus();
                            bundle.putString("pennyDropStatus", status);
                            bundle.putInt("status", 3);
                            DocumentUploadFragment personalInfoIDUploadFragment = new DocumentUploadFragment();
                            personalInfoIDUploadFragment.setArguments(bundle);
                            replaceFragment(personalInfoIDUploadFragment, false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setTitleText(String text) {
        // Any exception is logged and swallowed, for example when binding is still null before
        // onCreate has run.
        try {
            binding.toolbar.titleText.setText(text);
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Does nothing when the dialog is not yet built. Cancelable is reset to false on every
        // call, so the user cannot dismiss the loader while a request is running.
        try {
            if (loadingDialog != null) {
                loadingDialog.setCancelable(false);

                if (loading) {
                    loadingDialog.show();
                } else {
                    loadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, logTag);
            e.printStackTrace();
        }
    }

    /**
     * Calls popBackStackImmediate once per requested amount; zero or a negative amount makes no call.
     */
    @Override
    public void popFragments(int fragmentsAmount) {
        FragmentManager fm = getSupportFragmentManager();
        // Each pop runs synchronously. On an empty stack popBackStackImmediate returns false and
        // the loop simply continues.
        for (int i = 1; i <= fragmentsAmount; i++) {
            fm.popBackStackImmediate();
        }
    }

    @Override
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        // The back stack entry is named after the fragment's class, and each call replaces
        // whatever occupies R.id.frame_layout.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
        }
        fragmentTransaction.replace(R.id.frame_layout, fragment, null);
        // Allowing state loss means the commit does not throw after the activity state is saved. A
        // transaction committed then may be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * This callback and the next four are empty, so the host takes no action on them.
     */
    @Override
    public void onFragmentChanged(Fragment fragment, boolean allowPop) {

    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
    }

    @Override
    public void setAutoPaymentEnabled(boolean enabled) {
    }

    @Override
    public void onFragmentResult(FragmentHost.ClickCallback callback) {

    }

    @Override
    public void onViewClicked(View view) {
    }

    @Override
    public void setJourneyType(int journeyType) {
        // This is the only write to the field. The video KYC checks in handleJourneyResponse
        // depend on a fragment calling it first.
        this.journeyType = journeyType;
    }

    /**
     * Handles three request types and ignores any others. Each case hides the loader first. A 200
     * reply with the valid flag set moves the journey on. A 200 reply with the flag cleared shows
     * the server's dash message. Any other status shows an error dialog for that code. Both
     * dialogs end the journey from their result callback.
     */
    @Override
    public void handleResponse(ApiResponse apiResponse) {
        switch (apiResponse.requestType) {
            case NEW_KYC_JOURNEY_STATUS:
                setLoading(false);
                if (apiResponse.statusCode == 200) {
                    if (apiResponse.response.isValidFlag()) {
                        // Only this reply type marks the journey as a KYC flow before routing.
                        isKycFlow = true;
                        handleJourneyResponse(apiResponse.response, false);
                    } else {
                        DialogHelper.getInstance(this)
                                .showAlertDialog(apiResponse.response.getDashMessage(), null, false, new DialogHelper.DialogListener() {
                                    @Override
                                    public void onResult(Bundle bundle) {
                                        ESNewKycJourneyActivity.this.finishJourney();
                                    }
                                });

                        // Reports the dash message together with the original request.
                        Utility.getInstance(this).reportError(logTag, apiResponse.response.getDashMessage(), apiResponse.request);
                    }
                } else {
                    DialogHelper.getInstance(this)
                            .showErrorDialog(apiResponse.statusCode, getWindow().getDecorView(), new DialogHelper.DialogListener() {
                                @Override
                                public void onResult(Bundle bundle) {
                                    ESNewKycJourneyActivity.this.finishJourney();
                                }
                            });

                    // A non-200 reply is reported with the numeric status code as the message.
                    Utility.getInstance(this).reportError(logTag, String.valueOf(apiResponse.statusCode), apiResponse.request);
                }
                break;
            case GET_PROFILE:
                setLoading(false);
                if (apiResponse.statusCode == 200) {
                    if (apiResponse.response.isValidFlag()) {
                        // Unlike NEW_KYC_JOURNEY_STATUS, isKycFlow keeps its current value here.
                        handleJourneyResponse(apiResponse.response, false);
                    } else {
                        DialogHelper.getInstance(this)
                                .showAlertDialog(apiResponse.response.getDashMessage(), null, false, new DialogHelper.DialogListener() {
                                    @Override
                                    public void onResult(Bundle bundle) {
                                        ESNewKycJourneyActivity.this.finishJourney();
                                    }
                                });

                        Utility.getInstance(this).reportError(logTag, apiResponse.response.getDashMessage(), apiResponse.request);
                    }
                } else {
                    DialogHelper.getInstance(this)
                            .showErrorDialog(apiResponse.statusCode, getWindow().getDecorView(), new DialogHelper.DialogListener() {
                                @Override
                                public void onResult(Bundle bundle) {
                                    ESNewKycJourneyActivity.this.finishJourney();
                                }
                            });

                    Utility.getInstance(this).reportError(logTag, String.valueOf(apiResponse.statusCode), apiResponse.request);
                }
                break;
            case NACH_STATUS_MAIN_KYC:
                setLoading(false);
                if (apiResponse.statusCode == 200) {
                    if (apiResponse.response.isValidFlag()) {
                        ESSetUpAutoPaymentFragment paymentFragment = new ESSetUpAutoPaymentFragment();
                        // The current NACH status is mapped through getNachStatusKey before it is
                        // handed to the fragment, which is then pushed so back returns here.
                        paymentFragment.setNachData(apiResponse.response, Utility.getInstance(this).getNachStatusKey(apiResponse.response.getCurrentNachStatus()), true, false);
                        replaceFragment(paymentFragment, true);

                        // logging event for analytics
                        EventTracker.getInstance().trackEvent(getString(R.string.event_smart_repay_click), true);
                        // The same click event goes to both trackers after the payment screen has
                        // been committed.
                        AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).logEvent(getString(R.string.event_smart_repay_click));
                    } else {

                        // The message dialog receives an empty string argument and Boolean.TRUE,
                        // and still ends the journey from its callback.
                        DialogHelper.getInstance(this)
                                .showMessageDialog(apiResponse.response.getDashMessage(), null, "",
                                        Boolean.TRUE, new DialogHelper.DialogListener() {
                                            @Override
                                            public void onResult(Bundle bundle) {
                                                ESNewKycJourneyActivity.this.finishJourney();
                                            }
                                        });

                        Utility.getInstance(this).reportError(logTag, apiResponse.response.getDashMessage(), apiResponse.request);
                    }
                } else {
                    // In this case a non-200 reply shows the error dialog without a reportError
                    // call.
                    DialogHelper.getInstance(this)
                            .showErrorDialog(apiResponse.statusCode, getWindow().getDecorView(), new DialogHelper.DialogListener() {
                                @Override
                                public void onResult(Bundle bundle) {
                                    ESNewKycJourneyActivity.this.finishJourney();
                                }
                            });

                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first. Results are then forwarded only when the fragment in
        // R.id.frame_layout is ESSetUpAutoPaymentFragment, so other screens, including a return
        // from the settings screen with code 9999, get nothing from here.
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);

        if (fragment instanceof ESSetUpAutoPaymentFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Screen-specific back rules apply only while the stack count from getBackStackEntryCount is at least 1. A count
     * of zero ends the journey.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();

        if (fm.getBackStackEntryCount() >= 1) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            String fragmentTag = currentFragment.getClass().getSimpleName();

            if (currentFragment instanceof DocumentUploadFragment) {
                int step = ((DocumentUploadFragment) currentFragment).getStatus();
                // Status 4 pops two entries at once, and status 6 ends the journey. Any other
                // status falls through to the single popBackStackImmediate call below.
                if (step == 4) {
                    popFragments(2);
                    return;
                } else if (step == 6) {
                    finishJourney();
                    return;
                }
            } else if (currentFragment instanceof KycPendingFragment) {
                // KycPendingFragment is notified only when it has a target fragment. The popBackStackImmediate call
                // below runs either way.
                if (currentFragment.getTargetFragment() != null) {
                    KycPendingFragment fragment = (KycPendingFragment) currentFragment;
                    fragment.onBackNavigation();
                }
            } else if (currentFragment instanceof NachStatusFragment) {
                int step = ((NachStatusFragment) currentFragment).getStatus();
                // NACH status 1, 2 or 3 ends the journey outright. Any other status pops a single
                // entry.
                if (step == 3 || step == 2 || step == 1) {
                    finishJourney();
                    return;
                }
            } else if (currentFragment instanceof ESSetUpAutoPaymentFragment) {
                ESSetUpAutoPaymentFragment setUpAutoPaymentFragment = (ESSetUpAutoPaymentFragment) currentFragment;

                // A true return means the fragment consumed the back press. A false return ends
                // the journey, and the pop below still runs afterwards.
                if (setUpAutoPaymentFragment.handleBackPress()) {
                    return;
                } else {
                    finishJourney();
                }
            }

            fm.popBackStackImmediate();
        } else {
            finishJourney();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before any toolbar access. setTitleText relies on it being set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_esoffline_kyc);
        if(getIntent().hasExtra("isDeepLink")){
            isDeepLink = getIntent().getBooleanExtra("isDeepLink", false);
        }

        binding.toolbar.titleText.setText(getString(R.string.kyc_details));
        binding.toolbar.endIcon.setVisibility(View.GONE);
        // Toolbar back clicks are handled by a BackButtonListener that receives this activity.
        binding.toolbar.backButton.setOnClickListener(new BackButtonListener(this));

        // The dialog is built before any branch below calls setLoading(true). Otherwise the loader
        // would silently not show.
        loadingDialog = new SpotsDialog(this, R.style.SpotsDialogStyle);
        preferences = FeatureFlags.getInstance();

        requestManager = EventBus.getInstance(this);

        // Each branch re-reads "JOURNEY_TYPE" with a default of 0, and the chain takes the first
        // match. An unknown or missing type falls to the final KYC status request.
        if (getIntent().getIntExtra("JOURNEY_TYPE", 0) == JourneyType.SETUP_SMART_REPAY_JOURNEY.getNumericType()
                || getIntent().getIntExtra("JOURNEY_TYPE", 0) == JourneyType.SR_SMART_REPAY_SCREEN.getNumericType()) {
            binding.toolbar.titleText.setText(getString(R.string.register_autopayment_title));
            try {
                CommonReqModel commonReqModel = new CommonReqModel();
                // The request id "nachStatus" travels in a CommonReqModel, unlike the other
                // requests, which send a bare BaseRequest.
                commonReqModel.setRequestId("nachStatus");

                // This branch does not call register. Registration for the NACH_STATUS_MAIN_KYC
                // reply comes from onStart.
                setLoading(true);
                ApiRequest apiRequest = new ApiRequest(RequestType.NACH_STATUS_MAIN_KYC, commonReqModel);
                requestManager.send(apiRequest);
            } catch (Exception e) {
                ErrorLogger.log(e, logTag);
                e.printStackTrace();
            }

        } else if (getIntent().getIntExtra("JOURNEY_TYPE", 0) == JourneyType.SR_UPDATE_BANK_DETAILS.getNumericType()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromKyc", true);
            bundle.putBoolean("isFromSmartRepay", true);
            // The account number comes from the "param4" extra and may be null if the caller
            // omitted it.
            bundle.putString("accountNo", getIntent().getStringExtra("param4"));
            Fragment bankInfoFragment = new BankDetailsFragment();
            bankInfoFragment.setArguments(bundle);
            replaceFragment(bankInfoFragment, false);
        } else if (getIntent().getIntExtra("JOURNEY_TYPE", 0) == JourneyType.SR_UPLOAD_BANK_DOC.getNumericType()) {
            Bundle bundle = new Bundle();
            PennyDropDocFragment pennyDropDocFragment = new PennyDropDocFragment();
            bundle.putBoolean("isFromSmartRepay", true);
            // As in the smart repay path of handleJourneyResponse, no penny drop document is
            // passed.
            bundle.putSerializable("pennyDropDoc", null);
            pennyDropDocFragment.setArguments(bundle);
            replaceFragment(pennyDropDocFragment, false);
        } else if (getIntent().getIntExtra("JOURNEY_TYPE", 0) == JourneyType.SR_UPLOAD_NACH.getNumericType()) {
            Bundle bundle = new Bundle();
            ESSetUpAutoPaymentFragment setUpAutoPaymentFragment = new ESSetUpAutoPaymentFragment();
            bundle.putInt("JOURNEY_TYPE", JourneyType.SR_UPLOAD_NACH.getNumericType());
            bundle.putBoolean("fromKyc", true);
            // Here "param4" is read as the email id, while the bank details branch above reads the
            // same key as an account number.
            bundle.putString("emailId", getIntent().getStringExtra("param4"));
            setUpAutoPaymentFragment.setArguments(bundle);
            replaceFragment(setUpAutoPaymentFragment, false);
        } else if (getIntent().getIntExtra("JOURNEY_TYPE", 0) == JourneyType.VIDEO_KYC.getNumericType()) {
            Fragment videoKycFragment = new VideoKycFragment();
            // The whole intent extras bundle, including JOURNEY_TYPE, becomes the fragment's
            // arguments.
            videoKycFragment.setArguments(getIntent().getExtras());
            replaceFragment(videoKycFragment, false);
        } else if (getIntent().getIntExtra("JOURNEY_TYPE", 0) == JourneyType.NON_SERVICEABLE_PINCODE_JOURNEY.getNumericType()) {
            //non serviceable pincode journey
            if (requestManager != null)
                requestManager.register(this);

            setLoading(true);
            // The GET_PROFILE reply is routed to handleJourneyResponse, whose pincode check then
            // shows ReferenceFragment.
            ApiRequest apiRequest = new ApiRequest(RequestType.GET_PROFILE, new BaseRequest());
            requestManager.send(apiRequest);
        } else {
            if (requestManager != null)
                requestManager.register(this);

            setLoading(true);
            ApiRequest apiRequest = new ApiRequest(RequestType.NEW_KYC_JOURNEY_STATUS, new BaseRequest());
            // The default path asks for the KYC journey status, and its reply drives the screen
            // order in handleJourneyResponse.
            requestManager.send(apiRequest);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 124 checks camera and external storage read. Code 125 checks
        // PermissionHelper.REQUIRED_PERMISSIONS. If any permission is missing, a non-cancelable
        // confirm dialog is shown, and a positive answer opens this app's settings page.
        switch (requestCode) {
            case 124:
                if (!PermissionHelper.getInstance(this).hasPermissions(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    DialogHelper.getInstance(this).showConfirmDialog("You can only continue using the application once you accept these permissions. \n\n" +
                            "To use the application you need to activate user permission under settings."
                            , "Allow permissions"
                            , "Open Settings"
                            , "Cancel", false, new DialogHelper.DialogListener() {
                                @Override
                                public void onResult(Bundle bundle) {
                                    try {
                                        if (bundle.getBoolean("isPositive")) {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // A "package" scheme URI carrying this app's package
                                            // name targets its own details page in system
                                            // settings.
                                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                                            intent.setData(uri);
                                            startActivityForResult(intent, 9999);
                                        }
                                    } catch (Exception e) {
                                        ErrorLogger.log(e, logTag);
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
                break;
            case 125:
                // Same flow as code 124, written as a lambda, but checking the full required
                // permission set.
                if (!PermissionHelper.getInstance(this).hasPermissions(PermissionHelper.REQUIRED_PERMISSIONS)) {
                    DialogHelper.getInstance(this).showConfirmDialog("You can only continue using the application once you accept these permissions. \n\n" +
                            "To use the application you need to activate user permission under settings."
                            , "Allow permissions"
                            , "Open Settings"
                            , "Cancel", false, bundle -> {
                                try {
                                    if (bundle.getBoolean("isPositive")) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivityForResult(intent, 9999);
                                    }
                                } catch (Exception e) {
                                    ErrorLogger.log(e, logTag);
                                    e.printStackTrace();
                                }
                            });
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration here pairs with the unregister in onStop, so replies are handled only while
        // the activity is started.
        if (requestManager != null)
            requestManager.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (requestManager != null) {
            requestManager.unregister(this);
        }
    }

    @Override
    public void refreshCurrentFragment() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame_layout);

        if (currentFragment instanceof KycPendingFragment) {
            ((KycPendingFragment) currentFragment).refresh();

        } else if (currentFragment instanceof EmailVerificationFragment) {
            ((EmailVerificationFragment) currentFragment).refresh();

        } else if (currentFragment instanceof ReferenceFragment) {
            ReferenceListFragment fragment = (ReferenceListFragment) ((ReferenceFragment) currentFragment).getChildFragmentManager().findFragmentById(R.id.frame_reference);
            if (fragment != null)
                fragment.refresh();
        }
    }

    @Override
    public void showErrorCode(int errorCode) {
        // Error code display is delegated to ContextHelper with this activity as the context.
        ContextHelper.showErrorCode(this, errorCode);
    }

    @Override
    public void onRetry() {

    }
}
