/*
 * Data binding class for the kyc_offline_aadhar screen. It holds the screen's form views: two edit
 * texts with their two input layouts, four images, four text views, a submit button, and a nested
 * TermsBinding for an included layout. The two inflate methods build it through the data binding
 * runtime. The constructor stores each view it is given in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class KycOfflineAadharBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * A binding of an included layout, not a view, so its views are reached through that binding's
   * own fields.
   */
  @NonNull
  public final TermsBinding cbTerms;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextInputEditText etNumber;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout inputLayoutNumber;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvHint;

  @NonNull
  public final MaterialTextView tvError;

  /**
   * The TermsBinding arrives as the parameter includedToolbar and is kept as cbTerms.
   */
  protected KycOfflineAadharBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubmit, TermsBinding includedToolbar, NestedScrollView scrollView,
      ConstraintLayout layoutContainer, TextInputEditText etNumber, TextInputEditText etName,
      TextInputLayout inputLayoutNumber, TextInputLayout inputLayoutName, AppCompatImageView ivIcon,
      ShapeableImageView ivPhoto, ImageView ivLogo, MaterialTextView tvTitle,
      MaterialTextView tvSubtitle, MaterialTextView tvHint, MaterialTextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cbTerms = includedToolbar;
    this.scrollView = scrollView;
    this.layoutContainer = layoutContainer;
    // etNumber and etName are separate edit texts; nothing here links either one to an input
    // layout.
    this.etNumber = etNumber;
    this.etName = etName;
    this.inputLayoutNumber = inputLayoutNumber;
    this.inputLayoutName = inputLayoutName;
    this.ivIcon = ivIcon;
    // ivPhoto is a ShapeableImageView and ivLogo a plain ImageView, so only ivPhoto offers shape
    // appearance calls.
    this.ivPhoto = ivPhoto;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvHint = tvHint;
    this.tvError = tvError;
  }

  @NonNull
  public static KycOfflineAadharBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KycOfflineAadharBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the fixed layout kyc_offline_aadhar and returns its concrete binding; attachToRoot
    // decides whether the screen is added to root.
    return ViewDataBinding.<KycOfflineAadharBinding>inflateInternal(inflater, R.layout.kyc_offline_aadhar, root, attachToRoot, component);
  }
}
