/*
 * Wraps the layout_webview layout, whose only referenced view is a WebView, for inflation with or
 * without attaching it to a parent. There are no binding variables; the caller configures and
 * loads the webView field directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class LayoutWebviewBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    protected LayoutWebviewBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final WebView webView) {
        super(bindingComponent, root, localFieldCount);
        // The WebView reference is fixed here and cannot be replaced later, because the field is
        // final.
        this.webView = webView;
    }

    @NonNull
    public static LayoutWebviewBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        // Delegates with DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutWebviewBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for layout_webview is not a
        // LayoutWebviewBinding.
        return (LayoutWebviewBinding) inflateInternal(inflater, R.layout.layout_webview, root, attachToRoot,
                bindingComponent);
    }
}
