/*
 * Fills the fragment's nine view fields from the inflated layout: two spinners, six image slots
 * and the Next button. It clears them again on unbind. Each view is looked up by id in source and
 * cast to its field's type, so a missing id or a view of another type fails during binding and
 * names the field in the error. unbind drops the target before clearing the fields, so a second
 * call throws instead of clearing again. The fields must be bound before the fragment's
 * onCreateView wires listeners and adapters onto them.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

/**
 * Binds the views of ESBankKycManualUploadFragment.
 */
public class ESBankKycManualUploadFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are set; null once unbind has run.
   */
  private ESBankKycManualUploadFragment target;

  public ESBankKycManualUploadFragment_ViewBinding(ESBankKycManualUploadFragment target,
      View source) {
    this.target = target;

    // Each lookup passes the id twice, once to find the view and once to the cast, along with the
    // same quoted field name for both error messages.
    target.mSpinnerBankProof1 = Utils.castView(Utils
        .findRequiredView(source, R.id.spinner_select_bank_proof_1, "field 'mSpinnerBankProof1'"),
        R.id.spinner_select_bank_proof_1, "field 'mSpinnerBankProof1'", Spinner.class);
    target.mSpinnerBankProof2 = Utils.castView(Utils
        .findRequiredView(source, R.id.spinner_select_bank_proof_2, "field 'mSpinnerBankProof2'"),
        R.id.spinner_select_bank_proof_2, "field 'mSpinnerBankProof2'", Spinner.class);
    target.mImageViewTopButton1 = Utils.castView(Utils
        .findRequiredView(source, R.id.image_view_top_button_1, "field 'mImageViewTopButton1'"),
        R.id.image_view_top_button_1, "field 'mImageViewTopButton1'", ImageView.class);
    target.mImageViewTopButton2 = Utils.castView(Utils
        .findRequiredView(source, R.id.image_view_top_button_2, "field 'mImageViewTopButton2'"),
        R.id.image_view_top_button_2, "field 'mImageViewTopButton2'", ImageView.class);
    target.mImageViewTopButton3 = Utils.castView(Utils
        .findRequiredView(source, R.id.image_view_top_button_3, "field 'mImageViewTopButton3'"),
        R.id.image_view_top_button_3, "field 'mImageViewTopButton3'", ImageView.class);
    target.mImageViewTopButton4 = Utils.castView(Utils
        .findRequiredView(source, R.id.image_view_top_button_4, "field 'mImageViewTopButton4'"),
        R.id.image_view_top_button_4, "field 'mImageViewTopButton4'", ImageView.class);
    target.mImageViewTopButton5 = Utils.castView(Utils
        .findRequiredView(source, R.id.image_view_top_button_5, "field 'mImageViewTopButton5'"),
        R.id.image_view_top_button_5, "field 'mImageViewTopButton5'", ImageView.class);
    target.mImageViewTopButton6 = Utils.castView(Utils
        .findRequiredView(source, R.id.image_view_top_button_6, "field 'mImageViewTopButton6'"),
        R.id.image_view_top_button_6, "field 'mImageViewTopButton6'", ImageView.class);
    target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next,
        "field 'mButtonNext'"), R.id.button_next,
        "field 'mButtonNext'", Button.class);
  }

  @Override
  public void unbind() {
    ESBankKycManualUploadFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails at once.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, dropping the fragment's references to the
    // destroyed view tree.
    target.mSpinnerBankProof1 = null;
    target.mSpinnerBankProof2 = null;
    target.mImageViewTopButton1 = null;
    target.mImageViewTopButton2 = null;
    target.mImageViewTopButton3 = null;
    target.mImageViewTopButton4 = null;
    target.mImageViewTopButton5 = null;
    target.mImageViewTopButton6 = null;
    target.mButtonNext = null;
  }
}
