/*
 * bind looks up four views under the given root by id and stops at the first one that is missing.
 * It then builds the binding through the private constructor. That constructor copies the one
 * check box into seven public fields and the one text view into seven more, so every alias refers
 * to the same view object. getRoot returns the root that bind cast to ConstraintLayout.
 */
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
 * View binding of the included terms-and-consent block: one check box and its sentence inside mainCheckbox, and the
 * error line. The screens name the box and the sentence differently; every name here reaches the same two views.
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

  /** The login screen's names for the terms check box and text. */
  @NonNull
  public final MaterialCheckBox cbTermsCondition;

  @NonNull
  public final AppCompatTextView tvTermsCondition;

  /** The address screen's names for the soft-reject consent box and its text. */
  @NonNull
  public final MaterialCheckBox cbSoftReject;

  @NonNull
  public final AppCompatTextView tvCbSoftRejectInd;

  /**
   * box and sentence are the only sources for the alias fields, so no alias can hold a different
   * view from its siblings.
   */
  private TermsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mainCheckbox,
      @NonNull MaterialCheckBox box, @NonNull AppCompatTextView sentence, @NonNull AppCompatTextView tvErrorTnc) {
    this.rootView = rootView;
    this.mainCheckbox = mainCheckbox;
    this.checkbox = box;
    this.checkBox = box;
    this.cbTerms = box;
    this.cbTnc = box;
    this.tncCheckBox = box;
    this.cbTermsCondition = box;
    this.cbSoftReject = box;
    this.tvCheckboxText = sentence;
    this.agreementText = sentence;
    this.tvTnc = sentence;
    this.consentText = sentence;
    this.tvConsent = sentence;
    this.tvTermsCondition = sentence;
    this.tvCbSoftRejectInd = sentence;
    this.tvErrorTnc = tvErrorTnc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that
    // failed. The code after the block turns that id into a resource name for the error.
    missingId: {
      id = R.id.mainCheckbox;
      // Lookups run in this fixed order, so when several views are absent, the first missing one
      // in this sequence is the one reported.
      ConstraintLayout mainCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mainCheckbox == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      // The cast requires the root view itself to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after all four lookups succeed.
      return new TermsBinding((ConstraintLayout) rootView, mainCheckbox, checkbox, tvCheckboxText, tvErrorTnc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that names the resource. For example, a
    // layout without tvErrorTnc passes the first three lookups and then fails with that resource's
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
