/*
 * Data-binding holder for the kyc_penny_fail_doc_upload layout. The binding machinery passes most
 * of its views into the constructor in a fixed order. Two more views, bankName and cvInput, are
 * looked up by id on the root view inside the constructor. A String label is bound through
 * setLabel, and the concrete binding decides how that label is applied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class KycPennyFailDocUploadBinding extends ViewDataBinding {
  // variables
  protected String m_label;

  // views
  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;
  public final MaterialTextView bankName;
  public final ConstraintLayout cvInput;

  /**
   * Nothing is stored here, and no getter for m_label is declared. Keeping m_label up to date is
   * left to the concrete binding.
   */
  public abstract void setLabel(@Nullable String label);

  protected KycPennyFailDocUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton retryButton, ConstraintLayout contentLayout, ConstraintLayout headerLayout,
      ImageView overlayImage, ConstraintLayout actionLayout, View dividerView,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView detailText,
      MaterialTextView amountText, MaterialTextView dateText, MaterialTextView statusText,
      ConstraintLayout footerLayout, ConstraintLayout bodyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.overlayImage = overlayImage;
    this.actionLayout = actionLayout;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
    this.bodyLayout = bodyLayout;
    // findViewById searches the root and its descendants and returns null when no view has the id,
    // so bankName or cvInput stays null if the inflated layout lacks that id. Check for null
    // before use. A view of a different type under the same id makes the assignment throw
    // ClassCastException.
    this.bankName = _root.findViewById(R.id.bankName);
    this.cvInput = _root.findViewById(R.id.cvInput);
  }

  @NonNull
  public static KycPennyFailDocUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KycPennyFailDocUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates kyc_penny_fail_doc_upload and casts the result, so that layout must produce this
    // binding type.
    return (KycPennyFailDocUploadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.kyc_penny_fail_doc_upload, root, attachToRoot, component);
  }
}
