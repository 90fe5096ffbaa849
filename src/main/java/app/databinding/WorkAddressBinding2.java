/*
 * Binds the work address form inside a ConstraintLayout root: a card, five edit texts with five
 * input layouts, two text views and a divider. Only bind is offered, so callers must already have
 * inflated the view. bind looks up fourteen ids in order and throws a NullPointerException naming
 * the first one missing; otherwise it builds the binding through the private constructor. The
 * pincode edit text is exposed twice, as etPincode and etWorkPincode.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdetra.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class WorkAddressBinding2 {
  /**
   * Kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardMain;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etCompanyName;

  @NonNull
  public final TextInputEditText etCompleteAddress;

  @NonNull
  public final TextInputEditText etOfficeArea;

  @NonNull
  public final TextInputEditText etPincode;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutCompanyName;

  @NonNull
  public final TextInputLayout inputLayoutCompleteAddress;

  @NonNull
  public final TextInputLayout inputLayoutOfficeArea;

  @NonNull
  public final TextInputLayout inputLayoutWorkPincode;

  @NonNull
  public final MaterialTextView tvSearchWorkAddress;

  @NonNull
  public final AppCompatTextView txtCompanyDetails;

  @NonNull
  public final View viewDivider;

  /** The work pincode field, the same view as etPincode. */
  @NonNull
  public final TextInputEditText etWorkPincode;

  /**
   * bind must pass arguments in exactly this order, because most of them share a type and a swap
   * would still compile.
   */
  private WorkAddressBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardMain, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etCompanyName, @NonNull TextInputEditText etCompleteAddress,
      @NonNull TextInputEditText etOfficeArea, @NonNull TextInputEditText etWorkPincode,
      @NonNull TextInputLayout inputLayoutCity, @NonNull TextInputLayout inputLayoutCompanyName,
      @NonNull TextInputLayout inputLayoutCompleteAddress,
      @NonNull TextInputLayout inputLayoutOfficeArea, @NonNull TextInputLayout inputLayoutPincode,
      @NonNull MaterialTextView tvSearchWorkAddress, @NonNull AppCompatTextView txtCompanyDetails,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.etCity = etCity;
    this.etCompanyName = etCompanyName;
    this.etCompleteAddress = etCompleteAddress;
    this.etOfficeArea = etOfficeArea;
    // etPincode is filled from the etWorkPincode parameter, the view with id etWorkPincode.
    this.etPincode = etWorkPincode;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutCompanyName = inputLayoutCompanyName;
    this.inputLayoutCompleteAddress = inputLayoutCompleteAddress;
    this.inputLayoutOfficeArea = inputLayoutOfficeArea;
    // inputLayoutWorkPincode holds the view with id inputLayoutPincode.
    this.inputLayoutWorkPincode = inputLayoutPincode;
    this.tvSearchWorkAddress = tvSearchWorkAddress;
    this.txtCompanyDetails = txtCompanyDetails;
    this.viewDivider = viewDivider;
    // Same object as etPincode, so a text watcher or error set through either name applies to
    // both.
    this.etWorkPincode = etWorkPincode;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkAddressBinding2 bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break leaves id at the id that was not found, and the two lines after
    // the block turn it into the error.
    missingId: {
      id = R.id.card_main;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      MaterialCardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      TextInputEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etCompleteAddress;
      TextInputEditText etCompleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCompleteAddress == null) {
        break missingId;
      }

      id = R.id.etOfficeArea;
      TextInputEditText etOfficeArea = ViewBindings.findChildViewById(rootView, id);
      if (etOfficeArea == null) {
        break missingId;
      }

      // The pincode edit text has id etWorkPincode while its layout has id inputLayoutPincode, so
      // renaming either id in the layout means changing its lookup here.
      id = R.id.etWorkPincode;
      TextInputEditText etWorkPincode = ViewBindings.findChildViewById(rootView, id);
      if (etWorkPincode == null) {
        break missingId;
      }

      id = R.id.inputLayoutCity;
      TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.inputLayoutCompanyName;
      TextInputLayout inputLayoutCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCompanyName == null) {
        break missingId;
      }

      id = R.id.inputLayoutCompleteAddress;
      TextInputLayout inputLayoutCompleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCompleteAddress == null) {
        break missingId;
      }

      id = R.id.inputLayoutOfficeArea;
      TextInputLayout inputLayoutOfficeArea = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOfficeArea == null) {
        break missingId;
      }

      // Resolves to the field inputLayoutWorkPincode, not a field named after this id.
      id = R.id.inputLayoutPincode;
      TextInputLayout inputLayoutPincode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPincode == null) {
        break missingId;
      }

      id = R.id.tvSearchWorkAddress;
      MaterialTextView tvSearchWorkAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWorkAddress == null) {
        break missingId;
      }

      id = R.id.txt_company_details;
      AppCompatTextView txtCompanyDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyDetails == null) {
        break missingId;
      }

      // The divider has the plain id view and becomes the field viewDivider.
      id = R.id.view;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and runs only after all fourteen lookups
      // succeed, so a root of another type fails with ClassCastException rather than the
      // missing-id error.
      return new WorkAddressBinding2((ConstraintLayout) rootView, cardMain, etCity, etCompanyName,
          etCompleteAddress, etOfficeArea, etWorkPincode, inputLayoutCity, inputLayoutCompanyName,
          inputLayoutCompleteAddress, inputLayoutOfficeArea, inputLayoutPincode, tvSearchWorkAddress,
          txtCompanyDetails, viewDivider);
    }
    // Example: a layout without tvSearchWorkAddress passes the first eleven lookups and leaves id
    // at R.id.tvSearchWorkAddress, so the message ends with that id's full name in the form
    // package:id/tvSearchWorkAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
