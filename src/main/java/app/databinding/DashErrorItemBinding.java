/*
 * Gives typed access to the views of the dashboard error item layout, including an included layout
 * exposed as its own nested binding in toolbarInclude. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_dash_error, which creates the concrete
 * subclass that calls the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class DashErrorItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAction;

  @NonNull
  public final MaterialCardView errorCard;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final CheckoutSummaryBinding toolbarInclude;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final View dividerView;

  /**
   * Arguments map to fields by position. The first text view, named messageText here, becomes
   * btnAction, and the rest keep their names; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected DashErrorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView messageText, MaterialCardView errorCard, AppCompatImageView errorIcon,
      CheckoutSummaryBinding toolbarInclude, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView actionText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = messageText;
    this.errorCard = errorCard;
    this.errorIcon = errorIcon;
    this.toolbarInclude = toolbarInclude;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static DashErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need only the inflater, the parent and
    // the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated view is added to root; the generic call types the
    // result as this binding.
    return ViewDataBinding.<DashErrorItemBinding>inflateInternal(inflater, R.layout.item_dash_error, root, attachToRoot, component);
  }
}
