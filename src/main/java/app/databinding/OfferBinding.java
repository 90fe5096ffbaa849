/*
 * Holds the views of the offer screen: a nested toolbar binding, a loading animation view and a
 * WebView. inflate builds fragment_offer and returns the binding. No variables are bound here, so
 * screens work on the fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;

public abstract class OfferBinding extends ViewDataBinding {
    @NonNull
    public final app.databinding.CommonToolbarBinding toolbar;

  /** The same view as toolbar, under the name the screens use. */
  @NonNull
  public final app.databinding.CommonToolbarBinding cardToolbar;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loaderView;
    @NonNull
    public final android.webkit.WebView webViewOffer;

    /**
     * Arguments are matched by position: animationView becomes loaderView and webView becomes
     * webViewOffer, while toolbar is stored in both toolbar and cardToolbar.
     */
    protected OfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.CommonToolbarBinding toolbar
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.webkit.WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.cardToolbar = toolbar;
        this.loaderView = animationView;
        this.webViewOffer = webView;
    }

    @NonNull
    public static OfferBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the component taken from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OfferBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // When attachToRoot is true, the inflated view is also added to root, and the component is
        // passed through to the new binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_offer,
            root, attachToRoot, component);
    }
}
