/*
 * Holds typed references to the views of a profile editing layout, plus the EditProfileDetails the
 * layout shows. The concrete subclass constructor supplies nine view fields, and the edit action
 * is then looked up from the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.obdetra.android.models.responses.EditProfileDetails;

public abstract class ProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView amountLabel;

  @NonNull
  public final AppCompatTextView amountValue;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final AppCompatTextView dateValue;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Filled from the constructor's divider argument, so this field holds the divider view.
   */
  @NonNull
  public final View view;

  /** The edit action of the company card (txt_edit_company_details). */
  public final AppCompatTextView txtEditCompanyDetails;

  /**
   * Protected so the concrete subclass behind setProfile can read it; Java leaves it null until
   * something assigns it.
   */
  protected EditProfileDetails profile;

  protected ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, Guideline guideline, AppCompatTextView title, AppCompatTextView subtitle,
      AppCompatTextView amountLabel, AppCompatTextView amountValue, AppCompatTextView dateLabel,
      AppCompatTextView dateValue, AppCompatTextView statusText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.guideline = guideline;
    this.title = title;
    this.subtitle = subtitle;
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.statusText = statusText;
    this.view = divider;
    // findViewById searches the root's whole subtree and returns null when no view carries this
    // id, which is why this field, unlike the others, has no @NonNull.
    this.txtEditCompanyDetails = _root.findViewById(com.obdetra.android.R.id.txt_edit_company_details);
  }

  public abstract void setProfile(EditProfileDetails profile);
}
