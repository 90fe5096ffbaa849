/*
 * Binds an address form to the fields of ESPickupDocumentFragment and clears them again. The form
 * has two address lines, a landmark, a city, a state and a pin code, plus two repayment-date
 * spinners, a next button, a message text and several layout containers. The constructor finds
 * each required view by id in the given root and casts it to the field's widget type. A layout
 * that lacks one of these ids, or holds another widget type at one, therefore fails while binding
 * rather than on first use. unbind may run once per binding; it drops the fragment reference and
 * nulls every field the constructor set.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

/**
 * Implements ButterKnife's Unbinder so the fragment can release its views through one call when
 * its view is torn down.
 */
public class ESPickupDocumentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private ESPickupDocumentFragment target;

  /**
   * Runs each lookup in field order against source, the inflated root view, and stops at the first
   * id that is missing or of the wrong type by throwing from the ButterKnife helper.
   */
  public ESPickupDocumentFragment_ViewBinding(ESPickupDocumentFragment target, View source) {
    this.target = target;

    // The description string is used only in the exception message, so it names the field that
    // could not be bound.
    target.mRelLayTitle = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_title, "field 'mRelLayTitle'"), R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
    target.mEditTextAddressLineOne = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_address_line_one, "field 'mEditTextAddressLineOne'"), R.id.edit_text_address_line_one, "field 'mEditTextAddressLineOne'", EditText.class);
    target.mEditTextAddressLineTwo = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_address_line_two, "field 'mEditTextAddressLineTwo'"), R.id.edit_text_address_line_two, "field 'mEditTextAddressLineTwo'", EditText.class);
    target.mEditTextLandMark = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_landmark, "field 'mEditTextLandMark'"), R.id.edit_text_landmark, "field 'mEditTextLandMark'", EditText.class);
    // City and state use AutoCompleteTextView, so the cast requires that class (or a subclass) at
    // these ids, not a plain EditText.
    target.mAutoCompleteTextViewCity = Utils.castView(Utils.findRequiredView(source, R.id.autocomplete_text_view_city, "field 'mAutoCompleteTextViewCity'"), R.id.autocomplete_text_view_city, "field 'mAutoCompleteTextViewCity'", AutoCompleteTextView.class);
    target.mAutoCompleteTextViewState = Utils.castView(Utils.findRequiredView(source, R.id.autocomplete_text_view_state, "field 'mAutoCompleteTextViewState'"), R.id.autocomplete_text_view_state, "field 'mAutoCompleteTextViewState'", AutoCompleteTextView.class);
    target.mEditTextPinCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_pincode, "field 'mEditTextPinCode'"), R.id.edit_text_pincode, "field 'mEditTextPinCode'", EditText.class);
    // Both spinners must exist in the layout even if the fragment shows only one of them, since
    // each lookup is required.
    target.mSpinnerMonthlyRepayDate = Utils.castView(Utils.findRequiredView(source, R.id.spinner_monthly_repay_date, "field 'mSpinnerMonthlyRepayDate'"), R.id.spinner_monthly_repay_date, "field 'mSpinnerMonthlyRepayDate'", Spinner.class);
    target.mSpinnerMonthlyRepayDateTime = Utils.castView(Utils.findRequiredView(source, R.id.spinner_select_monthly_repayment_date_time, "field 'mSpinnerMonthlyRepayDateTime'"), R.id.spinner_select_monthly_repayment_date_time, "field 'mSpinnerMonthlyRepayDateTime'", Spinner.class);
    target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", Button.class);
    target.mTextViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_view_message, "field 'mTextViewMessage'"), R.id.text_view_message, "field 'mTextViewMessage'", TextView.class);
    target.mRelativeLayoutMainContainer = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_middle, "field 'mRelativeLayoutMainContainer'"), R.id.rel_lay_middle, "field 'mRelativeLayoutMainContainer'", RelativeLayout.class);
    target.mRelativeLayoutButton = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_button, "field 'mRelativeLayoutButton'"), R.id.rel_lay_button, "field 'mRelativeLayoutButton'", RelativeLayout.class);
    // No cast here: the field is typed as a plain View, so any widget at view_slider is accepted
    // as long as the id exists.
    target.mViewSlider = Utils.findRequiredView(source, R.id.view_slider, "field 'mViewSlider'");
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the fields below can still be cleared after this.target is
    // set to null.
    ESPickupDocumentFragment target = this.target;
    // A second unbind on the same binding throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means the binding no longer keeps the fragment
    // reachable.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must also be added to
    // this list or it will keep its view.
    target.mRelLayTitle = null;
    target.mEditTextAddressLineOne = null;
    target.mEditTextAddressLineTwo = null;
    target.mEditTextLandMark = null;
    target.mAutoCompleteTextViewCity = null;
    target.mAutoCompleteTextViewState = null;
    target.mEditTextPinCode = null;
    target.mSpinnerMonthlyRepayDate = null;
    target.mSpinnerMonthlyRepayDateTime = null;
    target.mButtonNext = null;
    target.mTextViewMessage = null;
    target.mRelativeLayoutMainContainer = null;
    target.mRelativeLayoutButton = null;
    target.mViewSlider = null;
  }
}
