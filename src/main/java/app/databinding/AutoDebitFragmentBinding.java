/*
 * Holds typed references to the views of the fragment_auto_debit layout, so callers reach them
 * without findViewById. Callers go through inflate, which forwards to inflateInternal with the
 * default binding component. ViewDataBinding.inflateInternal then inflates the layout and builds
 * the concrete subclass generated by the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class AutoDebitFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDismiss;

  /**
   * loadingView and shimmer are nested binding objects rather than views, so the widgets inside
   * them are reached through their own fields.
   */
  @NonNull
  public final ContentLayoutBinding loadingView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AddressSearchBinding shimmer;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final WebView webView;

  protected AutoDebitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, ContentLayoutBinding contentSection,
      LinearProgressIndicator progressBar, AddressSearchBinding progressSection, ViewPager2 pager,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are stored by position, not by name: backButton becomes ivDismiss and
    // progressSection becomes shimmer. Reordering the parameters would silently swap which view
    // each field holds.
    this.ivDismiss = backButton;
    this.loadingView = contentSection;
    this.progressIndicator = progressBar;
    this.shimmer = progressSection;
    this.viewPager = pager;
    this.webView = webView;
  }

  @NonNull
  public static AutoDebitFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoDebitFragmentBinding inflateInternal(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auto_debit, root, attachToRoot, component);
  }
}
