/*
 * Binds a screen inflated from R.layout.fragment_cc_trans_domestic. It holds a submit button, two
 * containers, three row layouts and four sets of icon, SwitchCompat and label. The protected
 * constructor stores each argument in its own field and renames only submitButton, which becomes
 * btnSubmit. The inflate overloads create instances with the default or a given binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class TransDomesticBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final ConstraintLayout containerMiddle;

  /**
   * There are three row layouts but four icon, switch and label sets, so rows do not pair
   * one-to-one with the switches.
   */
  @NonNull
  public final ConstraintLayout layoutRow1;

  @NonNull
  public final ConstraintLayout layoutRow2;

  @NonNull
  public final ConstraintLayout layoutRow3;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  /**
   * Nothing in this class ties a switch to its icon or label; the pairing by number exists only in
   * the names.
   */
  @NonNull
  public final SwitchCompat switchOne;

  @NonNull
  public final SwitchCompat switchTwo;

  @NonNull
  public final SwitchCompat switchThree;

  @NonNull
  public final SwitchCompat switchFour;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  /**
   * Arguments of the same type sit in long runs: three ConstraintLayout rows, four icons, four
   * switches and four labels. A swapped pair still compiles but binds the wrong view, so keep the
   * order aligned with the assignments below.
   */
  protected TransDomesticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ConstraintLayout containerTop, ConstraintLayout containerMiddle,
      ConstraintLayout layoutRow1, ConstraintLayout layoutRow2, ConstraintLayout layoutRow3,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      AppCompatImageView iconFour, SwitchCompat switchOne, SwitchCompat switchTwo,
      SwitchCompat switchThree, SwitchCompat switchFour, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = submitButton;
    this.containerTop = containerTop;
    this.containerMiddle = containerMiddle;
    this.layoutRow1 = layoutRow1;
    this.layoutRow2 = layoutRow2;
    this.layoutRow3 = layoutRow3;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.switchFour = switchFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @NonNull
  public static TransDomesticBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransDomesticBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Marked @Deprecated like the other component-taking overloads. With attachToRoot false, root
    // only supplies layout parameters.
    return inflateInternal(inflater, R.layout.fragment_cc_trans_domestic, root, attachToRoot, component);
  }
}
