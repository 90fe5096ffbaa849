/*
 * Binds the marketing screen inflated from R.layout.fragment_cc_lcm_marketing_screen. The screen
 * has a swipe button, next and skip buttons, a toolbar binding, a content layout and a ViewPager2
 * pager. The constructor maps its generic parameter names onto screen-specific field names, and
 * swipeButton and btnConfirm hold one and the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdetra.android.R;
import com.obdetra.android.ui.main.views.custom.SwipeToRightButton;
import com.google.android.material.button.MaterialButton;

public abstract class LcmMarketingScreenBinding extends ViewDataBinding {
  @NonNull
  public final SwipeToRightButton swipeButton;

  /** The same swipe button, under the name the marketing screen confirms with. */
  @NonNull
  public final SwipeToRightButton btnConfirm;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSkip;

  /**
   * Typed as CommonToolbarBinding, another binding class, rather than as a View.
   */
  @NonNull
  public final CommonToolbarBinding cardToolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewPager2 pager;

  protected LcmMarketingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeToRightButton swipeButton, MaterialButton primaryButton, MaterialButton secondaryButton,
      CommonToolbarBinding toolbar, ConstraintLayout contentLayout, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeButton = swipeButton;
    // Same instance as swipeButton, so state changed through either name is shared.
    this.btnConfirm = swipeButton;
    // primaryButton becomes btnNext and secondaryButton becomes btnSkip; swapping these two
    // arguments at construction would swap the buttons.
    this.btnNext = primaryButton;
    this.btnSkip = secondaryButton;
    this.cardToolbar = toolbar;
    this.contentLayout = contentLayout;
    this.pager = pager;
  }

  @NonNull
  public static LcmMarketingScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LcmMarketingScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, the root comes back unattached for the caller to return or attach,
    // for example from a fragment's view creation.
    return inflateInternal(inflater, R.layout.fragment_cc_lcm_marketing_screen, root, attachToRoot, component);
  }
}
