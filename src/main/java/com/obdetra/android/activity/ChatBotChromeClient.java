/*
 * Hands the chat WebView's file-input requests to ESChatBotActivity.startFileChooser, which
 * receives the picker parameters and the callback the WebView waits on for the chosen file URIs.
 */
package com.obdetra.android.activity;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** The chat page's file inputs open the system picker (ESChatBotActivity.startFileChooser). */
class ChatBotChromeClient extends WebChromeClient {

    private final ESChatBotActivity activity;

    ChatBotChromeClient(ESChatBotActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells WebView the callback will be invoked; false leaves default
        // handling.
        return ESChatBotActivity.startFileChooser(activity, fileChooserParams, filePathCallback);
    }
}
