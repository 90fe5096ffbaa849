/*
 * Runs a third-party loan journey inside one container, picking the first screen from the approval
 * status in the launching intent and then swapping screens as KYC and disbursement responses
 * arrive. A private stack records the screens: pushFragment shows a new top, popFragment drops the
 * top and reshows the one below or finishes when none is left, and back presses go to popFragment.
 * Requests go through apiManager, which calls onResponse only while this activity is registered.
 * KYC results pass through handleKycStatus, which clears the stack and chooses the bank, selfie,
 * address or summary screen. Disbursement results choose the pending or the normal disbursement
 * screen.
 */
package com.obdetra.android.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obdetra.android.R;
import com.obdetra.android.bean.requestmodels.BaseRequest;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.requestmodels.ThirdPartyRequest;
import com.obdetra.android.bean.requestmodels.thirdPartyApprovalVo;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import com.obdetra.android.bean.responsemodels.GetNewKycData;
import com.obdetra.android.bean.responsemodels.tpDisbursement;
import com.obdetra.android.databinding.ActivityThirdPartyJourneyBinding;
import com.obdetra.android.ui.main.views.fragments.AddressFragment;
import com.obdetra.android.fragment.BankDetailsFragment;
import com.obdetra.android.fragment.CashFlowAmountFragment;
import com.obdetra.android.fragment.DisbursementFragment;
import com.obdetra.android.fragment.DisbursementPendingFragment;
import com.obdetra.android.fragment.KycDetailsFragment;
import com.obdetra.android.fragment.SelfieFragment;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.KycStatus;
import app.util.PermissionHelper;
import com.obdetra.android.utility.Utility;

import dmax.dialog.SpotsDialog;

import java.util.Stack;

public class ThirdPartyJourneyActivity extends ESBaseActivity implements FragmentHost, FragmentHost.JourneyListener, ResponseListener {

