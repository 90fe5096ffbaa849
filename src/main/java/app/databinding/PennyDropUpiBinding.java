/*
 * Binds the kyc_penny_drop_upi_input_type layout, holding its submit button, four ConstraintLayout
 * sections, four label text views, a divider, two images, a NestedScrollView and further text
 * views. The three-argument inflate adds the default binding component and passes on to the
 * four-argument form, which calls ViewDataBinding.inflateInternal and casts the result. Unlike the
 * other bindings here, the constructor stores each argument under its own parameter name, in
 * declaration order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class PennyDropUpiBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelFour;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Several arguments share a type, such as the four ConstraintLayouts and six MaterialTextViews,
   * so passing them out of order still compiles but binds fields to the wrong views.
   */
  protected PennyDropUpiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
      ConstraintLayout layoutThree, ConstraintLayout layoutFour, View dividerView,
      AppCompatImageView iconImage, ImageView imageView, NestedScrollView scrollView,
      MaterialTextView titleText, MaterialTextView messageText, MaterialTextView labelOne,
      MaterialTextView labelTwo, MaterialTextView labelThree, MaterialTextView labelFour,
      AppCompatTextView hintText) {
    // The superclass is initialised first; each view field is then set once and, being final,
    // cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.hintText = hintText;
  }

  @NonNull
  public static PennyDropUpiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PennyDropUpiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // ClassCastException results if the binding created for this layout id is not a
    // PennyDropUpiBinding; with attachToRoot true the new view is added to root, otherwise root
    // only supplies layout parameters.
    return (PennyDropUpiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.kyc_penny_drop_upi_input_type, root, attachToRoot, component);
  }
}
