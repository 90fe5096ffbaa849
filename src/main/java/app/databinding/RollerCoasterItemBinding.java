/*
 * Holds typed references to the item_roller_coaster layout and inflates that layout through data
 * binding. Several fields are aliases because the constructor stores one view under two names:
 * ivCoin and leadIcon are the same object, and so are ivCart and firstIcon. The two text arguments
 * are stored under names that differ from their parameters.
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

public abstract class RollerCoasterItemBinding extends ViewDataBinding {
  /** The view with id ivCoin, under the name the screens use. */
  @NonNull
  public final AppCompatImageView ivCoin;

  /** The view with id ivCart, under the name the screens use. */
  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatTextView ctaNextAction;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView leadIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatTextView tvCoinNumbers;

  protected RollerCoasterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView bodyText, AppCompatImageView firstIcon,
      AppCompatImageView leadIcon, AppCompatImageView secondIcon,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // ivCoin receives the leadIcon argument, so it is the same view object as leadIcon, and
    // setting an image through either name changes that one view.
    this.ivCoin = leadIcon;
    // In the same way, ivCart shares the firstIcon view.
    this.ivCart = firstIcon;
    // titleText is stored as tvCoinNumbers, and further down bodyText is stored as ctaNextAction;
    // neither text field uses its parameter's name.
    this.tvCoinNumbers = titleText;
    this.leadIcon = leadIcon;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.ctaNextAction = bodyText;
  }

  @NonNull
  public static RollerCoasterItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RollerCoasterItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast throws ClassCastException unless the binding created for item_roller_coaster is
    // this class or a subclass of it.
    return (RollerCoasterItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_roller_coaster, root, attachToRoot, component);
  }
}
