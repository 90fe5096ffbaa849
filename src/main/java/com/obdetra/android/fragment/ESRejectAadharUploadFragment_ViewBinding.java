/*
 * Connects ten views of an inflated layout to fields of an ESRejectAadharUploadFragment, and later
 * disconnects them. The constructor finds each view by its resource id, checks that it has the
 * field's type, and assigns it. unbind sets each of those fields back to null and drops the
 * fragment reference, so each binding can be unbound only once.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;
import com.obdetra.android.widget.ESCustomCircularImageView;

public class ESRejectAadharUploadFragment_ViewBinding implements Unbinder {
    private ESRejectAadharUploadFragment target;

    /**
     * ButterKnife's findRequiredView and castView throw IllegalStateException in two cases: the id
     * is not in the view tree, or the view found is of another class. A layout missing any of
     * these ten ids therefore fails here, when binding, rather than later through a null field.
     * The quoted field name only appears in that error message.
     */
    public ESRejectAadharUploadFragment_ViewBinding(ESRejectAadharUploadFragment target, View view) {
        this.target = target;
        target.mRelLayTitle = Utils.castView(Utils.findRequiredView(view, R.id.rel_lay_title, "field 'mRelLayTitle'"), R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
        target.mRelLayAadhar = Utils.castView(Utils.findRequiredView(view, R.id.rel_lay_aadhar, "field 'mRelLayAadhar'"), R.id.rel_lay_aadhar, "field 'mRelLayAadhar'", RelativeLayout.class);
        target.mRelLayCancelCheque = Utils.castView(Utils.findRequiredView(view, R.id.rel_lay_cancel_cheque, "field 'mRelLayCancelCheque'"), R.id.rel_lay_cancel_cheque, "field 'mRelLayCancelCheque'", RelativeLayout.class);
        target.mImageViewFront = Utils.castView(Utils.findRequiredView(view, R.id.image_view_front, "field 'mImageViewFront'"), R.id.image_view_front, "field 'mImageViewFront'", ESCustomCircularImageView.class);
        target.mImageViewBack = Utils.castView(Utils.findRequiredView(view, R.id.image_view_back, "field 'mImageViewBack'"), R.id.image_view_back, "field 'mImageViewBack'", ESCustomCircularImageView.class);
        // mImageViewPanFront is filled from the image_view_cancel_cheque id, so its name and its
        // resource id do not match.
        target.mImageViewPanFront = Utils.castView(Utils.findRequiredView(view, R.id.image_view_cancel_cheque, "field 'mImageViewPanFront'"), R.id.image_view_cancel_cheque, "field 'mImageViewPanFront'", ESCustomCircularImageView.class);
        target.tvSubTitle = Utils.castView(Utils.findRequiredView(view, R.id.text_view_sub_title, "field 'tvSubTitle'"), R.id.text_view_sub_title, "field 'tvSubTitle'", TextView.class);
        target.mButtonNext = Utils.castView(Utils.findRequiredView(view, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", Button.class);
        target.mEditTextIdNumber = Utils.castView(Utils.findRequiredView(view, R.id.edit_text_aadhar_number, "field 'mEditTextIdNumber'"), R.id.edit_text_aadhar_number, "field 'mEditTextIdNumber'", EditText.class);
        target.mSpinnerIdProof = Utils.castView(Utils.findRequiredView(view, R.id.spinner_id_proof, "field 'mSpinnerIdProof'"), R.id.spinner_id_proof, "field 'mSpinnerIdProof'", Spinner.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The target is copied to a local so the fields can still be cleared after this.target is
        // set to null.
        ESRejectAadharUploadFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting this.target to null before the fields makes a second unbind call hit the check
        // above and throw.
        this.target = null;
        target.mRelLayTitle = null;
        target.mRelLayAadhar = null;
        target.mRelLayCancelCheque = null;
        target.mImageViewFront = null;
        target.mImageViewBack = null;
        target.mImageViewPanFront = null;
        target.tvSubTitle = null;
        target.mButtonNext = null;
        target.mEditTextIdNumber = null;
        target.mSpinnerIdProof = null;
    }
}
