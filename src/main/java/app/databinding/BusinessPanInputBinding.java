/*
 * Gives typed access to the views of business_pan_input_layout: a card with a label, title,
 * subtitle, icon, text input and error text inside a scroll view. An instance comes only from the
 * data binding library's inflateInternal, reached through inflate with the default component. The
 * constructor assigns every view field exactly once, so those references stay fixed for the
 * binding's life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.obdetra.android.models.responses.QueAnsList;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class BusinessPanInputBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView errorText;

  /**
   * Unlike the view fields, this one is neither final nor set in the constructor, so it stays null
   * until something assigns it.
   */
  protected QueAnsList mQueAnsList;

  protected BusinessPanInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelText, ConstraintLayout rootLayout, CardView cardView,
      TextInputEditText inputField, AppCompatImageView icon, TextInputLayout inputLayout,
      NestedScrollView scrollView, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView errorText) {
    // super records the root view and how many observable local fields the binding tracks. The
    // views are then assigned in the same order as the parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.inputField = inputField;
    this.icon = icon;
    this.inputLayout = inputLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
  }

  @NonNull
  public static BusinessPanInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passing DataBindingUtil.getDefaultComponent() applies whatever component was registered
    // app-wide. To supply a different component, call inflateInternal directly.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessPanInputBinding inflateInternal(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters for the inflated root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.business_pan_input_layout, root, attachToRoot, component);
  }
}
