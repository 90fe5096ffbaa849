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

        fun newInstance(title: String?, url: String?, key: String? = null, type: Int = 1, data: String? = null) =
            WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_URL, url)
                    putString(ARG_KEY, key)
                    putInt(ARG_TYPE, type)
                    putString(ARG_DATA, data)
                }
            }

        @JvmName("newInstanceOfPage")
        fun newInstance(title: String?, url: String?, pageType: Int) = newInstance(title, url, null, pageType)

        @JvmName("newInstanceOfNav")
        fun newInstance(title: String?, url: String?, navId: Int) = newInstance(title, url, null, navId)
    }
}
