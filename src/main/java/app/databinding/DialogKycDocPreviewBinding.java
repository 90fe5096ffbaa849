/*
 * Holds references to the views of the dialog_kyc_doc_preview layout: a title, a document image, a
 * close image, and two buttons, one to submit the photo and one to retake it. inflate passes the
 * caller's parent and attach flag through to ViewDataBinding, which returns the binding typed as
 * this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogKycDocPreviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmitPhoto;

  @NonNull
  public final MaterialButton btnRetakePhoto;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ShapeableImageView documentImage;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * positiveButton becomes btnSubmitPhoto, negativeButton becomes btnRetakePhoto, and the
   * previewImage argument is stored in imgClose, while documentImage holds the ShapeableImageView.
   * Because the two MaterialButton arguments come first with the same type, swapping them still
   * compiles.
   */
  protected DialogKycDocPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton positiveButton, MaterialButton negativeButton, ConstraintLayout rootLayout,
      AppCompatImageView previewImage, ShapeableImageView documentImage,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitPhoto = positiveButton;
    this.btnRetakePhoto = negativeButton;
    this.rootLayout = rootLayout;
    this.imgClose = previewImage;
    this.documentImage = documentImage;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogKycDocPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogKycDocPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates dialog_kyc_doc_preview under the given root with the given attach flag, using the
    // caller-chosen component.
    return ViewDataBinding.<DialogKycDocPreviewBinding>inflateInternal(inflater, R.layout.dialog_kyc_doc_preview, root, attachToRoot, component);
  }
}
