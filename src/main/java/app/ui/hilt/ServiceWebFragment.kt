/*
 * Hosts a web page whose address comes from the "url" argument, after the stored SSO value is put
 * in place of the <SSO_TOKEN> placeholder. Every navigation is checked for fragment markers that
 * hand control to native screens. Recognised markers start JourneyActivity with journey and
 * welcome-screen extras, or start DashboardActivity, and then finish the host activity. Other
 * addresses load in the same WebView. newInstance packs the argument, onCreateView inflates the
 * binding, and onViewCreated wires the clients and loads the page.
 */
package app.ui.hilt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.context.AppContextHolder
import com.obdetra.android.fragment.BaseFragment
import app.databinding.InstantCashLockedBinding
import app.di.PrefManager
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.R
import com.obdetra.android.ui.main.views.activities.DashboardActivity
import com.obdetra.android.ui.main.views.activities.JourneyActivity

class ServiceWebFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; setUpWebView relies on it already being set.
     */
    lateinit var binding: InstantCashLockedBinding;
    
    companion object {
        /**
         * The "url" key must match the one read in setUpWebView; a fragment built without it shows
         * an empty WebView.
         */
        fun newInstance(url: String) = ServiceWebFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
            }
        }
    }


    private fun setUpWebView() {
        // Any exception here is logged and swallowed, so setup stops partway and the page may not
        // load.
        try {
            binding.toolbar.ivToolbarLogo.setOnClickListener {
                activity?.onBackPressed()
            }
            binding.toolbar.title = getString(R.string.instant_cash);
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.domStorageEnabled = true
            binding.webView.setInitialScale(1)

            // Set a custom WebChromeClient to handle console messages if needed
            binding.webView.webChromeClient = ConsoleChromeClient()

            // Set a custom WebViewClient to handle page navigation
            binding.webView.webViewClient = object : WebViewClient() {
                // Runs after every load, so the WebView keeps no earlier pages: after page A and
                // then page B finish, canGoBack is false.
                override fun onPageFinished(view: WebView, url: String) {
                    // Page has finished loading
                    try {
                        // Clear the back stack
                        view.clearHistory()
                    } catch (e: Exception) {
                        DataLakeLogger.logException(AppContextHolder.context, e)
                        e.printStackTrace()
                    }
                }

                override fun onReceivedClientCertRequest(
                    view: WebView,
                    request: ClientCertRequest
                ) {
                    super.onReceivedClientCertRequest(view, request)
                }


                // Markers are matched with contains, and the first matching check wins. For
                // example, an address ending in "#upload-bank-statement" starts JourneyActivity
                // with COMPLETE_BANK_STATEMENT as both extras and finishes the host.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Intercept URL loading here and handle specific URLs
                    if (url.contains("#complete-personal-details")) {
                        // Each branch puts two string extras on the intent, JOURNEY_TYPE and
                        // WELCOME_SCREEN, and the pair differs per marker.
                        val b = Bundle()
                        b.putString("JOURNEY_TYPE","COMPLETE_PROFILE")
                        b.putString("WELCOME_SCREEN","WS_CONTINUE_PROFILE")
                        val intent = Intent(requireActivity(), JourneyActivity::class.java)
                        intent.putExtras(b)
                        startActivity(intent)
                        // Finishing the host removes it from the back stack, so leaving the new
                        // screen does not return to this page.
                        requireActivity().finish()
                        return false
                    }
                    if (url.contains("#upload-bank-statement")) {
                        val b = Bundle()
                        b.putString("JOURNEY_TYPE","COMPLETE_BANK_STATEMENT")
                        b.putString("WELCOME_SCREEN","COMPLETE_BANK_STATEMENT")
                        val intent = Intent(requireActivity(), JourneyActivity::class.java)
                        intent.putExtras(b)
                        startActivity(intent)
                        requireActivity().finish()

                        return false
                    }
                    // Only one branch of this else-if chain runs, so among these markers and the
                    // dashboard markers the first listed match takes effect.
                    if (url.contains("#upload-itr")) {
                        val b = Bundle()
                        b.putString("JOURNEY_TYPE","COMPLETE_ITR")
                        b.putString("WELCOME_SCREEN","COMPLETE_ITR")
                        val intent = Intent(requireActivity(), JourneyActivity::class.java)
                        intent.putExtras(b)
                        startActivity(intent)
                        requireActivity().finish()
                    }else if (url.contains("#upload-additional-docs")) {
                        val b = Bundle()
                        b.putString("JOURNEY_TYPE","UW_ADDITIONAL_DOCUMENTS")
                        b.putString("WELCOME_SCREEN","PROVIDE_ADDITIONAL_DOCUMENTS")
                        val intent = Intent(requireActivity(), JourneyActivity::class.java)
                        intent.putExtras(b)
                        startActivity(intent)
                        requireActivity().finish()
                    }else if (url.contains("#upload-kyc-docs")) {
                        val b = Bundle()
                        b.putString("JOURNEY_TYPE","COMPLETE_YOUR_KYC")
                        b.putString("WELCOME_SCREEN","COMPLETE_YOUR_KYC")
                        val intent = Intent(requireActivity(), JourneyActivity::class.java)
                        intent.putExtras(b)
                        startActivity(intent)
                        requireActivity().finish()
                    }else if (url.contains("#upload-lo-docs")) {
                        val b = Bundle()
                        b.putString("JOURNEY_TYPE","LO_ADDITIONAL_DOCUMENTS")
                        b.putString("WELCOME_SCREEN","PROVIDE_ADDITIONAL_DOCUMENTS")
                        val intent = Intent(requireActivity(), JourneyActivity::class.java)
                        intent.putExtras(b)
                        startActivity(intent)
                        requireActivity().finish()
                    } else if (url.contains("#dashboard") || url.contains("#dashboard_refresh")) {
                        // The dashboard is started with no extras.
                        val intent = Intent(requireActivity(), DashboardActivity::class.java)
                        startActivity(intent)
                        requireActivity().finish()
                        return false
                    }
                    // Addresses without a known marker are loaded in this same view, and returning
                    // true stops the WebView's default handling.
                    view.loadUrl(url)
                    AppLogger.logDebug("in should override URL is $url");
                    return true; // Load other URLs in this WebView
                }
            }

            // Retrieve WebView settings
            val webSettings: WebSettings = binding.webView.settings

            webSettings.javaScriptEnabled = true;
            // Enable built-in zoom controls
            webSettings.builtInZoomControls = true;

            // Disable the default zoom controls
            webSettings.displayZoomControls = false;

            webSettings.allowContentAccess = true;

            // Enable loading of images from the web
            webSettings.loadsImagesAutomatically = true;

            // Zoom out so the content fits the screen width
            webSettings.loadWithOverviewMode = true;

            // Enable zooming in and out
            webSettings.setSupportZoom(true);

            // Enable wide viewport for content that doesn't fit into the screen
            webSettings.useWideViewPort = true;
            // Null when the argument is missing, and the let block then loads nothing.
            val receivedUrl = arguments?.getString("url")

            // Load the URL in the WebView
            receivedUrl?.let {
                // Every <SSO_TOKEN> occurrence is replaced. For example, "p?t=<SSO_TOKEN>" with a
                // stored value "abc" becomes "p?t=abc", and with no stored value it becomes
                // "p?t=".
                val modUrl = it.replace("<SSO_TOKEN>", (PrefManager.getString("ssoatv") ?: ""))
                binding.webView.loadUrl(modUrl)
            }

        } catch (e: Exception) {
            DataLakeLogger.logException(AppContextHolder.context, e)
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
         // attachToParent is false because the fragment manager adds the returned root to the
         // container.
         binding = InstantCashLockedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here rather than in onCreate because it needs the binding created in onCreateView.
        setUpWebView()

    }

    /**
     * Passes console messages to the default handling unchanged.
     */
    private class ConsoleChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

    }

}
