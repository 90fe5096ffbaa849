/*
 * Binds the activity_web_view layout: a WebView, a circular progress indicator, an image view, and
 * two included layouts. The included layouts are exposed as their own binding objects,
 * headerInclude and footerInclude, so their inner views are reached through those objects' fields.
 * Both inflate methods inflate without a parent. The short one adds the default binding component
 * and delegates to the deprecated one, which calls inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class WebViewActivityBinding extends ViewDataBinding {

    /**
     * A nested binding for the included toolbar layout, not a view; its views are reached through
     * its own fields.
     */
    @NonNull
    public final app.databinding.CommonToolbarBinding headerInclude;
    /**
     * A nested binding for the included button layout, used in the same way as headerInclude.
     */
    @NonNull
    public final app.databinding.LottieButtonBinding footerInclude;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
    @NonNull
    public final android.webkit.WebView webView;

    protected WebViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.CommonToolbarBinding headerInclude
        , app.databinding.LottieButtonBinding footerInclude
        , com.google.android.material.imageview.ShapeableImageView imageView
        , com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.imageView = imageView;
        this.progressIndicator = progressIndicator;
        this.webView = webView;
    }

    @NonNull
    @Deprecated
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
        // A null parent with attach false leaves the root unattached, so the caller is responsible
        // for placing it, for example as an activity's content.
        return inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
    }

    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }



}
