/*
 * Binds a terms-and-conditions dialog that shows a WebView, a circular progress indicator, a close
 * icon and an agree button inside a container. inflate adds the default binding component and
 * delegates to inflateWithComponent, which inflates the dialog layout against the given parent and
 * casts the result to this type. Nothing here loads a page or shows or hides the indicator.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class CcTncWebViewBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MaterialButton btnAgree;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final WebView webView;

    /**
     * Arguments land by position: closeButton is stored as btnAgree and backIcon as imgClose.
     * Callers must keep that order even though the parameter names point the other way.
     */
    protected CcTncWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout container, MaterialButton closeButton,
                                  AppCompatImageView backIcon,
                                  CircularProgressIndicator progressIndicator, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.btnAgree = closeButton;
        this.imgClose = backIcon;
        this.progressIndicator = progressIndicator;
        this.webView = webView;
    }

    @NonNull
    public static CcTncWebViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CcTncWebViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           ViewGroup parent, boolean attachToParent,
                                                           Object component) {
        // The cast is to this abstract type. The object actually returned is whatever binding
        // class data binding maps to the dialog layout.
        return (CcTncWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cc_tnc_webview, parent, attachToParent, component);
    }
}
