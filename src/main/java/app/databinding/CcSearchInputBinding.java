/*
 * Holds references to the views of cc_search_input_layout: a title, subtitle and error text inside
 * a scroll view, a text input layout with its edit field, an overlay image, a card and a confirm
 * button. Its fields and inflate entry points mirror those of BusinessNatureTypeInputBinding in
 * this package. They differ only in the layout id and in two field names, btnConfirm and
 * etHomeAddress.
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

public abstract class CcSearchInputBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputEditText etHomeAddress;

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
   * submitButton fills btnConfirm, inputEdit fills etHomeAddress, clearIcon fills imgOverlay and
   * scrollView fills nsvForQuestion. The argument order, not the parameter names, decides which
   * view each field holds.
   */
  protected CcSearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ConstraintLayout rootLayout, CardView cardView,
      TextInputEditText inputEdit, AppCompatImageView clearIcon, TextInputLayout inputLayout,
      NestedScrollView scrollView, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = submitButton;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.etHomeAddress = inputEdit;
    this.imgOverlay = clearIcon;
    this.inputLayout = inputLayout;
    this.nsvForQuestion = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
  }

  @NonNull
  public static CcSearchInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same parent and attach handling as the four-argument form, using DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CcSearchInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // A null root gives a detached view with no parent-derived layout parameters, and attachToRoot
    // has an effect only when root is non-null.
    return ViewDataBinding.<CcSearchInputBinding>inflateInternal(inflater, R.layout.cc_search_input_layout, root, attachToRoot, component);
  }
}
