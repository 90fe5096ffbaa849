/*
 * Binds the views of the education fee registration screen to fields of its fragment, and releases
 * them again. The constructor looks up fourteen views by id in the inflated layout and stores each
 * one in a matching fragment field. unbind later sets those same fields back to null. The fragment
 * keeps the returned Unbinder and must call unbind once its view is gone.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

/**
 * Holds the target fragment between binding and unbinding; a null target means unbind has already
 * run.
 */
public class ESEducationFeeRegistrationFragment_ViewBinding implements Unbinder {
    private ESEducationFeeRegistrationFragment target;

    /**
     * The view passed in must be the root of the inflated registration layout, because every id
     * below is looked up inside it.
     */
    public ESEducationFeeRegistrationFragment_ViewBinding(ESEducationFeeRegistrationFragment espaymentFragment, View view) {
        this.target = espaymentFragment;
        // Each line follows the same two steps. findRequiredView throws if the id is not in the
        // layout, and castView throws if the view found is not the expected class, so a layout
        // change fails here rather than later. The Next button is bound as a TextView, so the
        // layout may use any TextView subclass for it.
        espaymentFragment.mButtonNext = Utils.castView(Utils.findRequiredView(view, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", TextView.class);
        espaymentFragment.mCheckBoxEducationRegistration = Utils.castView(Utils.findRequiredView(view, R.id.checkbox_education_registeration, "field 'mCheckBoxEducationRegistration'"), R.id.checkbox_education_registeration, "field 'mCheckBoxEducationRegistration'", CheckBox.class);
        espaymentFragment.mCheckBoxEducationTuition = Utils.castView(Utils.findRequiredView(view, R.id.checkbox_education_tuition, "field 'mCheckBoxEducationTuition'"), R.id.checkbox_education_tuition, "field 'mCheckBoxEducationTuition'", CheckBox.class);
        espaymentFragment.mCheckBoxEducationOthers = Utils.castView(Utils.findRequiredView(view, R.id.checkbox_education_others, "field 'mCheckBoxEducationOthers'"), R.id.checkbox_education_others, "field 'mCheckBoxEducationOthers'", CheckBox.class);
        espaymentFragment.mEditTextStudentName = Utils.castView(Utils.findRequiredView(view, R.id.edit_text_student_name, "field 'mEditTextStudentName'"), R.id.edit_text_student_name, "field 'mEditTextStudentName'", EditText.class);
        espaymentFragment.mEditTextStandardSection = Utils.castView(Utils.findRequiredView(view, R.id.edit_text_standard_section, "field 'mEditTextStandardSection'"), R.id.edit_text_standard_section, "field 'mEditTextStandardSection'", EditText.class);
        espaymentFragment.mEditTextStudentEnrollment = Utils.castView(Utils.findRequiredView(view, R.id.edit_text_student_enrollment, "field 'mEditTextStudentEnrollment'"), R.id.edit_text_student_enrollment, "field 'mEditTextStudentEnrollment'", EditText.class);
        espaymentFragment.mEditTextStudentFeeAmount = Utils.castView(Utils.findRequiredView(view, R.id.edit_text_student_fee_amount, "field 'mEditTextStudentFeeAmount'"), R.id.edit_text_student_fee_amount, "field 'mEditTextStudentFeeAmount'", EditText.class);
        // The city and school pickers are Spinners, so the fragment can attach adapters and
        // selection listeners to them after binding.
        espaymentFragment.mSpinnerCity = Utils.castView(Utils.findRequiredView(view, R.id.spinner_select_city, "field 'mSpinnerCity'"), R.id.spinner_select_city, "field 'mSpinnerCity'", Spinner.class);
        espaymentFragment.mSpinnerSchool = Utils.castView(Utils.findRequiredView(view, R.id.spinner_select_school, "field 'mSpinnerSchool'"), R.id.spinner_select_school, "field 'mSpinnerSchool'", Spinner.class);
        espaymentFragment.mRelativeLayoutMainContainer = Utils.castView(Utils.findRequiredView(view, R.id.rel_lay_main_container, "field 'mRelativeLayoutMainContainer'"), R.id.rel_lay_main_container, "field 'mRelativeLayoutMainContainer'", RelativeLayout.class);
        espaymentFragment.mTextViewRegistrationValue = Utils.castView(Utils.findRequiredView(view, R.id.text_view_education_registeration, "field 'mTextViewRegistrationValue'"), R.id.text_view_education_registeration, "field 'mTextViewRegistrationValue'", TextView.class);
        espaymentFragment.mTextViewTuitionValue = Utils.castView(Utils.findRequiredView(view, R.id.text_view_education_tuition, "field 'mTextViewTuitionValue'"), R.id.text_view_education_tuition, "field 'mTextViewTuitionValue'", TextView.class);
        espaymentFragment.mTextViewOtherValue = Utils.castView(Utils.findRequiredView(view, R.id.text_view_education_other, "field 'mTextViewOtherValue'"), R.id.text_view_education_other, "field 'mTextViewOtherValue'", TextView.class);
    }

    /**
     * Clears every field set in the constructor so that the fragment does not keep views after its
     * view hierarchy is destroyed.
     */
    @Override
    public void unbind() {
        ESEducationFeeRegistrationFragment espaymentFragment = this.target;
        // The target is nulled first, so a second call takes the throwing path below.
        if (espaymentFragment != null) {
            this.target = null;
            espaymentFragment.mButtonNext = null;
            espaymentFragment.mCheckBoxEducationRegistration = null;
            espaymentFragment.mCheckBoxEducationTuition = null;
            espaymentFragment.mCheckBoxEducationOthers = null;
            espaymentFragment.mEditTextStudentName = null;
            espaymentFragment.mEditTextStandardSection = null;
            espaymentFragment.mEditTextStudentEnrollment = null;
            espaymentFragment.mEditTextStudentFeeAmount = null;
            espaymentFragment.mSpinnerCity = null;
            espaymentFragment.mSpinnerSchool = null;
            espaymentFragment.mRelativeLayoutMainContainer = null;
            espaymentFragment.mTextViewRegistrationValue = null;
            espaymentFragment.mTextViewTuitionValue = null;
            espaymentFragment.mTextViewOtherValue = null;
            return;
        }
        // Calling unbind twice is treated as a lifecycle error rather than being ignored.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
