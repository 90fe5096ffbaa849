/*
 * Binds the web view screen inflated from R.layout.fragment_web_view: a Lottie animation view
 * stored as loaderView, a toolbar binding and a WebView. The inflate overloads create it with the
 * default or a given binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdetra.android.R;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loaderView;

  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieView, CommonToolbarBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor's lottieView parameter is exposed as loaderView; no field uses the
    // parameter's name.
    this.loaderView = lottieView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, the returned root is left unattached, and root only supplies layout
    // parameters.
    return inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }
}
