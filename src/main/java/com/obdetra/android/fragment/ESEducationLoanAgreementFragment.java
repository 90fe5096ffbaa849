/*
 * Shows a loan agreement page in a WebView and, once the user confirms, collects an OTP and posts
 * a loan-creation request. The next button opens a confirmation dialog, and its OK path checks
 * storage permission. It then either opens the OTP sheet directly or pushes a permission screen
 * whose callback opens it. A successful OTP result builds a CommonReqModel from the fragment's
 * loan fields and posts it on the event bus. The matching LOAN_CREATION response shows a dialog
 * whose action finishes the host ESDisbursementActivity.
 */
package com.obdetra.android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESDisbursementActivity;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.background.BackgroundSyncHelper;
import com.obdetra.android.bean.requestmodels.CommonReqModel;
import com.obdetra.android.bean.responsemodels.CreationRequestModel;
import com.obdetra.android.bean.responsemodels.ProductDetail;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.ActionRunner;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.ErrorLogger;
import app.util.PermissionHelper;

import java.util.Objects;

public class ESEducationLoanAgreementFragment extends ESBaseFragment implements View.OnClickListener, ResponseListener, DialogHelper.DialogListener, ESOTPBottomSheetFragment.OtpResultListener, ESPermissionDisburseFragment.PermissionCallback {
    /**
     * Tag handed to ErrorLogger by the catch blocks.
     */
    private final String TAG = ESEducationLoanAgreementFragment.class.getSimpleName();
    public static final int DEFAULT_CODE = 0;
    /**
     * Appended after the transfer message in the confirmation dialog text.
     */
    private String amountText;
    /**
     * Sent in the creation request only when non-null and non-empty.
     */
    private String promoCode;
    private ProductDetail productDetail;
    /**
     * Sent as the loan amount in the creation request built by onResult.
     */
    private int loanAmount;
    private int schoolId;
    /**
     * Passed to the OTP sheet together with the fixed type "loan".
     */
    private String loanId;

    @BindView(R.id.button_next)
    TextView mButtonNext;

    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * Handler for the dialog's OK view. Dismissing first keeps the dialog from staying under the
     * permission screen or OTP sheet. The storage check then decides between opening the OTP sheet
     * now and pushing ESPermissionDisburseFragment, whose callback reaches onPermissionsGranted.
     */
    public void onConfirmDisburse(AlertDialog dialog, View view) {
        dialog.dismiss();

        // Casting context to Activity relies on context coming from the root view inflated in
        // onCreateView inside the host activity.
        if (PermissionHelper.forActivity((Activity) context).isGranted(PermissionHelper.STORAGE_PERMISSION)) {
            // Objects.requireNonNull throws if getActivity() returns null, and this branch has no
            // catch, so the exception leaves the click handler.
            new ActionRunner().run(Objects.requireNonNull(getActivity()), () -> showOtpSheet());
        } else {
            try {
                ESPermissionDisburseFragment fragment = new ESPermissionDisburseFragment();
                // Registering this fragment as the callback is what returns control here after the
                // grant.
                fragment.setPermissionCallback(this);

                ((ESDisbursementActivity) context).pushSlidingFragment(fragment);
            } catch (Exception e) {
                ErrorLogger.log(e, TAG);
                e.printStackTrace();
            }
        }
    }

