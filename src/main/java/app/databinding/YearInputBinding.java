/*
 * Holds typed references to the views of the year input layout, so callers reach them as fields
 * instead of looking each one up. A subclass passes the view instances through the protected
 * constructor, while the static inflate methods build the layout through the data binding runtime
 * and return the finished binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class YearInputBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSelectDate;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvDateInput;

  @NonNull
  public final TextInputEditText inputEdit;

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

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final NumberPicker yearPicker;

  /**
   * Each parameter is stored in the final field of the same position, so the fields never change
   * after construction; imageClear becomes imgOverlay and button becomes btnSelectDate.
   */
  protected YearInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout container, CardView cardView,
      TextInputEditText inputEdit, AppCompatImageView imageClear, TextInputLayout inputLayout,
      NestedScrollView scrollView, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView hintText, NumberPicker yearPicker) {
    // Java requires the base constructor call first, so the root view and local field count reach
    // ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectDate = button;
    this.container = container;
    this.cvDateInput = cardView;
    this.inputEdit = inputEdit;
    this.imgOverlay = imageClear;
    this.inputLayoutDate = inputLayout;
    this.nsvForQuestion = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.yearPicker = yearPicker;
  }

  @NonNull
  public static YearInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so this gives the same result as calling
    // inflateWithComponent with that component; with a null root, attachToRoot has no effect.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static YearInputBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates year_input_layout and returns its binding typed as YearInputBinding; when
    // attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<YearInputBinding>inflateInternal(inflater, R.layout.year_input_layout, root, attachToRoot, component);
  }
}
