/*
 * Binds the fragment_bank_statement_journey layout: an avatar image, a progress indicator, a
 * ViewPager2 and two included layouts held as nested bindings. The constructor takes five
 * arguments but fills seven fields. viewPager shares the pager object with journeyPager, and
 * btnClose shares the image with avatarImage, so a listener or adapter set through one name is
 * visible through the other.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class FragmentBankStatementJourneyBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ContentLayoutBinding loadingView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ViewPager2 journeyPager;

  @NonNull
  public final AddressSearchBinding shimmer;

  /** The pager (rvBankStatement) and the dismiss image (ivDismiss) under the names the screen uses. */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ShapeableImageView btnClose;

  /**
   * headerInclude becomes loadingView and footerInclude becomes shimmer. The two have different
   * binding types, so the compiler checks their order, unlike two arguments of the same type.
   */
  protected FragmentBankStatementJourneyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView avatarImage, ContentLayoutBinding headerInclude,
      LinearProgressIndicator progressBar, ViewPager2 journeyPager,
      AddressSearchBinding footerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.loadingView = headerInclude;
    this.progressBar = progressBar;
    this.journeyPager = journeyPager;
    this.shimmer = footerInclude;
    this.viewPager = journeyPager;
    this.btnClose = avatarImage;
  }

  @NonNull
  public static FragmentBankStatementJourneyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The same parent and attach rules as LayoutInflater apply: a null root gives a detached view.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());

  }

  @Deprecated
  @NonNull
  public static FragmentBankStatementJourneyBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object componentOverride) {
    return (FragmentBankStatementJourneyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank_statement_journey, root, attachToRoot, componentOverride);

  }
}
