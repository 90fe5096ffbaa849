/*
 * Binds nine views of an ESKycManualUploadFragment by resource id into its fields and sets them
 * back to null on unbind. It uses the same title, image, button, id number and spinner ids as the
 * education variant, and adds a terms checkbox and a terms text view. Because of that, the layout
 * it is bound against must also contain checkbox_tnc and text_view_tnc.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;
import com.obdetra.android.widget.ESCustomCircularImageView;

public class ESKycManualUploadFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the binding as already cleared.
     */
    private ESKycManualUploadFragment target;

    public ESKycManualUploadFragment_ViewBinding(ESKycManualUploadFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is of another class,
        // naming the quoted field.
        target.mRelLayTitle = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_title, "field 'mRelLayTitle'"), R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
        target.mImageViewFront = Utils.castView(Utils.findRequiredView(source, R.id.image_view_front, "field 'mImageViewFront'"), R.id.image_view_front, "field 'mImageViewFront'", ESCustomCircularImageView.class);
        target.mImageViewBack = Utils.castView(Utils.findRequiredView(source, R.id.image_view_back, "field 'mImageViewBack'"), R.id.image_view_back, "field 'mImageViewBack'", ESCustomCircularImageView.class);
        target.mImageViewPanFront = Utils.castView(Utils.findRequiredView(source, R.id.image_view_pan_front, "field 'mImageViewPanFront'"), R.id.image_view_pan_front, "field 'mImageViewPanFront'", ESCustomCircularImageView.class);
        target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", Button.class);
        target.mEditTextIdNumber = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_aadhar_number, "field 'mEditTextIdNumber'"), R.id.edit_text_aadhar_number, "field 'mEditTextIdNumber'", EditText.class);
        // The terms checkbox and text view are required, so a layout without them fails when this
        // binding is constructed rather than when the fields are first used.
        target.mCheckBoxTnc = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_tnc, "field 'mCheckBoxTnc'"), R.id.checkbox_tnc, "field 'mCheckBoxTnc'", CheckBox.class);
        target.mTextViewTnC = Utils.castView(Utils.findRequiredView(source, R.id.text_view_tnc, "field 'mTextViewTnC'"), R.id.text_view_tnc, "field 'mTextViewTnC'", TextView.class);
        target.mSpinnerIdProof = Utils.castView(Utils.findRequiredView(source, R.id.spinner_id_proof, "field 'mSpinnerIdProof'"), R.id.spinner_id_proof, "field 'mSpinnerIdProof'", Spinner.class);
    }

    @Override
    public void unbind() {
        ESKycManualUploadFragment target = this.target;
        // This check runs before any field is cleared, so a second unbind call throws instead of
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment keeps no reference to any bound view.
        target.mRelLayTitle = null;
        target.mImageViewFront = null;
        target.mImageViewBack = null;
        target.mImageViewPanFront = null;
        target.mButtonNext = null;
        target.mEditTextIdNumber = null;
        target.mCheckBoxTnc = null;
        target.mTextViewTnC = null;
        target.mSpinnerIdProof = null;
    }
}
