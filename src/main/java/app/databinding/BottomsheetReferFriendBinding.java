/*
 * Binds the bottomsheert_refer_friend layout, whose root ConstraintLayout holds a content
 * ConstraintLayout, a share button, five image views, four labels and three dividers. The static
 * inflate path creates the views detached from any parent and returns them already bound to the
 * fields. Callers then set icons, text and the share click handler directly on those fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class BottomsheetReferFriendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The five icons and four labels are told apart only by the number in their field names, and
   * nothing in this class pairs an icon with a label.
   */
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  /**
   * Fifteen views follow the three base arguments and are matched by position. Many of them share
   * a type, so swapping two arguments of the same type would compile and put the wrong view behind
   * a field.
   */
  protected BottomsheetReferFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, MaterialButton shareButton, ConstraintLayout contentLayout,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      AppCompatImageView iconFour, AppCompatImageView iconFive, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour,
      View dividerOne, View dividerTwo, View dividerThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.shareButton = shareButton;
    this.contentLayout = contentLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
  }

  @NonNull
  public static BottomsheetReferFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());

  }

  @Deprecated
  @NonNull
  public static BottomsheetReferFriendBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      Object componentOverride) {
    // The layout resource is named bottomsheert_refer_friend, which is spelled differently from
    // this class name, so a search for one will not find the other.
    return (BottomsheetReferFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheert_refer_friend, null, false, componentOverride);

  }
}
