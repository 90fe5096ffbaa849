/*
 * Binds a profile-editing layout made of a group, a guideline, a divider and seven label text
 * views, plus a profile variable of type EditProfileDetails that subclasses handle through the
 * abstract setProfile. Most views arrive through the constructor. The address edit action is the
 * exception: it is looked up by id on the root view at construction time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.models.responses.EditProfileDetails;

public abstract class EditProfileBinding2 extends ViewDataBinding {
  @NonNull
  public final Group groupContainer;

  @NonNull
  public final View view;

  /** The edit action of the address card (txt_edit_address_details). */
  public final AppCompatTextView txtEditAddressDetails;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView labelAddress;

  @NonNull
  public final AppCompatTextView labelEmail;

  @NonNull
  public final AppCompatTextView labelEmployer;

  @NonNull
  public final AppCompatTextView labelIncome;

  @NonNull
  public final AppCompatTextView labelName;

  @NonNull
  public final AppCompatTextView labelOther;

  @NonNull
  public final AppCompatTextView labelPhone;

  /**
   * Nothing in this class assigns this field, so it stays null until a subclass sets it.
   */
  protected EditProfileDetails profile;

  protected EditProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupContainer, Guideline guideline, AppCompatTextView labelName,
      AppCompatTextView labelEmail, AppCompatTextView labelPhone, AppCompatTextView labelAddress,
      AppCompatTextView labelEmployer, AppCompatTextView labelIncome,
      AppCompatTextView labelOther, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupContainer = groupContainer;
    this.guideline = guideline;
    this.labelName = labelName;
    this.labelEmail = labelEmail;
    this.labelPhone = labelPhone;
    this.labelAddress = labelAddress;
    this.labelEmployer = labelEmployer;
    this.labelIncome = labelIncome;
    this.labelOther = labelOther;
    // The divider argument is stored under the field name view.
    this.view = divider;
    // This field, unlike its neighbours, carries no @NonNull, and findViewById returns null when
    // the root holds no view with the txt_edit_address_details id, so callers should check it
    // before use.
    this.txtEditAddressDetails = _root.findViewById(com.obdetra.android.R.id.txt_edit_address_details);
  }

  public abstract void setProfile(EditProfileDetails profile);
}