    private void showOtpSheet() {
        try {
            ESOTPBottomSheetFragment fragment = ESOTPBottomSheetFragment.newInstance(loanId, "loan", "");
            // Results come back through onResult, which starts loan creation on success.
            fragment.setResultListener(this);
            fragment.show(getActivity().getSupportFragmentManager(), fragment.getTag());
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    public void onCreationResult(CreationRequestModel requestModel, int amount, String amountText, int schoolId, String schoolName) {
        try {
            this.loanAmount = amount;
            // aborts here; the failure is only logged below
            throw null;
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }

    }

    /**
     * Builds the confirmation dialog from a custom layout, with dec as the sub-title text.
     * Listeners are attached after show(), which works because they go on the inflated view, not
     * through the builder.
     */
    public void showConfirmDialog(String dec) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.layout_school_fees_confirm_alert_box, null);
            builder.setView(view);

            TextView textViewDescription = view.findViewById(R.id.text_view_alert_sub_title);
            textViewDescription.setText(dec);

            AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();

            // OK goes through onConfirmDisburse. The cash-transfer and cancel views get listener
            // objects that receive the same dialog.
            view.findViewById(R.id.text_view_alert_ok).setOnClickListener(v -> onConfirmDisburse(alertDialog, v));
            view.findViewById(R.id.text_view_alert_cash_transfer).setOnClickListener(new CashTransferClickListener(this, alertDialog));
            view.findViewById(R.id.text_view_alert_cancel).setOnClickListener(new DialogCancelClickListener(alertDialog));

        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Called from the dialog shown after a successful LOAN_CREATION response, so acknowledging it
     * ends the disbursement activity.
     */
    @Override
    public void onDialogAction(Bundle bundle) {
        ((ESDisbursementActivity) context).finish();
    }

    @Override
    public void onResult(boolean result, String message) {
        if (result) {
            CommonReqModel reqModel;

            try {
                reqModel = new CommonReqModel();
                // Seconds rather than milliseconds; integer division drops the remainder, so 5,999
                // ms becomes 5.
                reqModel.setDisbursementTime(System.currentTimeMillis()/ 1000);
                reqModel.setLoanAmount(loanAmount);
                reqModel.setProductDetail(productDetail);
                reqModel.setSchoolId(schoolId);
                if (promoCode != null && !promoCode.isEmpty()) {
                    reqModel.setPromoCode(promoCode);
                }
                // Stays disabled until onApiResponse handles LOAN_CREATION. A second tap therefore
                // cannot reopen the dialog and post another creation request in the meantime.
                mButtonNext.setClickable(false);

                ((ESDisbursementActivity) context).showProgress(true);
                ApiRequest apiRequest = new ApiRequest(RequestType.LOAN_CREATION, reqModel);
                // The response comes back through onApiResponse as long as the fragment is still
                // registered on the bus.
                eventBus.post(apiRequest);
            } catch (Exception e) {
                ErrorLogger.log(e, TAG);
                e.printStackTrace();
            }
        } else {
            // A failed OTP shows the sheet's message with no follow-up action.
            dialogHelper.showMessage(message, null, false);
        }
    }

    @Override
    public void onApiResponse(ApiResponse response) {
        try {
            // Only LOAN_CREATION is handled; responses for other request types are ignored here.
            switch (response.requestType) {
                case LOAN_CREATION:
                    ((ESDisbursementActivity) context).showProgress(false);
                    // Progress and the button are restored before the status is checked, so both
                    // outcomes leave the screen usable again.
                    mButtonNext.setClickable(true);
                    // Success needs both HTTP status 200 and the result's valid flag; for example
                    // a 200 with the flag false goes to the error branch.
                    if (response.statusCode == 200 && response.result.isValidFlag()) {
                        // This fragment is the dialog listener, so the user's action on it reaches
                        // onDialogAction and finishes the activity.
                        dialogHelper.showDialog(response.result.getDashMessage(), null, false, this);
                        AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(context.getString(R.string.event_loan_disbursement));

                        // Background sync starts only on the success branch.
                        BackgroundSyncHelper.INSTANCE.start(context);
                    } else {
                        dialogHelper.showErrorResponse(response.statusCode, rootView);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.button_next:
                    // The amount text is appended, after a space, to the transfer message
                    // resource.
                    showConfirmDialog(getResources().getString(R.string.amount_transfer_message) + " " + amountText);
                    break;
            }

        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater infalter, ViewGroup viewGroup, Bundle savedInstanceState) {
        try {
            // The inflated root also supplies context, which the rest of the fragment casts to
            // ESDisbursementActivity.
            rootView = (ViewGroup) infalter.inflate(R.layout.fragment_esloan_agreement, viewGroup, false);
            context = rootView.getContext();
            ((ESDisbursementActivity) context).setToolbarTitle(context.getResources().getString(R.string.education_loan_agreement_screen_title));
            ((ESDisbursementActivity) context).setHelpVisible(false);
            // Binding must happen before setupWebView, which uses the bound WebView, progress bar
            // and button.
            unbinder = ButterKnife.bind(this, rootView);

            setupWebView();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the binding object throws if unbind runs a second time.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (eventBus != null) {
            // Registration is paired with onStop, so API responses reach onApiResponse only while
            // the fragment is started.
            eventBus.register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    /**
     * Configures the WebView, loads the agreement page and wires the next button. The progress bar
     * shown first stays visible until onPageFinished hides it.
     */
    private void setupWebView() {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            mWebView.getSettings().setAppCacheEnabled(false);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            // The scale is given in percent; with wide viewport and overview mode set below, the
            // page opens zoomed out to fit the view's width.
            mWebView.setInitialScale(1);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        ErrorLogger.log(e, TAG);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                    // Defers to the default WebViewClient handling for client certificate
                    // requests.
                    super.onReceivedClientCertRequest(view, request);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the URL in the same view and returning true keeps link navigation
                    // inside this WebView instead of handing it to another app.
                    view.loadUrl(url);
                    return true;
                }
            });
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setUseWideViewPort(true);
            mWebView.loadUrl("https://dms.lender.example/loan-agreement");
            // This fragment's onClick handles the button by opening the confirmation dialog.
            mButtonNext.setOnClickListener(this);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionsGranted() {
        try {
            showOtpSheet();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }
}
