/*
 * Connects each view field of an ESKycAddressFragment to its view in an inflated layout, and later
 * drops those references. The constructor looks up ten views by resource id and assigns them
 * straight into the fragment's fields, so the fragment can use them as soon as the constructor
 * returns. unbind sets the same ten fields back to null and can succeed only once per binding.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESKycAddressFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind and is null afterwards, which is how a second unbind
     * call is detected.
     */
    private ESKycAddressFragment target;

    public ESKycAddressFragment_ViewBinding(ESKycAddressFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or if the view is not of the named
        // class, and the quoted field name appears in that error.
        target.mRelLayTitle = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_title, "field 'mRelLayTitle'"), R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
        target.mEditTextAddressLineOne = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_address_line_one, "field 'mEditTextAddressLineOne'"), R.id.edit_text_address_line_one, "field 'mEditTextAddressLineOne'", EditText.class);
        target.mEditTextAddressLineTwo = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_address_line_two, "field 'mEditTextAddressLineTwo'"), R.id.edit_text_address_line_two, "field 'mEditTextAddressLineTwo'", EditText.class);
        target.mEditTextLandMark = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_landmark, "field 'mEditTextLandMark'"), R.id.edit_text_landmark, "field 'mEditTextLandMark'", EditText.class);
        target.mAutoCompleteTextViewCity = Utils.castView(Utils.findRequiredView(source, R.id.autocomplete_text_view_city, "field 'mAutoCompleteTextViewCity'"), R.id.autocomplete_text_view_city, "field 'mAutoCompleteTextViewCity'", AutoCompleteTextView.class);
        target.mAutoCompleteTextViewState = Utils.castView(Utils.findRequiredView(source, R.id.autocomplete_text_view_state, "field 'mAutoCompleteTextViewState'"), R.id.autocomplete_text_view_state, "field 'mAutoCompleteTextViewState'", AutoCompleteTextView.class);
        // The pin code field is bound as AppCompatEditText rather than the plain EditText used for
        // the other text inputs, so the layout's view with this id must be of that type.
        target.mEditTextPinCode = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_pincode, "field 'mEditTextPinCode'"), R.id.edit_text_pincode, "field 'mEditTextPinCode'", AppCompatEditText.class);
        target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", Button.class);
        target.mCheckBoxIsPermanentAdd = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_is_permanent_addres, "field 'mCheckBoxIsPermanentAdd'"), R.id.checkbox_is_permanent_addres, "field 'mCheckBoxIsPermanentAdd'", CheckBox.class);
        target.mTextviewSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_sub_title, "field 'mTextviewSubTitle'"), R.id.text_view_sub_title, "field 'mTextviewSubTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the fragment's fields
        // can still be reached after this.target becomes null.
        ESKycAddressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any fragment field, so a repeated call hits the exception
        // above instead of running the nulling again.
        this.target = null;

        // Once every field is nulled the fragment keeps no reference to the old view tree, and any
        // use of these fields after unbind sees null.
        target.mRelLayTitle = null;
        target.mEditTextAddressLineOne = null;
        target.mEditTextAddressLineTwo = null;
        target.mEditTextLandMark = null;
        target.mAutoCompleteTextViewCity = null;
        target.mAutoCompleteTextViewState = null;
        target.mEditTextPinCode = null;
        target.mButtonNext = null;
        target.mCheckBoxIsPermanentAdd = null;
        target.mTextviewSubTitle = null;
    }
}
