package com.obdetra.android.ui.main.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obdetra.android.fragment.BaseFragment

/** The document screens of the loan and checkout flows open the same web page viewer. */
typealias DocumentViewerDialog = WebViewFragment

/**
 * Shows one web page or agreement document in the container it is placed in. The title, the
 * document key, the page type and the document data travel in the arguments.
 */
class WebViewFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            arguments?.getString(ARG_URL)?.let { loadUrl(it) }
        }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_URL = "url"
        private const val ARG_KEY = "key"
        private const val ARG_TYPE = "type"
        private const val ARG_DATA = "data"

        /** The page type is given as type, pageType or navId, whichever name the caller uses. */
        fun newInstance(
            title: String?,
            url: String?,
            key: String? = null,
            type: Int = 1,
            data: String? = null,
            pageType: Int = type,
            navId: Int = pageType
        ) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_URL, url)
                putString(ARG_KEY, key)
                putInt(ARG_TYPE, navId)
                putString(ARG_DATA, data)
            }
        }
    }
}
