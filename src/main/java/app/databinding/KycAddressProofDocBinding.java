/*
 * Holds typed, non-null references to the views of the address-proof layout, so screen code can
 * reach them without view lookups. A caller gets an instance from one of the static inflate
 * methods. These inflate R.layout.kyc_address_proof_doc through the Data Binding library and cast
 * the result, and the protected constructor fixes each view in a final field. The three-argument
 * inflate delegates to the four-argument one with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The class is abstract, so callers get instances only through inflate. The nine buttons, two
 * constraint layouts, preview image, scroll view and three text views are public final fields that
 * can be read but not replaced.
 */
public abstract class KycAddressProofDocBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final MaterialButton btnTertiary;

  @NonNull
  public final MaterialButton btnUpload;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final AppCompatImageView imgProofPreview;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final MaterialTextView txtSubtitle;

  @NonNull
  public final MaterialTextView txtHint;

  protected KycAddressProofDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnPrimary, MaterialButton btnSecondary, MaterialButton btnTertiary,
      MaterialButton btnUpload, MaterialButton btnEdit, MaterialButton btnCancel,
      MaterialButton btnRetry, MaterialButton btnConfirm, MaterialButton btnBack,
      ConstraintLayout layoutHeader, ConstraintLayout layoutBody,
      AppCompatImageView imgProofPreview, NestedScrollView scrollContent,
      MaterialTextView txtTitle, MaterialTextView txtSubtitle, MaterialTextView txtHint) {
    // The super call must come first in Java. It hands the binding component, root view and local
    // field count to ViewDataBinding, which keeps the root returned by getRoot.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.btnTertiary = btnTertiary;
    this.btnUpload = btnUpload;
    this.btnEdit = btnEdit;
    this.btnCancel = btnCancel;
    this.btnRetry = btnRetry;
    this.btnConfirm = btnConfirm;
    this.btnBack = btnBack;
    this.layoutHeader = layoutHeader;
    this.layoutBody = layoutBody;
    this.imgProofPreview = imgProofPreview;
    this.scrollContent = scrollContent;
    this.txtTitle = txtTitle;
    this.txtSubtitle = txtSubtitle;
    this.txtHint = txtHint;
  }

  @NonNull
  public static KycAddressProofDocBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes the component DataBindingUtil holds as default, which is null unless the app set one
    // with setDefaultComponent. With attachToParent false, parent may be null and only supplies
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KycAddressProofDocBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // The cast throws ClassCastException if the binding inflated for this layout is not a
    // KycAddressProofDocBinding.
    return (KycAddressProofDocBinding) ViewDataBinding.inflateInternal(inflater, R.layout.kyc_address_proof_doc, parent, attachToParent, component);
  }
}
