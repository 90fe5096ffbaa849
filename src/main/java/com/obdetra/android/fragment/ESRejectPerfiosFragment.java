/*
 * Runs an online bank-statement verification inside a WebView. The fragment reads a signed payload
 * and a start URL from its arguments, form-posts them together with the auth token, and waits for
 * the page to redirect to a callback URL. handleRedirect checks that the callback carries the
 * stored customer id. Depending on isFromMenu, it then dispatches either an ONLINE_PERFIOS request
 * for the reject KYC journey host or a LIMIT_ENHANCE_DOC_UPLOAD request for the menu host.
 * onResponse handles both replies by finishing the activity or swapping fragments, and it receives
 * them only between onStart and onStop, while the fragment is registered with eventDispatcher.
 */
package com.obdetra.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.activity.ESMenuActivity;
import com.obdetra.android.activity.ESRejectBankKYCJourneyActivity;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.BaseRequest;
import com.obdetra.android.bean.requestmodels.DocUploadReqModel;
import com.obdetra.android.listener.KycFlowListener;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.EventTracker;
import com.obdetra.android.utility.Utility;
import com.moe.pushlibrary.MoEHelper;

import java.net.URLEncoder;
import app.util.AnalyticsTracker;

/**
 * Implements BackHandler so the host can send back presses into the WebView history first.
 */
public class ESRejectPerfiosFragment extends ESBaseFragment implements ResponseListener, KycFlowListener.BackHandler {

    static final String TAG = ESRejectPerfiosFragment.class.getSimpleName();
    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * payload, signature, startTxnUrl and transactionId are copied from the nested 'param1' bundle
     * in onCreate and must be present before onCreateView posts the form.
     */
    private String payload;
    private String signature;
    private String startTxnUrl;
    /**
     * Chooses the host path: true means ESMenuActivity and the limit-enhancement upload, false
     * means ESRejectBankKYCJourneyActivity and the Perfios submit.
     */
    boolean isFromMenu = false;
    private String transactionId;
    /**
     * Set to true in handleRedirect once the callback URL contains the stored customer id; this
     * class never reads it back.
     */
    boolean customerVerified = false;

    /**
     * Chrome client that hands each console message to the default WebChromeClient handling; its
     * constructor keeps nothing from its argument.
     */
    private static class ConsoleChromeClient extends WebChromeClient {

        ConsoleChromeClient(RejectPerfiosWebViewClient client) {
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

    }

    public ESRejectPerfiosFragment() {
    }

