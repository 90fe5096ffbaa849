/*
 * Exposes the views of the bank-selection layout as public fields, such as a bank-name input, a
 * RecyclerView list and a confirm button. Instances come from the static inflate methods, which
 * inflate R.layout.select_bank_layout through the Data Binding library. The protected constructor
 * then assigns the views it receives, under field names that often differ from its parameter
 * names.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class SelectBankLayoutBinding extends ViewDataBinding {
  /** Set by the layout's binding from the view with this id. */
  @NonNull
  public com.google.android.material.button.MaterialButton bankSelector;

  /** The view with id .gvBankSelection, under the name the screens use. */
  @NonNull
  public final RecyclerView recycler;


  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputEditText edtBankName;

  @NonNull
  public final RecyclerView bankList;

  @NonNull
  public final AppCompatImageView imgOverlay;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView tvCaption;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView tvQue1;

  protected SelectBankLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      TextInputEditText searchInput, RecyclerView bankList, AppCompatImageView closeIcon,
      View divider, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView hintText, MaterialTextView labelText, MaterialTextView errorText) {
    // Runs first so that ViewDataBinding holds the root view and local field count before any
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // recycler and bankList both hold the bankList argument, so an adapter or layout manager set
    // through either field applies to the one list.
    this.recycler = bankList;
    // Each parameter maps to the field name screens read. For example, submitButton becomes
    // btnConfirm and searchInput becomes edtBankName.
    this.btnConfirm = submitButton;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.edtBankName = searchInput;
    this.bankList = bankList;
    this.imgOverlay = closeIcon;
    this.divider = divider;
    this.tvCaption = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.tvQue1 = errorText;
  }

  @NonNull
  public static SelectBankLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Uses DataBindingUtil's default component. With attachToParent false, parent may be null and
    // only supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectBankLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // Casts the inflated binding, throwing ClassCastException if the layout is bound to a
    // different class.
    return (SelectBankLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.select_bank_layout, parent, attachToParent, component);
  }
}
