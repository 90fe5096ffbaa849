/*
 * Holds typed references to the views of the business_regi_type_input_layout layout so screen code
 * can reach them without lookups. A generated subclass passes most views to the protected
 * constructor, which stores each one in a public final field. The two static inflate methods build
 * the layout: the three-argument one adds the default binding component and hands off to the
 * four-argument one, which calls ViewDataBinding.inflateInternal with this layout's resource id.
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

/**
 * Every field is final and set once in the constructor, so a binding keeps the same view objects
 * for its whole lifetime.
 */
public abstract class BusinessRegiTypeInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputEditText etRegiType;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final NestedScrollView nsvForQuestion;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final AppCompatImageView imgOverlay;

  /**
   * Arguments bind by position, not by name: submitButton becomes btnNext, inputField becomes
   * etRegiType and scrollView becomes nsvForQuestion. A subclass that passed them in another order
   * would store views in the wrong fields.
   */
  protected BusinessRegiTypeInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ConstraintLayout container, CardView cardView,
      TextInputEditText inputField, AppCompatImageView closeIcon, TextInputLayout inputLayout,
      NestedScrollView scrollView, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = submitButton;
    this.container = container;
    this.cardView = cardView;
    this.etRegiType = inputField;
    this.closeIcon = closeIcon;
    this.inputLayout = inputLayout;
    this.nsvForQuestion = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    // Looked up in the inflated layout: no subclass passes it.
    this.imgOverlay = _root.findViewById(R.id.img_overlay);
  }

  @NonNull
  public static BusinessRegiTypeInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplying DataBindingUtil.getDefaultComponent() means callers need no binding component, and
    // the result is the same as calling the four-argument overload directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessRegiTypeInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding that the data-binding runtime creates for it, typed as this class.
    return inflateInternal(inflater, R.layout.business_regi_type_input_layout, root, attachToRoot, component);
  }
}
