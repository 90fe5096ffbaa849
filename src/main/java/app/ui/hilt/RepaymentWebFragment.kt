/*
 * Opens a payment gateway page in a WebView by POSTing the payment query built by the shared view
 * model to pgRequestUrl. It then watches finished page loads for the gateway's response page. When
 * that page loads, it sets orderLoading and, three seconds later, asks the view model to check the
 * transaction status using the journey argument. The bank argument from newInstance is copied into
 * the view model in onCreate. Because onCreate runs before onCreateView, billDeskBank is already
 * set when the query is built.
 */
package app.ui.hilt

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import com.obdetra.android.fragment.BaseFragment
import app.databinding.WebViewBinding
import app.util.pgRequestUrl
import app.util.hide
import app.util.setDebouncedClickListener
import com.obdetra.android.R
import com.obdetra.android.viewmodels.RepaymentCustomerLevelViewModel

class RepaymentWebFragment : BaseFragment() {

    private lateinit var binding: WebViewBinding

    private val viewModel: RepaymentCustomerLevelViewModel by activityViewModels()

    /**
     * If there is no "bank" argument, billDeskBank keeps whatever value the shared view model
     * already held.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("bank")?.let {
            viewModel.billDeskBank = it
        }
    }
    private fun setupWebView(){

        binding.toolbar.setTitle(getString(R.string.title_repay))

        val webSettings = binding.webView.settings

        // JavaScript and DOM storage are enabled so that the gateway's pages can run inside the
        // WebView.
        webSettings.javaScriptEnabled = true
        webSettings.allowContentAccess = true
        webSettings.setSupportZoom(true)
        webSettings.loadsImagesAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.setUseWideViewPort(true)
        webSettings.displayZoomControls = false
        webSettings.setLoadWithOverviewMode(true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT

        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true after loadUrl keeps every navigation inside this same WebView instead
            // of handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            // The loader is hidden after every page finishes, not only after the first one.
            override fun onPageFinished(view: WebView, url: String) {
                hide(binding.loaderView)
                binding.let {
                    // Gateway response page reached: mark loading and submit the payment after a short delay
                    if(url.contains("obdetra/pgResponse")){
                        viewModel.orderLoading.value = true
                        // The delayed call runs on the main thread and reads the journey argument
                        // at the moment it fires.
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewModel.checkTransactionStatus(
                                arguments?.getString("JOURNEY"),
                                "BILLDESK",
                                endPath = "Netbanking"
                            )
                        }, 3000)
                    }
                }
                // Clearing history after each page leaves the WebView with no back stack, so back
                // presses go to the activity.
                view.clearHistory()
            }

            override fun onReceivedError(
                view: WebView, request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Any reported load error also hides the loader, so the spinner does not stay up.
                hide(binding.loaderView)
            }

            // The override only calls super, which by default cancels the client certificate
            // request.
            override fun onReceivedClientCertRequest(
                view: WebView,
                request: ClientCertRequest
            ) {
                super.onReceivedClientCertRequest(view, request)
            }
        }

        // The query string is encoded as UTF-8 and sent as the POST body.
        binding.webView.postUrl(
            pgRequestUrl,
            viewModel.buildPaymentQuery().toByteArray(Charsets.UTF_8)
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewBinding.inflate(inflater, container, false)

        // Both setup calls use binding, so they must come after inflate.
        setupWebView()
        setupToolbar()

        return binding.root
    }

    private fun setupToolbar(){
        with(binding){
            toolbar.ivToolbarLogo.setDebouncedClickListener {
                activity?.onBackPressed()
            }
        }
    }

    companion object {
        /**
         * The journey may be null; it is stored as given and passed on as null to
         * checkTransactionStatus.
         */
        fun newInstance(bank: String, journey: String?) = RepaymentWebFragment().apply {
            arguments = Bundle().apply {
                putString("bank", bank)
                putString("JOURNEY", journey)
            }
        }
    }
}
