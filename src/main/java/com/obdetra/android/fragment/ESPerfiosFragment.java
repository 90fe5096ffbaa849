/*
 * Runs a bank statement check inside a WebView. It posts a signed payload to a start URL, and when
 * a watched redirect URL reports success it sends the transaction to the server and then either
 * finishes or steps back. Arguments from newInstance are read in onCreate, and the page is posted
 * in onCreateView. handlePerfiosUrl turns a matching URL into an ONLINE_PERFIOS request on the
 * event bus, and onJourneyResponse handles the reply. The host is cast to ESMenuActivity when
 * editProfile is set and to ESBankKYCJourneyActivity otherwise.
 */
package com.obdetra.android.fragment;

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
import com.obdetra.android.activity.ESBankKYCJourneyActivity;
import com.obdetra.android.activity.ESMenuActivity;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.bean.requestmodels.JourneyRequest;
import com.obdetra.android.listener.KycFlowListener;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.JourneyType;

import java.net.URLEncoder;

public class ESPerfiosFragment extends ESBaseFragment implements ResponseListener, KycFlowListener.BackHandler {
  static final String TAG = ESPerfiosFragment.class.getSimpleName();
  private String payload;
  private String signature;
  private String transactionUrl;
  @BindView(R.id.web_view) WebView mWebView;
  /**
   * Set in onCreateView for BANK_UPDATE_STATEMENT_JOURNEY. It decides which activity type context
   * is cast to for progress, navigation and the toolbar.
   */
  boolean editProfile = false;
  /**
   * Numeric JourneyType taken from argument param2. It stays 0 when no arguments were given.
   */
  private int journeyType;
  boolean perfiosCompleted = false;
  private String transactionId;

  /**
   * Acts only on URLs containing extrnlprod/perfios. The second ?-separated piece is checked: the
   * text before its first slash becomes txnId, and success means the piece contains the stored
   * customer id. Example: a piece T7/55/ok with customer id 55 gives txnId T7 and posts a request,
   * while a piece without 55 shows error 333. A URL without ? makes strings[1] throw, and the
   * catch logs it.
   */
  static void handlePerfiosUrl(final ESPerfiosFragment esPerfiosFragment, String url) {
    try {
      if (url.contains("extrnlprod/perfios")) {
        String[] strings = url.split("\\?");
        // Stays empty when the piece has no slash, and is then sent as the transaction id.
        String txnId = "";
        if (strings[1].contains("/")) {
          txnId = strings[1].split("/")[0];
        }
        if (strings[1].contains(String.valueOf(esPerfiosFragment.prefManager.getValue("key_customer_id")))) {
          // sucess data recieved
          esPerfiosFragment.perfiosCompleted = true;
          JourneyRequest journeyRequest = new JourneyRequest();
          journeyRequest.setTransactionId(txnId);
          // Re-do and re-underwrite journeys are flagged REDO; other journeys send no journey
          // type.
          if (esPerfiosFragment.journeyType == JourneyType.BANK_STATEMENT_RE_DO_JOURNEY.getNumericType() ||
              esPerfiosFragment.journeyType == JourneyType.BANK_STATEMENT_RE_UW_JOURNEY.getNumericType()) {
            journeyRequest.setJourneyType("REDO");
          }
          if (esPerfiosFragment.editProfile) {
            journeyRequest.setEditProfile(true);
            ((ESMenuActivity) esPerfiosFragment.context).showProgress(true);
          } else {
            ((ESBankKYCJourneyActivity) esPerfiosFragment.context).showProgress(true);
          }
          ApiRequest apiRequest = new ApiRequest(RequestType.ONLINE_PERFIOS, journeyRequest);
          esPerfiosFragment.eventBus.post(apiRequest);
        } else {
          esPerfiosFragment.dialogHelper.handleError(333, null);
        }
      }
    } catch (Exception e) {
      ErrorLogger.logException(e, ESPerfiosFragment.TAG);
      e.printStackTrace();
    }
  }


  public ESPerfiosFragment() {
    // Required empty public constructor
  }


