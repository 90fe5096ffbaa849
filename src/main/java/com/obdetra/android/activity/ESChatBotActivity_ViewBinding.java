/*
 * Sets the activity's WebView field from the layout and clears it again. The constructor fails
 * when the view is missing. unbind may run only once: a second call throws because target is then
 * null.
 */
package com.obdetra.android.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESChatBotActivity_ViewBinding implements Unbinder {
    private ESChatBotActivity target;

    public ESChatBotActivity_ViewBinding(ESChatBotActivity activity, View source) {
        this.target = activity;
        activity.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        ESChatBotActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.mWebView = null;
    }
}
