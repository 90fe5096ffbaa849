/*
 * Assigns the seven view fields of ESKycManualUploadEducationFragment from an inflated layout and
 * clears them again on unbind. The fragment gets this binding from ButterKnife.bind in
 * onCreateView and calls unbind from onDestroyView, so each view lifetime gets one binding, which
 * can be cleared only once.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;
import com.obdetra.android.widget.ESCustomCircularImageView;

public class ESKycManualUploadEducationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the binding as already cleared.
     */
    private ESKycManualUploadEducationFragment target;

    public ESKycManualUploadEducationFragment_ViewBinding(ESKycManualUploadEducationFragment target, View source) {
        this.target = target;

        // A missing id, or a view of a different class, makes the lookup throw with the quoted
        // field name in the error.
        target.mRelLayTitle = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_title, "field 'mRelLayTitle'"), R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
        target.mImageViewFront = Utils.castView(Utils.findRequiredView(source, R.id.image_view_front, "field 'mImageViewFront'"), R.id.image_view_front, "field 'mImageViewFront'", ESCustomCircularImageView.class);
        target.mImageViewBack = Utils.castView(Utils.findRequiredView(source, R.id.image_view_back, "field 'mImageViewBack'"), R.id.image_view_back, "field 'mImageViewBack'", ESCustomCircularImageView.class);
        target.mImageViewPanFront = Utils.castView(Utils.findRequiredView(source, R.id.image_view_pan_front, "field 'mImageViewPanFront'"), R.id.image_view_pan_front, "field 'mImageViewPanFront'", ESCustomCircularImageView.class);
        target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", Button.class);
        // The id number field is always looked up under edit_text_aadhar_number, whichever ID
        // proof type the spinner shows.
        target.mEditTextIdNumber = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_aadhar_number, "field 'mEditTextIdNumber'"), R.id.edit_text_aadhar_number, "field 'mEditTextIdNumber'", EditText.class);
        target.mSpinnerIdProof = Utils.castView(Utils.findRequiredView(source, R.id.spinner_id_proof, "field 'mSpinnerIdProof'"), R.id.spinner_id_proof, "field 'mSpinnerIdProof'", Spinner.class);
    }

    @Override
    public void unbind() {
        ESKycManualUploadEducationFragment target = this.target;
        // A second unbind on the same binding, such as a repeated onDestroyView, throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment keeps no reference to any bound view.
        target.mRelLayTitle = null;
        target.mImageViewFront = null;
        target.mImageViewBack = null;
        target.mImageViewPanFront = null;
        target.mButtonNext = null;
        target.mEditTextIdNumber = null;
        target.mSpinnerIdProof = null;
    }
}