    /**
     * Wraps param1 under the key 'param1', which onCreate expects; the 'param2' key is stored as
     * null.
     */
    public static ESRejectPerfiosFragment newInstance(Bundle param1, String param2) {
        ESRejectPerfiosFragment fragment = new ESRejectPerfiosFragment();
        Bundle args = new Bundle();
        args.putBundle("param1", param1);
        args.putString("param2", null);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both cases hide the progress indicator that was shown when the matching request was
     * dispatched; any exception, including a ClassCastException from an unexpected host, is logged
     * and swallowed.
     */
    @Override
    public void onResponse(ApiResponse response) {
        try {
            switch (response.requestType) {
                case ONLINE_PERFIOS:
                    if (response.statusCode == 200) {

                        ((ESRejectBankKYCJourneyActivity) this.context).showProgress(false);
                        // perfiosFlag false restarts the host journey through initJourney; true
                        // marks the bank-statement steps as done and ends the activity.
                        if (!response.responseData.getPerfiosVo().isPerfiosFlag()) {
                            ((ESRejectBankKYCJourneyActivity) this.context).initJourney();
                        } else {
                            LocalPrefs.setFlag(getString(R.string.new_app_bank_statement), true);
                            LocalPrefs.setFlag(getString(R.string.new_rule_new_app_bank_statement), true);
                            EventTracker.getInstance().setFlag(getString(R.string.Suspend_bank_statement_submisson), true);
                            Intent intent = new Intent();
                            intent.putExtra("isManual", false);
                            // Returns result code 555 with isManual=false to the activity that
                            // started this one.
                            getActivity().setResult(555, intent);
                            getActivity().finish();

                        }
                    } else {
                        // Non-200 statuses go to the shared error dialog keyed by the status code.
                        dialogHelper.showError(response.statusCode, rootView, null);
                    }

                    break;
                case LIMIT_ENHANCE_DOC_UPLOAD:
                    ((ESMenuActivity) context).showProgress(false);
                    // Needs both a 200 status and validFlag; otherwise the status code is shown
                    // and reported.
                    if (response.statusCode == 200 && response.responseData.isValidFlag()) {
                        // With perfiosFlag false the fragment only pops itself off the menu stack.
                        if (response.responseData.isPerfiosFlag()) {
                            // The same perfios flag is recorded both as an event attribute and as
                            // a user attribute.
                            com.moengage.core.Properties attributeProperties = new com.moengage.core.Properties();
                            attributeProperties.addAttribute(getString(R.string.attr_limitinc_bank_statement_perfios), Boolean.TRUE);
                            AnalyticsTracker.trackEvent(getString(R.string.event_limitinc_bank_statement),attributeProperties);
                            MoEHelper.getInstance(getActivity()).setUserAttribute(getString(R.string.attr_limitinc_bank_statement_perfios), true);

                            if (context instanceof ESMenuActivity) {

                                // Arguments for InProcessFragment: a status and two display texts;
                                // the fragment stack is cleared before the new fragment is shown.
                                Bundle bundle = new Bundle();
                                bundle.putString("param1","INPROCESS");
                                bundle.putString("param2","Thank you  for submitting your bank statement");
                                bundle.putString("param3","Our team is reviewing the submitted bank statement. Once completed, we’ll convey your limit to you");


                                ((ESMenuActivity) context).clearFragmentStack();
                                Fragment fragment = new InProcessFragment();
                                fragment.setArguments(bundle);
                                ((ESMenuActivity) context).showFragment(fragment);
                            } else {
                                dialogHelper.showDialog(response.responseData.getDashMessage(), null, false, new DialogCallback(this));
                            }
                        } else {
                            ((ESMenuActivity) context).popFragment();
                        }
                    } else {
                        dialogHelper.showError(response.statusCode, rootView, null);
                        Utility.getInstance(context).reportError(TAG, String.valueOf(response.statusCode), response.detail);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Menu-host path: sends an ONLINE-type document upload request, and the reply reaches
     * onResponse as LIMIT_ENHANCE_DOC_UPLOAD, which hides the progress shown here.
     */
    private void uploadLimitEnhanceDoc() {
        try {
            DocUploadReqModel docUploadReqModel = new DocUploadReqModel();
            docUploadReqModel.setReqType("ONLINE");
            ((ESMenuActivity) context).showProgress(true);
            ApiRequest apiRequest = new ApiRequest(RequestType.LIMIT_ENHANCE_DOC_UPLOAD, docUploadReqModel);
            eventDispatcher.dispatch(apiRequest);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Whenever arguments exist, the nested 'param1' bundle is required; without it the
        // getString calls throw here, outside any try.
        if (getArguments() != null) {
            Bundle param1 = getArguments().getBundle("param1");
            payload = param1.getString("payload");
            signature = param1.getString("signature");
            startTxnUrl = param1.getString("startTxnUrl");
            // getBoolean defaults to false, so a missing isFromMenu selects the KYC journey host.
            isFromMenu = param1.getBoolean("isFromMenu");
            transactionId = param1.getString("transactionId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esperfios, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);

        // The toolbar title, the hidden back arrow and the transaction id go to the host that
        // isFromMenu names; the cast throws if the fragment sits in the other activity type.
        if (!isFromMenu) {
            ((ESRejectBankKYCJourneyActivity) context).setToolbarTitle("Bank A/c verification");
            ((ESRejectBankKYCJourneyActivity) context).getImageViewBack().setVisibility(View.GONE);
            ((ESRejectBankKYCJourneyActivity) context).transactionId = transactionId;
        } else {
            ((ESMenuActivity) context).setToolbarTitle("Bank A/c verification");
            ((ESMenuActivity) context).getBackImageView().setVisibility(View.GONE);
            ((ESMenuActivity) context).transId = transactionId;
        }

        try {
            if (!isFromMenu)
                ((ESRejectBankKYCJourneyActivity) context).showProgress(true);
            else {
                ((ESMenuActivity) context).showProgress(true);
            }
            // JavaScript and DOM storage are on for the hosted page; initial scale 1 with a wide
            // viewport and overview mode fits the page to the screen width.
            mWebView.getSettings().setAppCacheEnabled(false);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.setInitialScale(1);
            mWebView.setWebChromeClient(new ConsoleChromeClient(null));
            // Set before postUrl so the first navigations, including the callback redirect, reach
            // RejectPerfiosWebViewClient.
            mWebView.setWebViewClient(new RejectPerfiosWebViewClient(this));
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setUseWideViewPort(true);
            // Body for a form-encoded POST: payload and auth token are URL-encoded and signature
            // is appended unchanged. For a payload 'a b' the body begins 'payload=a+b&signature='.
            String postData = "payload=" + URLEncoder.encode(payload, "UTF-8") + "&signature=" + signature + "&authorization=" + URLEncoder.encode(FormValidator.getAuthToken(), "UTF-8");
            // Any failure while encoding or posting is caught below and logged, and the progress
            // indicator stays shown.
            mWebView.postUrl(startTxnUrl, postData.getBytes());

        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Static, so it takes the fragment explicitly, and acts only on URLs containing
     * 'extrnlprod/perfios'. Example: a query part 'T1/C9' gives txnId 'T1', and if the stored
     * key_customer_id is 'C9' the fragment is marked verified and the submit or upload starts. A
     * query without '/' leaves txnId empty; a URL without '?' throws on urlParts[1] and is only
     * logged.
     */
    static void handleRedirect(ESRejectPerfiosFragment fragment, String url) {
        try {
            // The Perfios callback URL carries the transaction id and the customer id after the '?'
            if (url.contains("extrnlprod/perfios")) {
                String urlParts[] = url.split("\\?");
                String txnId = "";
                if (urlParts[1].contains("/")) {
                    txnId = urlParts[1].split("/")[0];
                }
                // A plain substring match on the query text; if getString returns null,
                // String.valueOf turns it into the text 'null'.
                if (urlParts[1].contains(String.valueOf(fragment.preferenceStore.getString("key_customer_id")))) {
                    fragment.customerVerified = true;
                    if (!fragment.isFromMenu)
                        fragment.submitPerfiosTransaction(txnId);
                    else {
                        fragment.uploadLimitEnhanceDoc();
                    }
                } else {
                    // A customer id that does not match shows error code 333 and starts no
                    // request.
                    fragment.dialogHelper.showError(333, null, null);
                }
            }

        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the ButterKnife bindings made in onCreateView; mWebView is null after this.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means API replies reach onResponse only
        // while the fragment is started.
        if (eventDispatcher != null) {
            eventDispatcher.register(this);
        }

        // Logs a different click event for each host path.
        if (isFromMenu)
            AnalyticsTracker.trackEvent(getString(R.string.event_limitinc_perfios_stmt_click));
        else
            AnalyticsTracker.trackEvent(getString(R.string.event_suspend_perfios_stmt_click));
    }

    @Override
    public void onStop() {
        super.onStop();

        if (eventDispatcher != null) {
            eventDispatcher.unregister(this);
        }

    }

    /**
     * KYC-journey path: sends the transaction id from the callback as ONLINE_PERFIOS; an empty id
     * from handleRedirect is sent unchanged.
     */
    private void submitPerfiosTransaction(String tranId) {
        try {
            BaseRequest baseRequest = new BaseRequest();
            baseRequest.setTransactionId(tranId);
            ((ESRejectBankKYCJourneyActivity) context).showProgress(true);
            ApiRequest apiRequest = new ApiRequest(RequestType.ONLINE_PERFIOS, baseRequest);
            eventDispatcher.dispatch(apiRequest);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press while the WebView has history; false leaves it to
        // the host.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}
