/*
 * Binds the views of the fragment_login_lcm_card layout by id lookup under a ConstraintLayout
 * root, without data binding. inflate creates the view tree and hands its root to bind. bind finds
 * each required child in turn, wraps the included toolbar in its own binding, and only then calls
 * the private constructor. If any required view is absent, bind throws a NullPointerException
 * naming the missing id instead of returning a partly filled object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;
import com.obdetra.android.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class LoginLcmCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSaveDetails;

  /**
   * Built by passing the view found at card_toolbar to CommonToolbarBinding.bind, giving typed
   * access to its children.
   */
  @NonNull
  public final CommonToolbarBinding cardToolbar;

  @NonNull
  public final AppCompatEditText firstEdit;

  @NonNull
  public final AppCompatEditText secondEdit;

  @NonNull
  public final AppCompatEditText thirdEdit;

  @NonNull
  public final AppCompatEditText fourthEdit;

  @NonNull
  public final AppCompatEditText fifthEdit;

  @NonNull
  public final AppCompatEditText sixthEdit;

  /**
   * Third-party PinView found at the edt_passcode id.
   */
  @NonNull
  public final PinView pinView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView txtOtpError;

  @NonNull
  public final AppCompatTextView txtOtpResendTime;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private LoginLcmCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton saveButton,
      @NonNull CommonToolbarBinding includedToolbar, @NonNull AppCompatEditText firstEdit,
      @NonNull AppCompatEditText secondEdit, @NonNull AppCompatEditText thirdEdit,
      @NonNull AppCompatEditText fourthEdit, @NonNull AppCompatEditText fifthEdit,
      @NonNull AppCompatEditText sixthEdit, @NonNull PinView pinView,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView errorText, @NonNull AppCompatTextView resendTimerText) {
    this.rootView = rootView;
    this.btnSaveDetails = saveButton;
    this.cardToolbar = includedToolbar;
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
    this.fourthEdit = fourthEdit;
    this.fifthEdit = fifthEdit;
    this.sixthEdit = sixthEdit;
    this.pinView = pinView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.txtOtpError = errorText;
    this.txtOtpResendTime = resendTimerText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLcmCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind always gets the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_login_lcm_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLcmCardBinding bind(@NonNull View rootView) {
    // Records which id is being looked up, so the error after the labeled block can name the one
    // that failed.
    int id;
    // Any failed lookup breaks out of this block. Leaving it any other way goes through the return
    // at its end, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.btn_save_details;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, R.id.btn_save_details);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.card_toolbar;
      // The include is found as a plain View and then bound separately, since its children belong
      // to the toolbar's binding.
      View cardToolbar = ViewBindings.findChildViewById(rootView, R.id.card_toolbar);
      if (cardToolbar == null) {
        break missingId;
      }
      CommonToolbarBinding includedToolbar = CommonToolbarBinding.bind(cardToolbar);

      // Lookups run in id name order, not field order. If both ed_fifth and ed_first are missing,
      // the exception names ed_fifth because it is checked first.
      id = R.id.ed_fifth;
      AppCompatEditText fifthEdit = ViewBindings.findChildViewById(rootView, R.id.ed_fifth);
      if (fifthEdit == null) {
        break missingId;
      }

      id = R.id.ed_first;
      AppCompatEditText firstEdit = ViewBindings.findChildViewById(rootView, R.id.ed_first);
      if (firstEdit == null) {
        break missingId;
      }

      id = R.id.ed_fourth;
      AppCompatEditText fourthEdit = ViewBindings.findChildViewById(rootView, R.id.ed_fourth);
      if (fourthEdit == null) {
        break missingId;
      }

      id = R.id.ed_second;
      AppCompatEditText secondEdit = ViewBindings.findChildViewById(rootView, R.id.ed_second);
      if (secondEdit == null) {
        break missingId;
      }

      id = R.id.ed_sixth;
      AppCompatEditText sixthEdit = ViewBindings.findChildViewById(rootView, R.id.ed_sixth);
      if (sixthEdit == null) {
        break missingId;
      }

      id = R.id.ed_third;
      AppCompatEditText thirdEdit = ViewBindings.findChildViewById(rootView, R.id.ed_third);
      if (thirdEdit == null) {
        break missingId;
      }

      id = R.id.edt_passcode;
      PinView pinView = ViewBindings.findChildViewById(rootView, R.id.edt_passcode);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.txt_login_sub_title;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.txt_login_sub_title);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.txt_login_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.txt_login_title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_otp_error;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, R.id.txt_otp_error);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.txt_otp_resend_time;
      AppCompatTextView resendTimerText = ViewBindings.findChildViewById(rootView, R.id.txt_otp_resend_time);
      if (resendTimerText == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; a root of any other type
      // fails with ClassCastException.
      return new LoginLcmCardBinding((ConstraintLayout) rootView, saveButton, includedToolbar,
          firstEdit, secondEdit, thirdEdit, fourthEdit, fifthEdit, sixthEdit, pinView,
          subtitleText, titleText, errorText, resendTimerText);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
