/*
 * Shows a web page inside the app and turns certain URL fragments from that page into app
 * navigation. setupViews reads the page address, title and mode from the intent extras and sets up
 * the toolbar. It then installs a WebViewClient and loads the page. The client watches both
 * finished pages and link clicks for markers such as "#dashboard" or "#/endgame", and either opens
 * another activity or closes this one. The intent's JOURNEY_TYPE extra decides, both there and in
 * onBackPressed, whether leaving goes to DashboardActivity or just finishes.
 */
package com.obdetra.android.ui.main.views.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.context.AppContextHolder
import com.obdetra.android.activity.BaseActivity
import com.obdetra.android.R
import com.obdetra.android.utilities.CommonUtility
import app.databinding.WebViewActivityBinding
import app.di.PrefManager
import toast.ToastUtils
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.hide as gone
import utils.openReferralData
import app.util.setDebouncedClickListener
import utils.shareReferNow
import app.util.show as visible

/**
 * Hosts the in-app browser. The binding must be inflated in onCreate before setupViews or
 * onBackPressed touch the views.
 */
class WebViewActivity : BaseActivity() {

    lateinit var binding: WebViewActivityBinding

    private fun onViewReady() {
    }

    private fun setupViews() {
        // If the "web_url" extra is missing, a fixed default page is loaded instead.
        val url = if (intent.hasExtra("web_url")) intent.getStringExtra("web_url")
        else "https://portal.example/blogs?src=mobile"
        val urlFor = if (intent.hasExtra("URL_FOR")) intent.getStringExtra("URL_FOR")
        else ""
        val activityTitle =
            if (intent.hasExtra("activity_title")) intent.getStringExtra("activity_title")
            else ""

        // A missing title extra becomes "", so the toolbar is hidden whenever no title is passed.
        if (activityTitle.equals("")) {
            binding.headerInclude.cardToolbar.gone()
        }

        // In "GAME" mode the toolbar is always hidden and imageView is shown as the only back
        // control, whatever the title.
        if(urlFor.equals("GAME")) {
            binding.headerInclude.cardToolbar.gone()
            binding.imageView.visible()
        } else {
            binding.imageView.gone()
        }

        binding.headerInclude.ivToolbarLogo.setDebouncedClickListener { onBackPressed() }
        binding.imageView.setDebouncedClickListener { onBackPressed() }
        binding.headerInclude.title = activityTitle
        binding.executePendingBindings()
        // Both callbacks below test for "#dashboard_refresh" before "#dashboard". The shorter
        // marker is a substring of the longer one, so reversing the order would stop the refresh
        // branch from ever being reached.
        binding.webView.webViewClient = object : WebViewClient() {
            private var lastClickTime: Long = 0
            // This runs for pages loaded directly, including the first one, which
            // shouldOverrideUrlLoading does not see. Unlike that method, the "#dashboard" branch
            // here does not check "refresh=1".
            override fun onPageFinished(view: WebView, url: String) {
                AppLogger.logDebug("onPageFinished url received $url")
                binding.progressIndicator.hide()
                if (url.contains("#dashboard_refresh")) {
                    startActivity(Intent(this@WebViewActivity, DashboardActivity::class.java))
                    finish()
                } else if (url.contains("#dashboard") || url.contains("#unlockOffers")) {
                    if (intent.hasExtra("JOURNEY_TYPE")) {
                        if (intent.extras?.getString("JOURNEY_TYPE") == "JOURNEY_DEEP_LINK") {
                            val intent = Intent(
                                this@WebViewActivity,
                                DashboardActivity::class.java
                            )
                            startActivity(intent)
                            finish()
                        } else finish()
                    } else {
                        finish()
                    }
                } else if(url.contains("#/endgame")) {
                    // Reports the end of a game to the activity that started this one for a
                    // result, by sending RESULT_OK with GAME_ENDED = true.
                    val returnIntent = Intent()
                    returnIntent.putExtra("GAME_ENDED", true)
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                AppLogger.logDebug("url $url")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                AppLogger.logDebug("inside web view load error ${error?.errorCode}")
                AppLogger.logDebug("inside web view load error ${error?.description}")
                super.onReceivedError(view, request, error)
            }

            // Returning true means this method has handled the URL itself. Any URL that matches no
            // marker is still loaded by hand into the same WebView at the end, so navigation never
            // leaves the app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                AppLogger.logDebug("shouldOverrideUrlLoading url received $url")
                if (url.contains("#dashboard_refresh")) {
                    startActivity(Intent(this@WebViewActivity, DashboardActivity::class.java))
                    finish()
                    return true
                } else if (url.contains("#dashboard") || url.contains("#unlockOffers")) {
                    // "refresh=1" in the URL forces the dashboard route even when no JOURNEY_TYPE
                    // extra was passed.
                    if (intent.hasExtra("JOURNEY_TYPE") || url.contains("refresh=1")) {
                        if (intent.extras?.getString("JOURNEY_TYPE") == "JOURNEY_DEEP_LINK" || url.contains(
                                "refresh=1"
                            )
                        ) {
                            val intent = Intent(
                                this@WebViewActivity,
                                DashboardActivity::class.java
                            )
                            startActivity(intent)
                            finish()
                        } else finish()
                    } else {
                        finish()
                    }
                    return true
                } else if (url.contains("#complete-personal-details")) {
                    // Ignores a repeat hit within 1000 ms of the last one. For example, clicks at
                    // 5000 ms and 5600 ms give 600 < 1000, so only the first opens
                    // JourneyActivity.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return true
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    PrefManager.putBoolean("isdgt", true)
                    val bundle = Bundle()
                    bundle.putString("JOURNEY_TYPE", "COMPLETE_PROFILE_CIR")
                    val intent = Intent(this@WebViewActivity, JourneyActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                    return false
                } else if (url.contains("#/ReferNEarn")) {
                    // Reads this activity's intent explicitly, so the referral data comes from the
                    // extras this screen was started with.
                    val referLink = this@WebViewActivity.intent.getStringExtra("refer_data")
                    if (referLink != null) {
                        openReferralData(this@WebViewActivity, referLink)
                    }
                    return true
                }else if (url.contains("/#ReferNowViaCir")) {
                    shareReferNow(
                        this@WebViewActivity,
                        shareText = AppContextHolder.context().getString(R.string.share_referer_text_cir),
                        includeImage = true,
                        includeLink = true,
                        imageRes = R.drawable.img_refer_share_cir
                    )
                    return true
                }

                view.loadUrl(url)
                AppLogger.logDebug("in should override URL is $url")
                return true
            }
        }
        // The footer refresh button hands both the WebView and the footer binding to
        // CommonUtility, which does the reload.
        binding.footerInclude.btnRefresh.setDebouncedClickListener {
            CommonUtility().reloadWebView(binding.webView,binding.footerInclude)
        }
        // Configure web view settings
        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.builtInZoomControls = true
            settings.allowContentAccess = true
            settings.displayZoomControls = false
            // DOM storage is turned on only when the caller passes "ds" = true. It defaults to
            // off.
            settings.domStorageEnabled = intent.getBooleanExtra("ds", false)
            settings.loadsImagesAutomatically = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(true)
            settings.useWideViewPort = true
        }
        // Load the URL
        url?.let {
            // The progress indicator shown here is hidden again in onPageFinished.
            binding.progressIndicator.show()
            binding.webView.loadUrl(url)
        }
    }

