/*
 * Shows a terms page in a WebView and reports acceptance back through the fragment result API.
 * onCreateView inflates the binding, or shows a toast, logs the exception and returns null if
 * inflation throws. onViewCreated then configures the WebView and loads AppUrls.TNC_URL behind a
 * progress indicator. It also wires two buttons: agree logs an event, sets the "policy" result and
 * pops the back stack, while close only pops the stack. Links containing one particular host leave
 * the WebView and open in a custom tab, throttled to one per second.
 */
package app.ui.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.context.AppContextHolder
import com.obdetra.android.fragment.BaseFragment
import app.databinding.CcTncWebViewBinding
import app.util.AppLogger
import app.util.AppUrls
import app.util.DataLakeLogger
import app.util.setOnSafeClickListener
import com.obdetra.android.utilities.CommonUtility
import toast.ToastUtils

class TncWebFragment : BaseFragment() {
    private lateinit var binding: CcTncWebViewBinding

    private fun setupWebView() {
        binding.webView.apply {
            webViewClient = object : WebViewClient() {
                // Held per client instance, so the throttle spans every navigation in this
                // WebView. Only accepted navigations update it.
                private var lastNavigationTime: Long = 0

                override fun onPageFinished(view: WebView, url: String) {
                    AppLogger.logDebug("onPageFinished url received $url")
                    // Hides the indicator after every finished page, including later ones, while
                    // it is shown only once before the first load.
                    binding.progressIndicator.hide()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    AppLogger.logDebug("url $url")
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    AppLogger.logDebug("inside web view load error ${error?.errorCode}")
                    AppLogger.logDebug("inside web view load error ${error?.description}")
                    super.onReceivedError(view, request, error)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String,
                ): Boolean {
                    // This is a substring test on the whole URL, so the host text also matches if
                    // it appears in a path or query.
                    if (url.contains("www.axisbank.com")) {
                        val currentTime = SystemClock.elapsedRealtime()
                        // For example, taps at 5000 ms and 5600 ms differ by 600, which is under
                        // 1000, so the second is swallowed. Returning true also stops the WebView
                        // from loading it. A third tap at 6100 ms is 1100 after the last accepted
                        // one, so it opens.
                        if (currentTime - lastNavigationTime < 1000) { // 1 second throttle
                            return true
                        }
                        lastNavigationTime = currentTime

                        CommonUtility().openUrlInCustomTab(requireActivity(), url)

                        return true
                    }
                    // Any other URL goes to the default handling, which lets the WebView load it
                    // itself.
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }

            this.settings.apply {
                javaScriptEnabled = true
                builtInZoomControls = true
                allowContentAccess = true
                displayZoomControls = false
                loadsImagesAutomatically = true
                // Wide viewport plus overview mode fit the page width to the screen. Pinch zoom is
                // on while the on-screen zoom buttons stay hidden.
                loadWithOverviewMode = true
                setSupportZoom(true)
                useWideViewPort = true
            }
        }
        binding.progressIndicator.show()
        binding.webView.loadUrl(AppUrls.TNC_URL)
        binding.btnAgree.setOnSafeClickListener {
            DataLakeLogger.logEvent(AppContextHolder.appContext, "CREDIT_CARD", "AGREEMENT_TNC_CTA_CLICKED")
            // The listener registered under "policy" reads isAccept as 200. The result is set
            // before popping so it is waiting when the caller returns.
            setFragmentResult("policy", bundleOf("isAccept" to 200))
            activity?.supportFragmentManager?.popBackStack()
        }
        binding.imgClose.setOnSafeClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // When this returns null, the framework skips onViewCreated, so setupWebView never touches
        // the uninitialized binding.
        return try {
            binding = CcTncWebViewBinding.inflate(inflater, container, false)
            binding.root
        } catch (ex: Exception) {
            ToastUtils.showToast(
                AppContextHolder.context,
                "Error while inflating web view please check is there any app update is going on, try again after sometime"
            )
            DataLakeLogger.logException(
                AppContextHolder.context,
                ex,
                "CREDIT_CARD"
            )
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }
}
