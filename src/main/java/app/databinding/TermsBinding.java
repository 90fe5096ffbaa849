package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.obdetra.android.R;

/**
 * View binding of the included terms-and-consent block: the check box row, its text and the error line.
 */
public final class TermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainCheckbox;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final MaterialCheckBox cbTerms;

  @NonNull
  public final MaterialCheckBox cbTnc;

  @NonNull
  public final MaterialCheckBox tncCheckBox;

  @NonNull
  public final AppCompatTextView tvCheckboxText;

  @NonNull
  public final AppCompatTextView tvErrorTnc;

  @NonNull
  public final AppCompatTextView agreementText;

  @NonNull
  public final AppCompatTextView tvTnc;

  @NonNull
  public final AppCompatTextView consentText;

  @NonNull
  public final AppCompatTextView tvConsent;

  /** The login screen's names for the terms check box and text (cbTnc, tvTnc). */
  @NonNull
  public final MaterialCheckBox cbTermsCondition;

  @NonNull
  public final AppCompatTextView tvTermsCondition;

  /** The soft-reject consent box and its text, present in the address screen's consent block. */
  public final MaterialCheckBox cbSoftReject;

  public final AppCompatTextView tvCbSoftRejectInd;

  private TermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainCheckbox,
      @NonNull MaterialCheckBox checkbox,
      @NonNull MaterialCheckBox checkBox,
      @NonNull MaterialCheckBox cbTerms,
      @NonNull MaterialCheckBox cbTnc,
      @NonNull MaterialCheckBox tncCheckBox,
      @NonNull AppCompatTextView tvCheckboxText,
      @NonNull AppCompatTextView tvErrorTnc,
      @NonNull AppCompatTextView agreementText,
      @NonNull AppCompatTextView tvTnc,
      @NonNull AppCompatTextView consentText,
      @NonNull AppCompatTextView tvConsent) {
    this.rootView = rootView;
    this.mainCheckbox = mainCheckbox;
    this.checkbox = checkbox;
    this.checkBox = checkBox;
    this.cbTerms = cbTerms;
    this.cbTnc = cbTnc;
    this.tncCheckBox = tncCheckBox;
    this.tvCheckboxText = tvCheckboxText;
    this.tvErrorTnc = tvErrorTnc;
    this.agreementText = agreementText;
    this.tvTnc = tvTnc;
    this.consentText = consentText;
    this.tvConsent = tvConsent;
    this.cbTermsCondition = cbTnc;
    this.tvTermsCondition = tvTnc;
    this.cbSoftReject = rootView.findViewById(R.id.cbSoftReject);
    this.tvCbSoftRejectInd = rootView.findViewById(R.id.tvCbSoftRejectInd);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainCheckbox;
      ConstraintLayout mainCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mainCheckbox == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      MaterialCheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.cbTnc;
      MaterialCheckBox cbTnc = ViewBindings.findChildViewById(rootView, id);
      if (cbTnc == null) {
        break missingId;
      }

      id = R.id.tncCheckBox;
      MaterialCheckBox tncCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tncCheckBox == null) {
        break missingId;
      }

      id = R.id.tvCheckboxText;
      AppCompatTextView tvCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckboxText == null) {
        break missingId;
      }

      id = R.id.tvErrorTnc;
      AppCompatTextView tvErrorTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTnc == null) {
        break missingId;
      }

      id = R.id.agreementText;
      AppCompatTextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tvTnc;
      AppCompatTextView tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.consentText;
      AppCompatTextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      id = R.id.tvConsent;
      AppCompatTextView tvConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvConsent == null) {
        break missingId;
      }

      return new TermsBinding((ConstraintLayout) rootView, mainCheckbox, checkbox, checkBox, cbTerms, cbTnc, tncCheckBox, tvCheckboxText, tvErrorTnc, agreementText, tvTnc, consentText, tvConsent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
