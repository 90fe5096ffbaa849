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

/**
 * Views of the auto-debit fragment. contentSection and progressSection are bindings of included
 * layouts, not views, so nested views are reached through their fields.
 */
public abstract class AutoDebitFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ContentLayoutBinding contentSection;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Of type AddressSearchBinding. Its views are reached through that binding's fields, not through
   * this class.
   */
  @NonNull
  public final AddressSearchBinding progressSection;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final WebView webView;

  protected AutoDebitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, ContentLayoutBinding contentSection,
      LinearProgressIndicator progressBar, AddressSearchBinding progressSection, ViewPager2 pager,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentSection = contentSection;
    this.progressBar = progressBar;
    this.progressSection = progressSection;
    this.pager = pager;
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
