/*
 * Ties the chat page's load progress to ESChatBotActivity.showProgress: shown when a page starts
 * loading, hidden when it finishes.
 */
package com.obdetra.android.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the progress dialog while a chat page loads. */
class ChatBotWebViewClient extends WebViewClient {

    private final ESChatBotActivity activity;

    ChatBotWebViewClient(ESChatBotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Runs for each main-frame navigation, so every new page shows the progress again.
        activity.showProgress(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.showProgress(false);
    }
}