    private final String tag = ThirdPartyJourneyActivity.class.getSimpleName();
    /**
     * Loan limits from the approval, handed to the amount screen; both stay 0 if reading the
     * approval fails.
     */
    private Integer maxApprovedAmount = 0;
    private Integer maxApprovedTenure = 0;
    private ActivityThirdPartyJourneyBinding binding;
    private AlertDialog loadingDialog;
    /**
     * Screens shown so far, with the visible one on top. Transactions here are never added to the
     * FragmentManager back stack, so back navigation depends only on this stack.
     */
    private Stack<Fragment> fragmentStack = new Stack<>();
    private thirdPartyApprovalVo approvalVo;
    /**
     * Set by fetchKycStatus. When true, handleKycStatus skips the selfie screen even if selfie or
     * POI is still pending.
     */
    private boolean kycRefreshed = false;
    /**
     * Set by startDisbursement. When true, the next successful disbursement response shows the
     * pending screen whatever its status, and the flag is then reset.
     */
    private boolean disbursementRetry = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityThirdPartyJourneyBinding) DataBindingUtil.setContentView(this, R.layout.activity_third_party_journey);
        try {
            // The approval arrives as a Serializable extra under "thirdPartyApprovalVo"; a failure
            // here is only printed.
            approvalVo = (thirdPartyApprovalVo) getIntent().getExtras().getSerializable("thirdPartyApprovalVo");
            maxApprovedAmount = approvalVo.getMaxApprovedAmount();
            maxApprovedTenure = approvalVo.getMaxApprovedTenure();
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.toolbar.actionButton.setVisibility(View.GONE);
        binding.toolbar.backButton.setOnClickListener(new BackClickListener(this));
        loadingDialog = new SpotsDialog(ThirdPartyJourneyActivity.this, R.style.SpotsDialogStyle);

        // The status chooses the first screen: READYTODISBURSE requests disbursement at once,
        // SOFTAPPROVAL shows the amount picker, KYC branches on the KYC sub-status and APPROVED
        // shows the KYC summary. Any other status leaves the container empty.
        if (approvalVo.getStatus().equals("READYTODISBURSE")) {
            startDisbursement(false);
        } else if (approvalVo.getStatus().equals("SOFTAPPROVAL")) {

            try {
                if (fragmentStack != null) {
                    // Emptying the stack leaves the amount screen as the only entry, so back from
                    // it finishes the activity.
                    fragmentStack.removeAllElements();
                }
                setToolbarTitle(getResources().getString(R.string.cash_screen_title));
                CashFlowAmountFragment cashFlowSwipe2AmountFragmentNew = new CashFlowAmountFragment();
                cashFlowSwipe2AmountFragmentNew.setLoanLimits(maxApprovedAmount, maxApprovedTenure, approvalVo.getRateOfInterest());
                FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
                // Stack.push returns its argument, so the same instance is both recorded and
                // shown.
                mFragmentTransaction.replace(R.id.flThirdParty, fragmentStack.push(cashFlowSwipe2AmountFragmentNew), null);
                mFragmentTransaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (approvalVo.getStatus().equals("KYC")) {
            // INITIATED, PROCESSING and COMPLETED go straight to the summary. PENDING and ERROR
            // fetch a fresh status without force refresh, so the selfie step can still appear.
            if (approvalVo.getKycStatus().equals("INITIATED") || approvalVo.getKycStatus().equals("PROCESSING")) {
                //show KYC details
                showKycDetails(approvalVo);
            } else if (approvalVo.getKycStatus().equals("PENDING") || approvalVo.getKycStatus().equals("ERROR")) {
                //request Kyc Status
                showProgress(false);
                // This runs from onCreate, before onStart registers the listener; fetchKycStatus
                // registers on its own so the response is still delivered.
                fetchKycStatus(false);
            } else if (approvalVo.getKycStatus().equals("COMPLETED")) {
                //show Kyc Details
                showKycDetails(approvalVo);
            } else if (approvalVo.getKycStatus().equals("REJECTED")) {
                // The stack is empty at this point, so onBackPressed leads popFragment to finish
                // the activity.
                Utility.getInstance(this).showSnackbar("Your KYC is rejected", binding.getRoot());
                //finish the activity
                onBackPressed();
            }
        } else if (approvalVo.getStatus().equals("APPROVED")) {
            showKycDetails(approvalVo);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering while started lets responses reach onResponse; onStop removes the
        // registration again.
        if (apiManager != null) {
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
    public void setClickCallback(FragmentHost.ClickCallback cb) {
    }

    @Override
    public void popFragment() {
        try {
            // The size guard is needed because Stack.pop on an empty stack throws
            // EmptyStackException.
            if (fragmentStack.size() > 0) {
                fragmentStack.pop();
            }
            // With [amount, kyc], the pop leaves [amount], which is shown again with the
            // left-entry animation. With only [amount], the pop empties the stack and the activity
            // finishes.
            if (fragmentStack.size() == 0) {
                finish();
            } else {
                FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
                mFragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);
                mFragmentTransaction.replace(R.id.flThirdParty, fragmentStack.peek(), null);
                mFragmentTransaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pushFragment(Fragment f) {
        try {
            // Hides the loading dialog first, since most callers arrive here from a network
            // response.
            showProgress(false);
            FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
            mFragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
            // replace keeps one fragment in the container at a time. The instance stays in the
            // stack so popFragment can show it again later.
            mFragmentTransaction.replace(R.id.flThirdParty, fragmentStack.push(f), null);
            mFragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addFragment(Fragment f, boolean addToBackStack) {
    }

    @Override
    public void setBackButtonVisibility(int visibility) {
        binding.toolbar.backButton.setVisibility(visibility);
    }

    @Override
    public void setToolbarTitle(String title) {
        try {
            binding.toolbar.title.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNavigationEnabled(boolean isEnabled) {
    }

    @Override
    public void onToolbarViewClick(View v) {
    }

    @Override
    public void clearFragmentStack() {
        try {
            // Called before a response rebuilds the journey, so back from the new screen finishes
            // the activity instead of returning to earlier steps.
            if (fragmentStack != null) {
                fragmentStack.removeAllElements();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showProgress(boolean show) {
        try {
            if (loadingDialog != null) {
                // Not cancelable, so the user cannot dismiss the spinner while a request is
                // outstanding.
                loadingDialog.setCancelable(false);
                if (show)
                    loadingDialog.show();
                else
                    loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleKycStatus(BaseResponseModel baseResponseModel) {
        // Rebuilds the journey from a single-entry stack. Checks run in order: pending bank
        // details first, then the selfie/POI/eKYC step unless kycRefreshed is set, then the
        // permanent address, and otherwise the KYC summary.
        clearFragmentStack();
        GetNewKycData getKycDataModel = baseResponseModel.getGetNewKycData();
        String bank_status = getKycDataModel.getBankDetailsStatus();
        // Only the bank status is compared ignoring case; the selfie, POI and address statuses
        // must match exactly.
        if (bank_status.equalsIgnoreCase(KycStatus.KYC_STATUS_PENDING.getStatusValue())) {
            //goto bank status
            Bundle bundle = new Bundle();
            bundle.putSerializable("bankDetails", getKycDataModel.getBankDetailsObject());
            bundle.putInt("thirdPartyId", approvalVo.getThirdPartyId());
            Fragment frag = new BankDetailsFragment();
            frag.setArguments(bundle);
            pushFragment(frag);
        } else {
            String selfieStatus = getKycDataModel.getSelfieStatus();
            String poiStatus = getKycDataModel.getPoiStatus();
            // Selfie and POI statuses stay in preferences while the selfie step can still show.
            // Once it is passed, they are removed along with "ifsc_cnt".
            preferenceHelper.putString("key_selfie_status", selfieStatus);
            preferenceHelper.putString("key_poi_status", poiStatus);
            // For example, with kycRefreshed false and selfie PENDING, the selfie screen opens.
            // After fetchKycStatus(true), the same response moves on to the address check.
            if (!kycRefreshed && (selfieStatus.equals(KycStatus.KYC_STATUS_PENDING.getStatusValue()) || poiStatus.equals(KycStatus.KYC_STATUS_PENDING.getStatusValue()) || getKycDataModel.isShowEKyc())) {
                Bundle bundleSelfie = new Bundle();
                bundleSelfie.putInt("thirdPartyId", approvalVo.getThirdPartyId());
                Fragment selfieFragment = new SelfieFragment();
                selfieFragment.setArguments(bundleSelfie);
                pushFragment(selfieFragment);
            } else {
                preferenceHelper.remove("key_selfie_status");
                preferenceHelper.remove("key_poi_status");
                preferenceHelper.remove("ifsc_cnt");
                //show address
                if (getKycDataModel.getPermanentAddressStatus().equals(KycStatus.KYC_STATUS_PENDING.getStatusValue())) {
                    Bundle bundle = new Bundle();
                    Fragment frag = new AddressFragment();
                    bundle.putString("docName", getKycDataModel.getPermanentAddressType());
                    bundle.putInt("thirdPartyId", approvalVo.getThirdPartyId());
                    // The address is attached only when the response has one; the bundle always
                    // carries docName and thirdPartyId.
                    if (getKycDataModel.getAddressDetails() != null) {
                        bundle.putSerializable("address", getKycDataModel.getAddressDetails());
                        frag.setArguments(bundle);
                    } else {
                        frag.setArguments(bundle);
                    }
                    pushFragment(frag);
                } else {
                    showKycDetails(approvalVo);
                }
            }
        }
    }

    //Third party api
    @Override
    public void onResponse(ApiResponse response) {
        // Only KYC status and disbursement responses are handled; other request types are ignored.
        switch (response.requestType) {
            case NEW_KYC_JOURNEY_STATUS: {
                showProgress(false);
                // A valid 200 response continues the journey. An invalid flag or a non-200 code
                // shows a dialog, and dismissing it clears the stack and backs out, which finishes
                // the activity. The error is reported either way.
                if (response.statusCode == 200) {
                    if (response.body.isValidFlag()) {
                        //kyc journey screen start from here
                        handleKycStatus(response.body);
                    } else {
                        DialogHelper.getInstance(this).showMessageDialog(response.body.getDashMessage(), null, false, new DialogHelper.DialogListener() {
                            @Override
                            public void onDialogAction(Bundle bundle) {
                                clearFragmentStack();
                                onBackPressed();
                            }
                        });
                        Utility.getInstance(this).reportError(tag, response.body.getDashMessage(), response.requestData);
                    }
                } else {
                    //Handle error status codes
                    DialogHelper.getInstance(this).showErrorDialog(response.statusCode, getWindow().getDecorView(), new DialogHelper.DialogListener() {
                        @Override
                        public void onDialogAction(Bundle bundle) {
                            clearFragmentStack();
                            onBackPressed();
                        }
                    });
                    Utility.getInstance(this).reportError(tag, String.valueOf(response.statusCode), response.requestData);
                }
            }
            break;
            case THIRD_PARTY_DISB: {
                showProgress(false);
                if (response.statusCode == 200) {

                    // Disbursement needs both HTTP 200 and a body status of 200; a body error
                    // shows the body's message instead.
                    if (response.body.getStatusCode() == 200) {
                        tpDisbursement tpDisbursement;
                        // A PENDING status or a retry opens the pending screen. For example,
                        // startDisbursement(true) sends even a completed status here, and the flag
                        // is then cleared. These screens are pushed on top of the current stack.
                        if (response.body.getTpDisbursement().getDisbStatus().equals("PENDING") || disbursementRetry) {
                            tpDisbursement = response.body.getTpDisbursement();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("thirdPartyApprovalVo", approvalVo);
                            bundle.putSerializable("tpDisbursement", tpDisbursement);
                            Fragment tpDisbFragment = new DisbursementPendingFragment();
                            tpDisbFragment.setArguments(bundle);
                            pushFragment(tpDisbFragment);
                            disbursementRetry = false;
                        } else {
                            tpDisbursement = response.body.getTpDisbursement();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("thirdPartyApprovalVo", approvalVo);
                            bundle.putSerializable("tpDisbursement", tpDisbursement);
                            Fragment thirdPartyDisbFragment = new DisbursementFragment();
                            thirdPartyDisbFragment.setArguments(bundle);
                            pushFragment(thirdPartyDisbFragment);
                        }
                    } else {
                        errorDialogHelper.showMessageDialog(response.body.getMessage(), null, false, new DisbursementMessageListener(ThirdPartyJourneyActivity.this));
                    }
                } else {
                    //Handle error status codes
                    DialogHelper.getInstance(this).showErrorDialog(response.statusCode, getWindow().getDecorView(), new DisbursementErrorListener(ThirdPartyJourneyActivity.this));
                    Utility.getInstance(this).reportError(tag, String.valueOf(response.statusCode), response.requestData);
                }
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the activity's own screen stack rather than the default
        // behaviour.
        popFragment();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Reacts only to request code 124. If either camera or external-storage read permission is
        // still missing after the result, it explains why and offers the app settings.
        if (requestCode == 124 && !PermissionHelper.getInstance(this).hasPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            DialogHelper.getInstance(this).showConfirmDialog("You can only continue using the application once you accept these permissions. \n\nTo use the application you need to activate user permission under settings.", "Allow permissions", "Open Settings", "Cancel", false, new DialogHelper.DialogListener() {
                @Override
                public void onDialogAction(Bundle bundle) {
                    try {
                        if (bundle.getBoolean("isPositive")) {
                            // The positive choice opens this app's details page in system
                            // settings, built from a package URI.
                            Intent intent = new Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package",
                                    getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 9999);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Sets the KYC title and pushes the summary, carrying the approval, on top of the current
     * stack.
     */
    private void showKycDetails(thirdPartyApprovalVo approvalVo) {
        try {
            setToolbarTitle(getResources().getString(R.string.kyc_details));
            Bundle bundle = new Bundle();
            bundle.putSerializable("thirdPartyApprovalVo", approvalVo);
            Fragment kycDetailsFragment = new KycDetailsFragment();
            kycDetailsFragment.setArguments(bundle);
            pushFragment(kycDetailsFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startDisbursement(boolean isRecharge) {
        // The flag must be set before sending, because onResponse reads it when the
        // THIRD_PARTY_DISB result returns.
        disbursementRetry = isRecharge;
        showProgress(true);
        ThirdPartyRequest thirdPartyRequest = new ThirdPartyRequest();
        // The request is built from the customer ID, app ID and app version stored in preferences,
        // plus the third-party ID of this approval.
        thirdPartyRequest.setCustomerId(preferenceHelper.getLong("key_customer_id"));
        thirdPartyRequest.setAppId(preferenceHelper.getString("key_app_id"));
        thirdPartyRequest.setAppVersion(preferenceHelper.getString("key_app_version_name"));
        thirdPartyRequest.setTpId(approvalVo.getThirdPartyId());
        thirdPartyRequest.setRequestType("DISBURSEMENT");
        ApiRequest apiRequest = new ApiRequest(RequestType.THIRD_PARTY_DISB, thirdPartyRequest);
        apiManager.send(apiRequest);
    }

    @Override
    public void fetchKycStatus(boolean forceRefresh) {
        // Passing true stops handleKycStatus from reopening the selfie screen for this response.
        kycRefreshed = forceRefresh;
        setToolbarTitle(getResources().getString(R.string.kyc_details));
        if (apiManager != null) {
            apiManager.register(this);
        }
        showProgress(true);
        BaseRequest request = new CommonReqModel();
        request.setThirdPartyId(approvalVo.getThirdPartyId());
        ApiRequest apiRequest = new ApiRequest(RequestType.NEW_KYC_JOURNEY_STATUS, request);
        apiManager.send(apiRequest);
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // The activity tracker is told on every resume.
            activityTracker.onActivityResumed(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
