/*
 * Abstract data-binding base for the dashboard refer-to-earn item, holding public references to
 * its card, button, images, texts, group, barrier and shimmer views. Instances come from the
 * inflate methods, which inflate R.layout.item_dash_refer_to_earn through ViewDataBinding and
 * return the binding generated for that layout. The constructor is for that generated subclass,
 * which passes in the views it found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemDashReferToEarnBinding extends ViewDataBinding {
  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public androidx.appcompat.widget.AppCompatTextView txtReferAmount;

  /** The view with id shimmer_container, under the name the screens use. */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnReferNow;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Group groupReferEarn;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView circlesImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView amountText;

  protected ItemDashReferToEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialButton button, MaterialCardView card, Group group,
      AppCompatImageView logoImage, AppCompatImageView circlesImage,
      ShimmerFrameLayout shimmerLayout, AppCompatTextView titleText,
      AppCompatTextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    // shimmerContainer and shimmerLayout are both set from the one shimmerLayout argument, so they
    // name the same view and a change through either affects it.
    this.shimmerContainer = shimmerLayout;
    this.barrier = barrier;
    this.btnReferNow = button;
    this.card = card;
    this.groupReferEarn = group;
    this.logoImage = logoImage;
    this.circlesImage = circlesImage;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.amountText = amountText;
  }

  /**
   * Uses the default binding component from DataBindingUtil; root may be null, and attachToRoot
   * says whether the inflated view is added to it.
   */
  @NonNull
  public static ItemDashReferToEarnBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDashReferToEarnBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic and returns the binding typed by this return, so this overload
    // relies on the layout's generated binding being a subclass of this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_dash_refer_to_earn, root, attachToRoot, component);
  }
}
