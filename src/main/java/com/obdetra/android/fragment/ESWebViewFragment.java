/*
 * Shows one web page in a WebView, picked by an integer page type passed in the fragment
 * arguments. onCreate copies the arguments into fields. onCreateView binds the views, sets up the
 * toolbar, progress dialog and WebView settings, then branches on the type. Depending on the type
 * it loads a fixed address, an address with a customer id and token query appended, or (for the
 * opt-out type) POSTs a JSON amount through OkHttp, whose reply ResponseCallback hands to
 * LoadDataRunnable for display. Back presses step back through the WebView history before the host
 * handles them.
 */
package com.obdetra.android.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.listener.KycFlowListener;
import com.obdetra.android.salarycard.view.activities.ESSalaryCardActivity;
import com.obdetra.android.utility.ErrorLogger;

import dmax.dialog.SpotsDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Implements the back-handler interface so the host can offer back presses to the WebView first;
 * see handleBackPress.
 */
public class ESWebViewFragment extends ESBaseFragment implements KycFlowListener.BackHandler {
    static final String TAG = ESWebViewFragment.class.getSimpleName();
    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.toolbar_home)
    Toolbar mToolBar;

    private AlertDialog progressDialog;

    @BindView(R.id.blankViewOverWebView)
    View blankViewOverWebView;

    private boolean showToolbar;
    /**
     * Compared against WebPageType.getNumericType() in onCreateView; stays 0 when no arguments
     * were set, which matches no type, so nothing loads.
     */
    int pageType;

    /**
     * Only read by the DYNAMIC_TILE_URL branch, where it decides whether the customer id and token
     * query is appended to url.
     */
    private boolean appendAuthQuery;
    /**
     * Only read by the MORATORIUM_OPT_OUT_URL branch, which sends it as the JSON "amount" field.
     */
    private int amount;

    /**
     * Sets only param1 and param2, so onCreate reads url as null, appendAuthQuery as false and
     * amount as 0; suited to page types that load a fixed address.
     */
    public static ESWebViewFragment newInstance(int number, boolean param2) {
        ESWebViewFragment fragment = new ESWebViewFragment();
        Bundle args = new Bundle();
        args.putInt("param1", number);
        args.putBoolean("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Full form for types that need a caller-supplied address (DYNAMIC_TILE_URL,
     * MORATORIUM_OPT_OUT_URL); keys param1 to param5 must match what onCreate reads.
     */
    public static ESWebViewFragment newInstance(int number, boolean param2, String url, boolean appendAuthQuery, int amount) {
        ESWebViewFragment fragment = new ESWebViewFragment();
        Bundle args = new Bundle();
        args.putInt("param1", number);
        args.putBoolean("param2", param2);
        args.putString("param3", url);
        args.putBoolean("param4", appendAuthQuery);
        args.putInt("param5", amount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends json as an asynchronous POST to url; the reply is rendered into webview later on the
     * UI thread by ResponseCallback and LoadDataRunnable. Only errors while building the request
     * are caught here, while network failures reach ResponseCallback.onFailure.
     */
    protected void postJsonToView(String url, String json, final WebView webview) {
        try {

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.addHeader("Content-Type", "application/json");
            // With a null media type, OkHttp encodes the string as UTF-8 and the body adds no
            // content type of its own, so the Content-Type header set above is the one sent.
            requestBuilder.method("POST", RequestBody.create((MediaType) null, json));
            Request request = requestBuilder.build();

            OkHttpClient client = new OkHttpClient();

            // enqueue returns at once and runs the call on OkHttp's worker thread; url is passed
            // along so the HTML can later use it as its base URL.
            client.newCall(request).enqueue(new ResponseCallback(this, webview, url));
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Filled from param3 in onCreate; the OFFER_PAGE branch replaces it and the DYNAMIC_TILE_URL
     * branch may extend it with a query before loading.
     */
    String url;

    /**
     * Needs mToolBar to be bound, so it only works from onCreateView onward; it also sets the
     * title when the toolbar is hidden.
     */
    public void setToolbarTitle(String title) {
        TextView mTitle = (TextView) mToolBar.findViewById(R.id.text_view_toolbar_title);
        mTitle.setText(title);
    }

    /**
     * Does nothing until onCreateView creates progressDialog. The dialog is made non-cancelable,
     * so back or outside taps cannot dismiss it.
     */
    public void showProgress(boolean shouldShow) {
        if (progressDialog != null) {
            progressDialog.setCancelable(false);

            if (shouldShow)
                progressDialog.show();
            else
                progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageType = getArguments().getInt("param1");
            // For SALARY_CARD_DISPUTE_FAQ, param2 means "opened from a help CTA" rather than "show
            // toolbar", so showToolbar stays false and the toolbar is hidden.
            if (pageType != WebPageType.SALARY_CARD_DISPUTE_FAQ.getNumericType()) {
                showToolbar = getArguments().getBoolean("param2");
            }
            // Missing keys yield null, false and 0, which is what the two-argument newInstance
            // leaves behind.
            url = getArguments().getString("param3");
            appendAuthQuery = getArguments().getBoolean("param4");
            amount = getArguments().getInt("param5");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        this.rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esweb_view, container, false);
        this.context = rootView.getContext();
        this.unbinder = ButterKnife.bind(this, rootView);

        // If the activity is not an AppCompatActivity the cast throws, the exception is logged,
        // and WebView setup below still runs.
        try {
            if (!showToolbar) {
                mToolBar.setVisibility(View.GONE);
            } else {
                ((AppCompatActivity) getActivity()).setSupportActionBar(mToolBar);
                TextView mTitle = (TextView) mToolBar.findViewById(R.id.text_view_toolbar_title);
                // Default title; most page branches below overwrite it through setToolbarTitle.
                mTitle.setText(R.string.bank_statement_screen_title);
                mToolBar.findViewById(R.id.image_view_help).setVisibility(View.GONE);
                mToolBar.findViewById(R.id.image_view_back).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }

        try {
            // Created before the page branches because most of them call showProgress(true), which
            // ignores a null dialog.
            progressDialog = new SpotsDialog(context, R.style.SpotsDialogStyle);

            mWebView.getSettings().setAppCacheEnabled(false);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            // Starts fully zoomed out, so together with the wide viewport and overview mode set
            // below the page first fits the screen width.
            mWebView.setInitialScale(1);
            mWebView.getSettings().setDisplayZoomControls(false);
            // Replaces the default browser user agent with the app name, so servers see that
            // string on every request from this view.
            mWebView.getSettings().setUserAgentString(getString(R.string.app_name));
            // The client is given the fragment so it can reach it during page events.
            ESWebViewClient mWebViewOver = new ESWebViewClient(this);
            mWebView.setWebViewClient(mWebViewOver);
            WebSettings mWebWebSetting = mWebView.getSettings();
            mWebWebSetting.setJavaScriptEnabled(true);

            mWebWebSetting.setBuiltInZoomControls(true);
            mWebWebSetting.setAllowContentAccess(true);
            mWebWebSetting.setLoadsImagesAutomatically(true);
            mWebWebSetting.setLoadWithOverviewMode(true);
            mWebWebSetting.setSupportZoom(true);
            mWebWebSetting.setUseWideViewPort(true);

            // First matching type wins. A type that matches none of these branches leaves the
            // WebView empty.
            if (pageType == WebPageType.TNC_PAGE.getNumericType()) {

                showProgress(true);
                setToolbarTitle(context.getResources().getString(R.string.tnc_screen_title));
                mWebView.loadUrl("https://dms.lenderdocs.example/terms");

            } else if (pageType == WebPageType.FAQ_PAGE.getNumericType()) {

                showProgress(true);
                setToolbarTitle(context.getResources().getString(R.string.faq_screen_title));
                mWebView.loadUrl("https://dms.lenderdocs.example/faq");

            } else if (pageType == WebPageType.FAQ_PAGE_SALARY_CARD.getNumericType()) {

                showProgress(true);
                setToolbarTitle(context.getResources().getString(R.string.faq_screen_title));
                mWebView.loadUrl("https://portal.paycredit.example/card-faq");

            } else if (pageType == WebPageType.FAIR_PRACTICES_PAGE.getNumericType()) {

                showProgress(true);
                setToolbarTitle(context.getResources().getString(R.string.fair_practices_screen_title));
                mWebView.loadUrl("https://dms.lenderdocs.example/faircode");
            } else if (pageType == WebPageType.LENDING_PARTNERS.getNumericType()) {
                showProgress(true);
                setToolbarTitle(context.getResources().getString(R.string.lending_partners));
                mWebView.loadUrl("https://www.paycredit.example/our-lending-partners");

            } else if (pageType == WebPageType.PRIVACY_PAGE.getNumericType()) {

                showProgress(true);
                setToolbarTitle(context.getResources().getString(R.string.privacy_policy_screen_title));
                mWebView.loadUrl("https://dms.lenderdocs.example/policy");

            } else if (pageType == WebPageType.OFFER_PAGE.getNumericType()) {

                // Example: customer id 42 and token abc give the query "?custId=42&token=abc".
                // Unlike the fixed pages, this branch and the next two do not call
                // showProgress(true).
                String customerId = PrefsHelper.getString("key_customer_id");
                String token = AmountFormatter.getToken();
                String queryStr = "?custId=" + customerId + "&token=" + token;
                url = "https://portal.paycredit.example/mobile-redirect-offers" + queryStr;
                mWebView.loadUrl(url);

            } else if (pageType == WebPageType.DYNAMIC_TILE_URL.getNumericType()) {

                // The query starts with "?", so the caller's url should carry no query of its own.
                // For example, ".../tile" becomes ".../tile?custId=42&token=abc".
                if (appendAuthQuery) {
                    String customerId = PrefsHelper.getString("key_customer_id");
                    String token = AmountFormatter.getToken();
                    String queryStr = "?custId=" + customerId + "&token=" + token;
                    url = url + queryStr;
                    mWebView.loadUrl(url);
                } else {
                    mWebView.loadUrl(url);
                }

            } else if (pageType == WebPageType.MORATORIUM_OPT_OUT_URL.getNumericType()) {
                // Example: amount 500 gives the body {"amount":500}. If put throws JSONException,
                // it is caught below and nothing is posted.
                JSONObject requestParams = new JSONObject();
                requestParams.put("amount", amount);

                postJsonToView(url, requestParams.toString(), mWebView);
            } else if (pageType == WebPageType.BLOG_PAGE.getNumericType()) {

                showProgress(true);
                mWebView.loadUrl("https://www.paycredit.example/blogs/?src=mobile");

            } else if (pageType == WebPageType.REFER_EARN.getNumericType()) {

                showProgress(true);
                mWebView.loadUrl("https://moratoriumweb.paycredit.example/refer-earn-v3");

            } else if (pageType == WebPageType.SALARY_CARD_DISPUTE_FAQ.getNumericType()) {

                showProgress(true);
                ((ESSalaryCardActivity) context).setTitle(context.getResources().getString(R.string.help_screen_title));
                // param2 is reread here because onCreate did not store it for this type. It
                // becomes the text "true" or "false" in the query. The local url shadows the
                // field, which stays unchanged.
                boolean isFromCTA = getArguments().getBoolean("param2");
                String url = "https://moratoriumweb.paycredit.example/faq-dispute-card?helpCTA=" + isFromCTA;
                mWebView.loadUrl(url);

            }
        } catch (Exception e) {
            // Any setup failure is only logged; the inflated view is still returned so the
            // fragment shows, possibly with an empty WebView.
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the fragment's views must not be used after this.
        unbinder.unbind(); // Note butterknife binding
    }

    @Override
    public boolean handleBackPress() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pages are matched by numeric code, not by ordinal. REFER_EARN (12) is declared before
     * SALARY_CARD_DISPUTE_FAQ (11), so the declaration order and the codes differ.
     */
    public enum WebPageType {
        TNC_PAGE(1), FAQ_PAGE(2), PRIVACY_PAGE(3), FAIR_PRACTICES_PAGE(4),
        OFFER_PAGE(5), FAQ_PAGE_SALARY_CARD(6), DYNAMIC_TILE_URL(7),
        MORATORIUM_OPT_OUT_URL(8), LENDING_PARTNERS(9), BLOG_PAGE(10),
        REFER_EARN(12), SALARY_CARD_DISPUTE_FAQ(11);

        private int type;

        WebPageType(int type) {
            this.type = type;
        }

        public int getNumericType() {
            return type;
        }

        /**
         * Enum constants are shared process-wide, so changing a code here changes every later
         * comparison in onCreate and onCreateView.
         */
        public void setNumericType(int val) {
            type = val;
        }


    }
}
