package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
 * Abstract holder for the views of offline_upload_statement. includedHeader is the binding of an
 * included layout rather than a view, and its own views are reached through it. Nothing is bound
 * here.
 */
public abstract class OfflineUploadStatementBinding extends ViewDataBinding {
  /** The view with id obdetra.android.R.id.inputLayoutPassword, under the name the screens use. */
  @NonNull
  public final TextInputLayout passwordLayout;

  /** The view with id obdetra.android.R.id.tvGreet, under the name the screens use. */
  @NonNull
  public final MaterialTextView tvGreeting;

  /** The view with id obdetra.android.R.id.tvQue, under the name the screens use. */
  @NonNull
  public final MaterialTextView tvQuestion;

  /** The view with id obdetra.android.R.id.ivLogo1, under the name the screens use. */
  @NonNull
  public final ImageView ivUpload1;

  /** The view with id obdetra.android.R.id.ivLogo2, under the name the screens use. */
  @NonNull
  public final ImageView ivUpload2;

  /** The view with id obdetra.android.R.id.ivLogo3, under the name the screens use. */
  @NonNull
  public final ImageView ivUpload3;

  /** The view with id obdetra.android.R.id.tvUpload1, under the name the screens use. */
  @NonNull
  public final MaterialTextView tvOption1;

  /** The view with id obdetra.android.R.id.tvUpload2, under the name the screens use. */
  @NonNull
  public final MaterialTextView tvOption2;

  /** The view with id obdetra.android.R.id.tvUpload3, under the name the screens use. */
  @NonNull
  public final MaterialTextView tvOption3;

  /** The view with id obdetra.android.R.id.btnConfirm, under the name the screens use. */
  @NonNull
  public final MaterialButton btnConfirm;

  /** The view with id obdetra.android.R.id.uploadView1, under the name the screens use. */
  @NonNull
  public final ConstraintLayout uploadView1;

  /** The view with id obdetra.android.R.id.uploadView2, under the name the screens use. */
  @NonNull
  public final ConstraintLayout uploadView2;

  /** The view with id obdetra.android.R.id.uploadView3, under the name the screens use. */
  @NonNull
  public final ConstraintLayout uploadView3;


  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText accountInput;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final ImageView ivClose3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ContentLayoutBinding loadingView;

  @NonNull
  public final ConstraintLayout uploadContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView tvCaption;

  @NonNull
  public final MaterialTextView tvError;

  @NonNull
  public final MaterialTextView tvGreet;

  @NonNull
  public final MaterialTextView tvMonth1;

  @NonNull
  public final MaterialTextView tvMonth2;

  @NonNull
  public final MaterialTextView tvMonth3;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView tvQue1;

  @NonNull
  public final MaterialTextView tvUpload1;

  @NonNull
  public final MaterialTextView tvUpload2;

  @NonNull
  public final MaterialTextView tvUpload3;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ConstraintLayout container3;

  @NonNull
  public final ConstraintLayout container4;

  @NonNull
  public final ConstraintLayout container5;

  @NonNull
  public final ConstraintLayout container6;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final ConstraintLayout uploadBox1;

  @NonNull
  public final MaterialTextView tvQuestionV34;

  @NonNull
  public final MaterialTextView tvFyYear;

  /**
   * Thirty-three views arrive by position: eleven MaterialTextViews, eight ConstraintLayouts and
   * six ImageViews. Any reordering in the subclass's super call still compiles and silently
   * attaches the wrong view to a field.
   */
  protected OfflineUploadStatementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton submitButton, NestedScrollView scrollView,
      ConstraintLayout rootLayout, TextInputEditText amountInput, TextInputEditText accountInput,
      TextInputLayout amountLayout, TextInputLayout accountLayout, ImageView icon1, ImageView icon2,
      ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6,
      ContentLayoutBinding includedHeader, ConstraintLayout uploadContainer, View divider,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView hintText,
      MaterialTextView labelText, MaterialTextView valueText, MaterialTextView errorText,
      MaterialTextView statusText, MaterialTextView timeText, MaterialTextView dateText,
      MaterialTextView actionText, MaterialTextView footerText, ConstraintLayout container1,
      ConstraintLayout container2, ConstraintLayout container3, ConstraintLayout container4,
      ConstraintLayout container5, ConstraintLayout container6) {
    // The base class is set up before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordLayout = accountLayout;
    this.tvGreeting = hintText;
    this.tvQuestion = statusText;
    this.ivUpload1 = icon4;
    this.ivUpload2 = icon5;
    this.ivUpload3 = icon6;
    this.tvOption1 = dateText;
    this.tvOption2 = actionText;
    this.tvOption3 = footerText;
    this.btnConfirm = submitButton;
    this.uploadView1 = container1;
    this.uploadView2 = container2;
    this.uploadView3 = container3;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.rootLayout = rootLayout;
    this.edtPassword = amountInput;
    this.accountInput = accountInput;
    this.amountLayout = amountLayout;
    this.inputLayoutPassword = accountLayout;
    this.ivClose1 = icon1;
    this.ivClose2 = icon2;
    this.ivClose3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    // This is a nested binding with its own lifecycle and dirty state. It is not a view of this
    // layout.
    this.loadingView = includedHeader;
    this.uploadContainer = uploadContainer;
    this.divider = divider;
    this.tvCaption = titleText;
    this.tvError = subtitleText;
    this.tvGreet = hintText;
    this.tvMonth1 = labelText;
    this.tvMonth2 = valueText;
    this.tvMonth3 = errorText;
    this.statusText = statusText;
    this.tvQue1 = timeText;
    this.tvUpload1 = dateText;
    this.tvUpload2 = actionText;
    this.tvUpload3 = footerText;
    // container1 to container6 take the last six arguments in order.
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.container5 = container5;
    this.container6 = container6;
    this.tilPassword = accountLayout;
    this.uploadBox1 = _root.findViewById(R.id.viewUpload1);
    this.tvQuestionV34 = _root.findViewById(R.id.tvQuestionV34);
    this.tvFyYear = _root.findViewById(R.id.tvFyYear);
  }

  @NonNull
  public static OfflineUploadStatementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null, and then LayoutInflater skips the root's layout_ attributes.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfflineUploadStatementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The cast holds only while offline_upload_statement maps to a subclass of this type.
    return (OfflineUploadStatementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.offline_upload_statement, parent, attachToParent, component);
  }
}
