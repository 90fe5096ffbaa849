/*
 * Holds references to the views of the fragment_about_us_details layout: a card, a title, a back
 * image, a circular progress indicator, a WebView, and the binding of a nested loader layout.
 * inflate builds the binding through ViewDataBinding using the caller's parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class FragmentAboutUsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  /**
   * Typed as LottieButtonBinding rather than as a View, so the nested layout is reached as a
   * binding object of its own.
   */
  @NonNull
  public final LottieButtonBinding loaderBinding;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WebView webViewAboutUsDetails;

  /**
   * closeIcon fills imgBack and webView fills webViewAboutUsDetails; the other arguments keep
   * their names.
   */
  protected FragmentAboutUsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, LottieButtonBinding loaderBinding, AppCompatImageView closeIcon,
      CircularProgressIndicator progressIndicator, AppCompatTextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.loaderBinding = loaderBinding;
    this.imgBack = closeIcon;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.webViewAboutUsDetails = webView;
  }

  @NonNull
  public static FragmentAboutUsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Follows the same inflation path as the three-argument form, with the component chosen by the
    // caller.
    return ViewDataBinding.<FragmentAboutUsDetailsBinding>inflateInternal(inflater, R.layout.fragment_about_us_details, root, attachToRoot, component);
  }
}
