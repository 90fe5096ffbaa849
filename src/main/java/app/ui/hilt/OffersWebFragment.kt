package app.ui.hilt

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
import app.databinding.OfferBinding
import app.di.PrefManager
import toast.ToastUtils
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.ViewUtils
import app.util.hide
import app.util.show
import com.obdetra.android.R

/**
 * Shows the offers page whose URL is stored under "ofpbul". Navigation to disbursement or
 * dashboard steps back in history instead.
 */
class OffersWebFragment : BaseFragment() {
    private lateinit var binding: OfferBinding;
    private fun setUpWebView() {
        ViewUtils.hideView(binding.cardToolbar.ivToolbarLogo)
        binding.cardToolbar.title = getString(R.string.offers)
        // Applies the toolbar changes immediately rather than on the next frame.
        binding.executePendingBindings()

        binding.webViewOffer.settings.javaScriptEnabled = true
        binding.webViewOffer.settings.domStorageEnabled = true
        binding.webViewOffer.setInitialScale(1)

        // Set a custom WebChromeClient to handle console messages if needed
        binding.webViewOffer.webChromeClient = OffersChromeClient()

        // Set a custom WebViewClient to handle page navigation
        binding.webViewOffer.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Page has finished loading
                try {
                    // The WebView may start hidden. It is shown and the loader hidden once any
                    // page finishes.
                    if (binding.webViewOffer.visibility == View.GONE) {
                        binding.webViewOffer.show()
                    }
                    binding.loaderView.hide()

                    // The loaded URL carries the SSO token, so it is not logged
                    AppLogger.logDebug("page finished loading");
                } catch (e: Exception) {
                    e.printStackTrace()
                    DataLakeLogger.logException(AppContextHolder.context, e);
                }
            }

            override fun onReceivedClientCertRequest(
                view: WebView,
                request: ClientCertRequest
            ) {
                super.onReceivedClientCertRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Intercept URL loading here and handle specific URLs
                if (url.contains("/disbursement") || url.contains("#dashboard")) {
                    binding.webViewOffer.goBack();
                    return true;
                }
                view.loadUrl(url);
                return true; // Load other URLs in this WebView
            }
        }

        // Retrieve WebView settings
        val webSettings: WebSettings = binding.webViewOffer.settings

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
        // With no stored URL nothing is loaded.
        val receivedUrl = PrefManager.getString("ofpbul")

        // Load the URL in the WebView
        receivedUrl?.let {
            // Every "<SSO_TOKEN>" occurrence is replaced. With no value under "ssoatv", the
            // placeholder is removed.
            val modUrl = it.replace("<SSO_TOKEN>", (PrefManager.getString("ssoatv") ?: ""))
            binding.webViewOffer.loadUrl(modUrl)
        }
    }

    private fun setUpObservers() {

    }

    private fun setUpLayout() {
    }

    /**
     * Returns false when the press was used to go back within the page. Returns true only when the
     * WebView has no history, leaving the caller to handle back.
     */
    fun handleBackPress():Boolean  {
        if (binding.webViewOffer.canGoBack()) {
            binding.webViewOffer.goBack()
            return false
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpLayout()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On inflation failure a toast is shown and null is returned. With no view, onViewCreated
        // is not called, so setUpWebView never touches the uninitialized binding.
        return try {
            binding = OfferBinding.inflate(inflater, container, false)
            binding.root
        } catch (e: Exception) {
            ToastUtils.showError(
                AppContextHolder.context,
                "Error while inflating web view please check is there any app update is going on, try again after sometime"
            )
            DataLakeLogger.logException(AppContextHolder.context, e);
            null;
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpWebView()
        setUpObservers()
    }

    private class OffersChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

    }
}
