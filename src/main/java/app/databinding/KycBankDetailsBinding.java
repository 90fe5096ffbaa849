/*
 * Abstract data-binding base for the KYC bank details form: input fields with their
 * TextInputLayouts, headings and helper texts, a save button, and the containers and scroll view
 * around them. The inflate methods inflate R.layout.kyc_bank_details through ViewDataBinding, and
 * the generated subclass calls the constructor with the views it found. Several constructor
 * parameters are stored under fields with other names, so the parameter order, not the names,
 * decides which view lands in which field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public abstract class KycBankDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSaveBankDetails;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextInputEditText edAccountNumber;

  @NonNull
  public final TextInputEditText edIfscCode;

  @NonNull
  public final TextInputEditText edBankName;

  @NonNull
  public final TextInputEditText edConfirmAccountNumber;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextInputLayout accountNumberLayout;

  @NonNull
  public final TextInputLayout inputLayoutIfsc;

  @NonNull
  public final TextInputLayout holderNameLayout;

  @NonNull
  public final TextInputLayout confirmAccountLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView tvBankNameHint;

  @NonNull
  public final MaterialTextView footerText;
  /**
   * Unlike the other fields this one is not passed in; the constructor finds it itself, and it is
   * not marked NonNull because findViewById returns null when no view under the root has that id.
   */
  public final ConstraintLayout clBankDetails;

  protected KycBankDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, ConstraintLayout topContainer,
      ConstraintLayout bottomContainer, CardView cardContainer,
      TextInputEditText accountNumberInput, TextInputEditText ifscInput,
      TextInputEditText holderNameInput, TextInputEditText confirmAccountInput,
      AppCompatImageView iconImage, TextInputLayout accountNumberLayout,
      TextInputLayout ifscLayout, TextInputLayout holderNameLayout,
      TextInputLayout confirmAccountLayout, NestedScrollView scrollView,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView helperText,
      MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveBankDetails = submitButton;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.cardContainer = cardContainer;
    this.edAccountNumber = accountNumberInput;
    this.edIfscCode = ifscInput;
    // The holderNameInput argument is kept as edBankName, and further down helperText becomes
    // tvBankNameHint, as submitButton above became btnSaveBankDetails; code reading these fields
    // gets whatever view the caller passed in those positions.
    this.edBankName = holderNameInput;
    this.edConfirmAccountNumber = confirmAccountInput;
    this.iconImage = iconImage;
    this.accountNumberLayout = accountNumberLayout;
    this.inputLayoutIfsc = ifscLayout;
    this.holderNameLayout = holderNameLayout;
    this.confirmAccountLayout = confirmAccountLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tvBankNameHint = helperText;
    this.footerText = footerText;
    // Runs after super and searches _root and its descendants for R.id.clBankDetails; the lookup
    // happens once, so a view added later under that id is not picked up.
    this.clBankDetails = _root.findViewById(R.id.clBankDetails);
  }

  @NonNull
  public static KycBankDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KycBankDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding generated for kyc_bank_details, cast to this class through
    // inflateInternal's generic return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.kyc_bank_details, root, attachToRoot, component);
  }
}