    override fun onBackPressed() {
        // The isInitialized check covers the case where inflation failed in onCreate. Web history
        // is used up before the activity is left.
        if (::binding.isInitialized && binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            if (intent.hasExtra("JOURNEY_TYPE")) {
                // For deep-link and ACCOUNT_READY_CIR journeys, back opens DashboardActivity
                // instead of returning to whatever is underneath.
                if (intent.extras?.getString("JOURNEY_TYPE") == "JOURNEY_DEEP_LINK" ||
                    intent.extras?.getString("JOURNEY_TYPE") == "ACCOUNT_READY_CIR"
                ) {
                    val intent =
                        Intent(
                            this,
                            DashboardActivity::class.java
                        )
                    startActivity(intent)
                    finish()
                } else super.onBackPressed()
            } else super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception while inflating or setting up the views is caught. The user gets a toast,
        // the error is logged, and the activity stays open without crashing.
        try {
            binding = WebViewActivityBinding.inflate(layoutInflater)
            val view = binding.root
            setContentView(view)
            setupViews()
            onViewReady()
        } catch (e: Exception) {
            ToastUtils.showToast(
                AppContextHolder.context(),
                "Error while inflating web view please check is there any app update is going on, try again after sometime"
            )
            DataLakeLogger.logException(AppContextHolder.context(), e)
        }
    }
}