  /**
   * The caller's bundle goes under param1 and the journey type under param2. onCreate expects the
   * inner bundle to hold payload, signature, startTxnUrl and transactionId.
   */
  public static ESPerfiosFragment newInstance(Bundle bundle, int journeyType) {
    ESPerfiosFragment fragment = new ESPerfiosFragment();
    Bundle args = new Bundle();
    args.putBundle("param1", bundle);
    args.putInt("param2", journeyType);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onJourneyResponse(ApiResponse event) {
    try {
      // Only the online Perfios reply is handled.
      if (event.requestType == RequestType.ONLINE_PERFIOS) {
        // Hides the progress that handlePerfiosUrl showed on the same host type.
        if (editProfile) {
          ((ESMenuActivity) context).showProgress(false);
        } else {
          ((ESBankKYCJourneyActivity) context).showProgress(false);
        }
        switch (event.statusCode) {
          case 200:
            // With the Perfios flag off, the user is sent back: the menu host pops this fragment
            // and the KYC host returns to its first screen. With the flag on, the statement is
            // accepted and the activity finishes.
            if (!event.data.getPerfiosVo().isPerfiosFlag()) {
              if (this.editProfile) {
                ((ESMenuActivity) context).popFragment();
              } else {
                ((ESBankKYCJourneyActivity) ESPerfiosFragment.this.context).showInitialFragment();
              }
            } else {
              if (journeyType == JourneyType.BANK_STATEMENT_RE_DO_JOURNEY.getNumericType() ||
                  journeyType == JourneyType.BANK_STATEMENT_RE_UW_JOURNEY.getNumericType()) {
                AnalyticsTracker.getInstance(ObdeTraApplication.getInstance())
                    .trackEvent(context.getString(R.string.event_redo_bank_st_submit));
              }
              // mark rule here as completed
              if (journeyType == JourneyType.BANK_STATEMENT_JOURNEY.getNumericType() ||
                  journeyType == JourneyType.REJECT_BANK_STATEMENT_JOURNEY.getNumericType()) {
                // Both flags are stored only for the new-application and rejected bank statement
                // journeys.
                localPrefs.putBoolean(getString(R.string.new_app_bank_statement), true);
                localPrefs.putBoolean(getString(R.string.new_rule_new_app_bank_statement), true);
              }
              com.moengage.core.Properties attributes = new com.moengage.core.Properties();
              attributes.addAttribute(getString(R.string.attr_bank_statement_perfios), true);
              analyticsTracker.trackEventWithProperties(getString(R.string.event_bank_statement), attributes);
              getActivity().finish();
            }
            break;
          default:
            // Any status other than 200 goes to the shared error handler with the root view.
            dialogHelper.handleError(event.statusCode, rootView);
        }
      }
    } catch (Exception e) {
      // A reply without data or Perfios details throws above and is only logged. The progress is
      // already hidden at that point.
      ErrorLogger.logException(e, TAG);
      e.printStackTrace();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With no arguments every string stays null and journeyType stays 0. When arguments exist, the
    // param1 bundle must be present.
    if (getArguments() != null) {
      Bundle bundle = getArguments().getBundle("param1");
      payload = bundle.getString("payload");
      signature = bundle.getString("signature");
      transactionUrl = bundle.getString("startTxnUrl");
      transactionId = bundle.getString("transactionId");
      journeyType = getArguments().getInt("param2");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    rootView = (ViewGroup) inflater.inflate(R.layout.fragment_esperfios, container, false);
    context = rootView.getContext();
    unbinder = ButterKnife.bind(this, rootView);
    try {
      if (journeyType == JourneyType.BANK_UPDATE_STATEMENT_JOURNEY.getNumericType()) {
        editProfile = true;
      }
      if (editProfile) {
        ((ESMenuActivity) context).showProgress(true);
      } else {
        ((ESBankKYCJourneyActivity) context).showProgress(true);
      }
      // JavaScript and DOM storage are enabled for the external page, and the app cache is
      // disabled.
      mWebView.getSettings().setAppCacheEnabled(false);
      mWebView.getSettings().setJavaScriptEnabled(true);
      mWebView.getSettings().setDomStorageEnabled(true);
      // Scale 1 together with wide viewport and overview mode fits the page to the screen width.
      mWebView.setInitialScale(1);
      mWebView.setWebChromeClient(new WebConsoleClient());
      mWebView.setWebViewClient(new PerfiosWebViewClient(this));
      final WebSettings settings = mWebView.getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setBuiltInZoomControls(true);
      settings.setAllowContentAccess(true);
      settings.setLoadsImagesAutomatically(true);
      settings.setLoadWithOverviewMode(true);
      settings.setSupportZoom(true);
      settings.setUseWideViewPort(true);
      // Payload and authorization are URL-encoded while signature is appended as is. postUrl sends
      // the result as the POST body to startTxnUrl.
      String body = "payload=" + URLEncoder.encode(payload, "UTF-8") + "&signature=" + signature +
          "&authorization=" + URLEncoder.encode(formValidator.getAuthorization(), "UTF-8");
      mWebView.postUrl(transactionUrl, body.getBytes());
    } catch (Exception e) {
      // Setup or encoding failures are only logged, and the toolbar setup below still runs.
      ErrorLogger.logException(e, TAG);
      e.printStackTrace();
    }
    // Hides the host's back image and stores transactionId on the host; the field is named
    // differently on each host type.
    if (editProfile) {
      ((ESMenuActivity) context).setToolbarTitle("Bank A/c verification");
      ((ESMenuActivity) context).getBackImageView().setVisibility(View.GONE);
      ((ESMenuActivity) context).transId = transactionId;
    } else {
      ((ESBankKYCJourneyActivity) context).setToolbarTitle("Bank A/c verification");
      ((ESBankKYCJourneyActivity) context).getBackImageView().setVisibility(View.GONE);
      ((ESBankKYCJourneyActivity) context).transactionId = transactionId;
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public void onStart() {
    super.onStart();
    // Paired with onStop, so the fragment is subscribed to the bus only while started.
    if (eventBus != null) {
      eventBus.register(this);
    }
    analyticsTracker.trackEvent(getString(R.string.event_perfios_stmt_click));
  }

  @Override public void onStop() {
    super.onStop();
    if (eventBus != null) {
      eventBus.unregister(this);
    }
  }

  @Override public boolean onBackPressed() {
    // Returns true when the WebView could step back in its own history, so the host skips its own
    // back handling; false leaves the back press to the host.
    if (mWebView.canGoBack()) {
      mWebView.goBack();
      return true;
    }
    return false;
  }

  private static class WebConsoleClient extends WebChromeClient {
    @Override public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
      return super.onConsoleMessage(consoleMessage);
    }
  }
}
