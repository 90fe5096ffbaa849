/*
 * Opens a third-party page by POSTing form-encoded request data to a target address in a WebView,
 * then reports the outcome back to the app's server. handleRedirect watches navigated URLs and,
 * for the redirect path, submits the query string through the event bus as a NACH_RESPONSE
 * request. onApiResponse handles the answer and tells the host to finish the step. The host
 * activity must implement FragmentHost. The fragment listens on the event bus only between onStart
 * and onStop, and requestSent prevents a second submission.
 */
package com.obdetra.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.ThirdPartyRequest;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.listener.FragmentHost;
import com.obdetra.android.utility.Utility;

import java.net.URLEncoder;

public class ThirdPartyNachFragment extends ESBaseFragment implements ResponseListener {
    static final String TAG = ThirdPartyNachFragment.class.getSimpleName();
    /**
     * Set once a response has been posted to the event bus; handleRedirect checks it so that
     * repeated redirects submit only once. This class never resets it.
     */
    private boolean requestSent;
    /**
     * Set in onAttach only when the host implements FragmentHost; later calls use it without a
     * null check.
     */
    FragmentHost listener;
    private int thirdPartyId;

    @BindView(R.id.web_view)
    WebView mWebView;

    private String requestData;
    private String responseUrl;
    private String targetUrl;
    private String appId;
    private String hash;

    /**
     * The request is sent as THIRD_PARTY_INIT even though its type field is NACH_RESPONSE, so its
     * answer arrives in that case of onApiResponse, which also hides the progress shown here.
     */
    public void submitNachResponse(String response) {
        try {
            ThirdPartyRequest vo = new ThirdPartyRequest();
            vo.setCustomerId(PrefsHelper.getString("key_customer_id"));
            vo.setAppId(PrefsHelper.getValue("key_app_id"));
            vo.setAppVersion(PrefsHelper.getValue("key_app_version_name"));
            vo.setTpId(thirdPartyId);
            vo.setRequestType("NACH_RESPONSE");

            ThirdPartyRequest.nachResponse nachResponse = new ThirdPartyRequest.nachResponse();
            nachResponse.setResponseData(response);
            vo.setNachResponse(nachResponse);

            listener.showProgress(true);
            ApiRequest request = new ApiRequest(RequestType.THIRD_PARTY_INIT, vo);
            eventBus.post(request);
            // Set only after the post succeeds, so if building the request throws, a later
            // redirect can still submit.
            requestSent = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onApiResponse(final ApiResponse response) {
        try {
            switch (response.requestType) {
                case THIRD_PARTY_INIT:
                    listener.showProgress(false);
                    if (response.statusCode == 200) {
                        // Success needs both the HTTP status and the result's own status to be
                        // 200, and isSuccess to be true.
                        if (response.result.getStatusCode() == 200 && response.result.isSuccess()) {
                            listener.onSuccess();
                            listener.finishStep();
                        } else {
                            DialogHelper.get(context).showMessageDialog(response.result.getStatusMessage(), null, false, bundle -> {
                                listener.onSuccess();
                                listener.finishStep();
                            });
                            Utility.getInstance(context).reportError(TAG, response.result.getStatusMessage(), response.errorDetail);
                        }
                    } else {
                        DialogHelper.get(context).showStatusDialog(response.statusCode, rootView, bundle -> {
                            listener.onSuccess();
                            listener.finishStep();
                        });
                        Utility.getInstance(context).reportError(TAG, String.valueOf(response.statusCode), response.errorDetail);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof FragmentHost)
            this.listener = (FragmentHost) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Values are read only when "data" is present. Otherwise the strings stay null, the
            // encoding step in onCreateView throws, the exception is caught, and nothing is
            // posted.
            if (getArguments().containsKey("data")) {
                requestData = getArguments().getString("data");
                responseUrl = getArguments().getString("responseUrl");
                targetUrl = getArguments().getString("targetUrl");
                appId = getArguments().getString("appId");
                thirdPartyId = getArguments().getInt("thirdPartyId");
                hash = getArguments().getString("hash");
                boolean enableBack = getArguments().getBoolean("enableBack");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inInflate, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = (ViewGroup) inInflate.inflate(R.layout.fragment_esperfios, container, false);
        this.context = rootView.getContext();
        this.unbinder = ButterKnife.bind(this, rootView);

        try {
            // Shown before the page is requested; nothing in this fragment hides it on load.
            listener.showProgress(true);
            mWebView.getSettings().setAppCacheEnabled(false);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.setInitialScale(1);
            mWebView.setWebChromeClient(new ConsoleChromeClient());

            NachWebViewClient mWebViewOver = new NachWebViewClient(this);
            mWebView.setWebViewClient(mWebViewOver);

            WebSettings mWebWebSetting = mWebView.getSettings();
            mWebWebSetting.setJavaScriptEnabled(true);

            mWebWebSetting.setBuiltInZoomControls(true);
            mWebWebSetting.setAllowContentAccess(true);
            mWebWebSetting.setEnableSmoothTransition(true);
            mWebWebSetting.setLoadsImagesAutomatically(true);
            mWebWebSetting.setLoadWithOverviewMode(true);
            mWebWebSetting.setSupportZoom(true);
            mWebWebSetting.setUseWideViewPort(true);
            // Each value is URL-encoded, so a space becomes "+". For example, data "a b" gives
            // "data=a+b&response_url=…".
            String params = "data=" + URLEncoder.encode(requestData, "UTF-8") +
                    "&response_url=" + URLEncoder.encode(responseUrl, "UTF-8") +
                    "&app_id=" + URLEncoder.encode(appId, "UTF-8") +
                    "&hash=" + URLEncoder.encode(hash, "UTF-8");
            // postUrl sends the bytes as a form-encoded POST. Encoded values are plain ASCII, so
            // the default charset of getBytes does not change them.
            mWebView.postUrl(targetUrl, params.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so the title is set even when the load setup failed.
        listener.setTitle(getString(R.string.setup_smart_repay));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind(); // Note butterknife binding
    }

    @Override
    public void onStart() {
        // Registered only while started, so API responses arriving after onStop are not delivered
        // to this fragment.
        super.onStart();
        if (eventBus != null)
            eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventBus != null)
            eventBus.unregister(this);
    }

    /**
     * Hands console messages to the default handling and returns its result.
     */
    private static class ConsoleChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * Acts only when the URL contains the redirect path. Example: "…/redirect-path?status=ok&id=7"
     * splits on "?" and submits "status=ok&id=7". With no "?", a status dialog for code 333 is
     * shown and finishStep runs without onSuccess.
     */
    static void handleRedirect(ThirdPartyNachFragment fragment, String url) {
        try {
            if (url.contains("/federal-enach-redirect")) {
                String[] splitResult = url.split("\\?");
                if (splitResult.length > 1) {
                    // If the URL has a second "?", only the text between the first and second is
                    // submitted.
                    String responseData = splitResult[1];
                    responseData = splitResult[1];
                    if (!fragment.requestSent) {
                        fragment.submitNachResponse(responseData);
                    }
                } else {
                    DialogHelper.get(fragment.context).showStatusDialog(333, fragment.rootView, bundle -> {
                        fragment.listener.finishStep();
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
