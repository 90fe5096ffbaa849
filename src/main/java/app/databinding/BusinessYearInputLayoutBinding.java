/*
 * Holds references to the views of the business-year input screen: a date card with an input field
 * and overlay icon, a year NumberPicker, title texts and a select button inside a scroll view. The
 * constructor maps its generic parameter names onto the screen's field names. Both inflate methods
 * let the caller choose the parent and whether to attach the view to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class BusinessYearInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSelectDate;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDateInput;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final AppCompatImageView imgOverlay;

  @NonNull
  public final TextInputLayout inputLayoutDate;

  @NonNull
  public final NestedScrollView nsvForQuestion;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * A framework NumberPicker; this binding sets neither its range nor its current value.
   */
  @NonNull
  public final NumberPicker yearPicker;

  /**
   * Several parameters are renamed on storage: submitButton becomes btnSelectDate, cardView
   * becomes cvDateInput, icon becomes imgOverlay, inputLayout becomes inputLayoutDate and
   * scrollView becomes nsvForQuestion.
   */
  protected BusinessYearInputLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton submitButton, ConstraintLayout rootView,
      CardView cardView, TextInputEditText input, AppCompatImageView icon,
      TextInputLayout inputLayout, NestedScrollView scrollView, MaterialTextView titleText,
      MaterialTextView subtitleText, NumberPicker yearPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectDate = submitButton;
    this.rootView = rootView;
    this.cvDateInput = cardView;
    this.input = input;
    this.imgOverlay = icon;
    this.inputLayoutDate = inputLayout;
    this.nsvForQuestion = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.yearPicker = yearPicker;
  }

  @NonNull
  public static BusinessYearInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessYearInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with root null no layout
    // parameters from a parent are applied.
    return (BusinessYearInputLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.obdetra.android.R.layout.business_year_input_layout, root, attachToRoot, component);
  }
}
