/*
 * Holds typed references to the views of the fragment_setup_pin layout, including four edit
 * fields, a confirm text view, a back image and error and help text views. An instance comes from
 * the static inflate methods, which use the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentSetupPinBinding extends ViewDataBinding {
  /**
   * A text view despite its prefix, filled from the titleText parameter.
   */
  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText edFirst;

  @NonNull
  public final AppCompatEditText edFourth;

  @NonNull
  public final AppCompatEditText edSecond;

  @NonNull
  public final AppCompatEditText edThird;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView helpText;

  @NonNull
  public final View divider;

  /**
   * Reached only from a subclass, since the class is abstract.
   */
  protected FragmentSetupPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, MaterialCardView card, ConstraintLayout container,
      AppCompatEditText firstPinEdit, AppCompatEditText secondPinEdit,
      AppCompatEditText thirdPinEdit, AppCompatEditText fourthPinEdit, Guideline guideline,
      AppCompatImageView icon, AppCompatTextView subtitleText, AppCompatTextView errorText,
      AppCompatTextView helpText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = titleText;
    this.card = card;
    this.container = container;
    // The edit fields are not filled in parameter order: secondPinEdit goes to edFourth,
    // thirdPinEdit to edSecond and fourthPinEdit to edThird. A subclass passing views must follow
    // this mapping.
    this.edFirst = firstPinEdit;
    this.edFourth = secondPinEdit;
    this.edSecond = thirdPinEdit;
    this.edThird = fourthPinEdit;
    this.guideline = guideline;
    // The back image field is set from the icon parameter.
    this.imgBack = icon;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.helpText = helpText;
    this.divider = divider;
  }

  @NonNull
  public static FragmentSetupPinBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetupPinBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates fragment_setup_pin and returns the concrete binding mapped to it,
    // passing the component through.
    return ViewDataBinding.<FragmentSetupPinBinding>inflateInternal(inflater, R.layout.fragment_setup_pin, root, attachToRoot, component);
  }
}
