/*
 * Holds references to the views of business_nature_type_input_layout: a scrollable question area
 * with title, subtitle and error text, a text input with its edit field, an overlay image, a card
 * and a next button. Unlike the bottom sheet bindings, inflate takes the parent and attach flag
 * from the caller. The same layout can therefore be inflated straight into a container or left
 * detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class BusinessNatureTypeInputBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputEditText etRegiType;

  @NonNull
  public final AppCompatImageView imgOverlay;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final NestedScrollView nsvForQuestion;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView errorText;

  /**
   * Parameter names differ from the fields they fill: submitButton goes to btnNext, inputEdit to
   * etRegiType, clearIcon to imgOverlay and scrollView to nsvForQuestion.
   */
  protected BusinessNatureTypeInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton submitButton, ConstraintLayout rootLayout,
      CardView cardView, TextInputEditText inputEdit, AppCompatImageView clearIcon,
      TextInputLayout inputLayout, NestedScrollView scrollView, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = submitButton;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.etRegiType = inputEdit;
    this.imgOverlay = clearIcon;
    this.inputLayout = inputLayout;
    this.nsvForQuestion = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
  }

  @NonNull
  public static BusinessNatureTypeInputBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through unchanged and adds DataBindingUtil's
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessNatureTypeInputBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When root is non-null and attachToRoot is true, LayoutInflater adds the inflated view to
    // root. When root is non-null but attachToRoot is false, root is used only to build the view's
    // layout parameters.
    return ViewDataBinding.<BusinessNatureTypeInputBinding>inflateInternal(inflater, R.layout.business_nature_type_input_layout, root, attachToRoot, component);
  }
}
