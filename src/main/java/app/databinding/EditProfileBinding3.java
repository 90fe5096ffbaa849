/*
 * Exposes the views of a bank-details section (account number, branch, bank name, IFSC code, an
 * empty-state label and an edit action) together with an EditProfileDetails value for binding. A
 * concrete subclass passes the views to the protected constructor and must implement
 * setEditProfileDetails to store and apply the details. No inflate method or getter is declared
 * here, so the stored details are reachable only from subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.models.responses.EditProfileDetails;

public abstract class EditProfileBinding3 extends ViewDataBinding {
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView txtAccountNumber;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView txtBankBranch;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView txtBankName;

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final AppCompatTextView txtNoBankDetails;

  @NonNull
  public final AppCompatTextView txtEditBankDetails;

  @NonNull
  public final AppCompatTextView txtIfscCode;

  @NonNull
  public final AppCompatTextView text11;

  @NonNull
  public final View view;

  /** The edit action of the bank card, the same view as txtEditBankDetails. */
  public final AppCompatTextView txtEditBankDetail;

  /**
   * Last EditProfileDetails handed to the binding; it is null until a subclass stores one, and it
   * is protected with no getter, so only subclasses read it.
   */
  protected EditProfileDetails mEditProfileDetails;

  protected EditProfileBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Group detailsGroup, Guideline guideline, AppCompatTextView txtAccountNumber, AppCompatTextView text2,
      AppCompatTextView txtBankBranch, AppCompatTextView text4, AppCompatTextView text5,
      AppCompatTextView txtBankName, AppCompatTextView text7, AppCompatTextView txtNoBankDetails,
      AppCompatTextView txtEditBankDetails, AppCompatTextView txtIfscCode, AppCompatTextView text11, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsGroup = detailsGroup;
    this.guideline = guideline;
    this.txtAccountNumber = txtAccountNumber;
    this.text2 = text2;
    this.txtBankBranch = txtBankBranch;
    this.text4 = text4;
    this.text5 = text5;
    this.txtBankName = txtBankName;
    this.text7 = text7;
    this.txtNoBankDetails = txtNoBankDetails;
    this.txtEditBankDetails = txtEditBankDetails;
    this.txtIfscCode = txtIfscCode;
    this.text11 = text11;
    // The divider argument is kept under the field name view, so callers reach the divider as view
    // rather than divider.
    this.view = divider;
    // Both txtEditBankDetails and txtEditBankDetail hold the same instance, so a click listener or
    // text set through either name changes the one view.
    this.txtEditBankDetail = txtEditBankDetails;
  }

  public abstract void setEditProfileDetails(EditProfileDetails editProfileDetails);
}
