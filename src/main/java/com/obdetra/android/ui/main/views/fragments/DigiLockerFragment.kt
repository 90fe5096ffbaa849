/*
 * A WebView screen that either loads a URL directly or POSTs a JSON body and renders the returned
 * HTML, then watches finished page loads for a redirect that carries a "code" or "error" query
 * parameter. newInstance stores the arguments and the callback, and onViewCreated calls
 * setupWebView, which reads the arguments, configures the WebView and installs a client. That
 * client reports the first redirect result through the callback and closes the screen. The
 * resultHandled flag keeps the callback to at most one call per fragment instance.
 */
package com.obdetra.android.ui.main.views.fragments

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import app.context.AppContextHolder
import app.databinding.FragmentAboutUsDetailsBinding
import com.obdetra.android.fragment.BaseFragment
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import app.util.setDebouncedClickListener
import com.obdetra.android.utilities.CommonUtility
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class DigiLockerFragment : BaseFragment() {

    private lateinit var binding: FragmentAboutUsDetailsBinding
    /**
     * Set to true before the callback is called, so any later success or error redirect on this
     * instance is ignored.
     */
    private var resultHandled = false
    /**
     * Assigned only in newInstance; every use is a safe call, so when it is null the result is
     * dropped but the screen still closes.
     */
    private var callback: IDigiLockerCallback? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.titleText.text = arguments?.getString("title")
        binding.webViewAboutUsDetails.let {
            it.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
            it.setInitialScale(1)
            it.webViewClient = object : WebViewClient() {
                // Shared by the code and error branches, and stamped each time a redirect gets
                // past the one-second check; elapsedRealtime is monotonic, so wall-clock changes
                // don't affect the gap.
                private var lastErrorTime: Long = 0
                override fun onPageFinished(view: WebView, url: String) {
                    try {
                        binding.progressIndicator.hide()
                        // A substring match, so the redirect path counts wherever it appears in
                        // the URL.
                        if (url.contains(ApiEndpoint.DIGI_LOCKER_REDIRECT.endPath)) {

                            val params = Uri.parse(url)
                            val queryParams = params.queryParameterNames
                            if (queryParams.contains("code")) {
                                // The non-null assertion relies on the name check above; "code="
                                // with no value gives an empty string, which the length test below
                                // skips.
                                val code = params.getQueryParameter("code")!!
                                if (code.length > 0) {
                                    // ignore repeated redirects within one second
                                    if ((SystemClock.elapsedRealtime() - lastErrorTime) < 1000) return
                                    // For example, a second code redirect 400 ms after the first
                                    // returns early, before resultHandled is even checked.
                                    lastErrorTime = SystemClock.elapsedRealtime()
                                    if (!resultHandled) {
                                        resultHandled = true
                                        callback?.onSuccess(code)
                                        activity?.onBackPressed()
                                    }
                                }
                            } else if (queryParams.contains("error")) {
                                // Returning here, or in the code branch, also skips the
                                // clearHistory step below.
                                if ((SystemClock.elapsedRealtime() - lastErrorTime) < 1000) return
                                lastErrorTime = SystemClock.elapsedRealtime()
                                if (!resultHandled) {
                                    resultHandled = true
                                    // The name check means the value is present, though it may be
                                    // an empty string.
                                    callback?.onError(params.getQueryParameter("error").toString())
                                    activity?.onBackPressed()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // If logging itself throws, it is logged again and the method returns, so
                        // clearHistory is skipped.
                        try {
                            DataLakeLogger.logException(AppContextHolder.context, e)
                            e.printStackTrace()
                        } catch (e: Exception) {
                            DataLakeLogger.logException(AppContextHolder.context, e)
                            e.printStackTrace()
                            return
                        }
                    }
                    try {
                        view.clearHistory()
                    } catch (e: Exception) {
                        DataLakeLogger.logException(AppContextHolder.context, e)
                        e.printStackTrace()
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    // Every navigation is loaded in this same WebView and consumed, so links never
                    // leave the screen.
                    view.loadUrl(url)
                    return true
                }

                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest
                ): WebResourceResponse? {
                    return super.shouldInterceptRequest(view, request)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                }
            }

            // The loader's refresh button reloads the page through CommonUtility.
            setDebouncedClickListener(binding.loaderBinding.btnRefresh) {
                CommonUtility().reloadWebView(binding.webViewAboutUsDetails, binding.loaderBinding)
            }
        }

        // Applied after the client setup; JavaScript is set again, and zoom works by gesture while
        // the on-screen controls stay hidden.
        binding.webViewAboutUsDetails.settings.apply {
            javaScriptEnabled = true
            //enable scaling and zooming webview
            builtInZoomControls = true
            displayZoomControls = false
            allowContentAccess = true
            loadsImagesAutomatically = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            useWideViewPort = true

        }

        // url_type 1 loads the URL with a plain GET; any other value, including a missing one,
        // takes the POST path.
        if (arguments?.getInt("url_type") == 1) {
            arguments?.let {
                val url = it.getString("url")
                if (url != null) {
                    binding.webViewAboutUsDetails.loadUrl(url)
                    binding.progressIndicator.show()
                }
            }
        } else {
            // The body nests the parsed data under the given key, for example key "agreement" with
            // data {"a":1} gives {"agreement":{"a":1}}.
            val data = JSONObject()
            data.put(arguments?.getString("key"), JSONObject(arguments?.getString("data")))
            AppLogger
                .logDebug("@@ Agreement click wrap agreement", data.toString())
            postAndLoadHtml(arguments?.getString("url"), data.toString(), binding.webViewAboutUsDetails)
        }
    }

    private fun setupBackButton() {
        setDebouncedClickListener(binding.imgBack) {
            activity?.onBackPressed()
        }
    }

    /**
     * A null url returns before any network call; exceptions from building the request, such as a
     * malformed URL, are caught and only printed.
     */
    fun postAndLoadHtml(url: String?, body: String?, webView: WebView) {
        try {
            val request = url?.let {
                Request.Builder()
                    .url(it)
                    .addHeader("Content-Type", "application/json")
                    .post(RequestBody.create(null, body.orEmpty()))
                    .build()
            }
            // A new client is created per call, and the request runs asynchronously off the main
            // thread.
            OkHttpClient().newCall(request ?: return).enqueue(DigiLockerResponseCallback(webView, url))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * OkHttp calls these methods on a background thread, so each WebView access is posted to the
     * UI thread.
     */
    class DigiLockerResponseCallback(private val webView: WebView, private val baseUrl: String?) :
        Callback {
        override fun onResponse(call: Call, response: Response) {
            // The whole body is read into memory as a string, and it is rendered whatever the
            // response status.
            val data = response.body!!.string()
            webView.post {
                loadHtml(webView, baseUrl, data)
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            webView.post {
                Toast.makeText(webView.context, "Unable to load page. Please try again.", Toast.LENGTH_LONG).show()
            }
        }

        private fun loadHtml(webView: WebView, baseUrl: String?, data: String) {
            webView.clearCache(true)
            // The request URL becomes the base URL, so relative links in the returned HTML resolve
            // against it.
            webView.loadDataWithBaseURL(baseUrl, data, "text/html", "utf-8", null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment reuses the about-us details layout for its title, back button, progress
        // indicator and WebView.
        binding = FragmentAboutUsDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView has set binding, since setupWebView uses it.
        setupWebView()
        setupBackButton()
    }

    interface IDigiLockerCallback {
        fun onSuccess(code: String)
        fun onError(error: String)
    }

    companion object {
        /**
         * urlType 1 means load url directly; otherwise key and data form the POST body, and data
         * must parse as a JSON object.
         */
        fun newInstance(
            title: String?,
            url: String,
            key: String? = null,
            urlType: Int,
            data: String? = null,
            iDigiLockerCallback: IDigiLockerCallback
        ) =
            DigiLockerFragment().apply {
                this.callback = iDigiLockerCallback
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("url", url)
                    putInt("url_type", urlType)
                    putString("key", key)
                    putString("data", data)
                }
            }
    }
}
