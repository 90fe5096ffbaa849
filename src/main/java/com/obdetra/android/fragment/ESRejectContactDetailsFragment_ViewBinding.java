/*
 * A ButterKnife binding for the contact-details fragment. The constructor finds each view by id
 * inside the inflated source and assigns it to the matching fragment field. It fails if a required
 * view is missing or has the wrong type. unbind clears those fields again, and it may run only
 * once per binding.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRejectContactDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can clear the fragment's fields. Setting it to null marks the binding as
     * spent.
     */
    private ESRejectContactDetailsFragment target;

    public ESRejectContactDetailsFragment_ViewBinding(ESRejectContactDetailsFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not the given class. The quoted field name shows in the failure message.
        target.mRelLayTitle = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_title, "field 'mRelLayTitle'"), R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
        target.mEditTextAddressLineOne = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_address_line_one, "field 'mEditTextAddressLineOne'"), R.id.edit_text_address_line_one, "field 'mEditTextAddressLineOne'", EditText.class);
        target.getmEditTextAddressLineTwo = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_address_line_two, "field 'getmEditTextAddressLineTwo'"), R.id.edit_text_address_line_two, "field 'getmEditTextAddressLineTwo'", EditText.class);
        target.mEditTextLandmark = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_landmark, "field 'mEditTextLandmark'"), R.id.edit_text_landmark, "field 'mEditTextLandmark'", EditText.class);
        target.mEditTextPinCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_pincode, "field 'mEditTextPinCode'"), R.id.edit_text_pincode, "field 'mEditTextPinCode'", EditText.class);
        target.mSpinnerResidentialType = Utils.castView(Utils.findRequiredView(source, R.id.spinner_residential_type, "field 'mSpinnerResidentialType'"), R.id.spinner_residential_type, "field 'mSpinnerResidentialType'", Spinner.class);
        target.mAutoCompleteTextViewCity = Utils.castView(Utils.findRequiredView(source, R.id.autocomplete_text_view_city, "field 'mAutoCompleteTextViewCity'"), R.id.autocomplete_text_view_city, "field 'mAutoCompleteTextViewCity'", AutoCompleteTextView.class);
        target.mAutoCompleteTextViewState = Utils.castView(Utils.findRequiredView(source, R.id.autocomplete_text_view_state, "field 'mAutoCompleteTextViewState'"), R.id.autocomplete_text_view_state, "field 'mAutoCompleteTextViewState'", AutoCompleteTextView.class);
    }

    @Override
    public void unbind() {
        ESRejectContactDetailsFragment target = this.target;
        // A second call to unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is reset to null here.
        target.mRelLayTitle = null;
        target.mEditTextAddressLineOne = null;
        target.getmEditTextAddressLineTwo = null;
        target.mEditTextLandmark = null;
        target.mEditTextPinCode = null;
        target.mSpinnerResidentialType = null;
        target.mAutoCompleteTextViewCity = null;
        target.mAutoCompleteTextViewState = null;
    }
}
