/*
 * Holds final references to the views of the fragment_limit_enhance_pending layout and inflates
 * that layout as this type. The inflate methods go through ViewDataBinding.inflateInternal. The
 * resulting subclass passes the views to the protected constructor, which assigns them by position
 * rather than by name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class LimitEnhancePendingBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnOkay;

  @NonNull
  public final MaterialCardView primaryCard;

  @NonNull
  public final MaterialCardView secondaryCard;

  /**
   * Filled from the iconImage argument; no parameter is named imgBack.
   */
  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * imageOne and imageTwo are typed as plain ImageView, unlike imgBack, so callers see only the
   * ImageView API on them.
   */
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * Order matters here. closeButton becomes btnOkay and iconImage becomes imgBack. The three
   * MaterialCardView arguments, or the eight AppCompatTextView arguments, could be swapped among
   * themselves without a compile error.
   */
  protected LimitEnhancePendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton closeButton, MaterialCardView primaryCard, MaterialCardView secondaryCard,
      AppCompatImageView iconImage, ImageView imageOne, ImageView imageTwo,
      MaterialCardView infoCard, NestedScrollView scrollContainer, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView bodyText, AppCompatTextView amountText,
      AppCompatTextView labelText, AppCompatTextView statusText, AppCompatTextView dateText,
      AppCompatTextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = closeButton;
    this.primaryCard = primaryCard;
    this.secondaryCard = secondaryCard;
    this.imgBack = iconImage;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.infoCard = infoCard;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.amountText = amountText;
    this.labelText = labelText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.noteText = noteText;
  }

  @NonNull
  public static LimitEnhancePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LimitEnhancePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding created for fragment_limit_enhance_pending extends this
    // class. root gives layout parameters and becomes the parent only when attachToRoot is true.
    return (LimitEnhancePendingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_limit_enhance_pending, root, attachToRoot, component);
  }
}
