/*
 * Binds the views of ESFirstJobberOfferLetterFragment. The constructor looks up each required view
 * in the inflated layout by id, casts it to the field's widget type and stores it on the fragment,
 * and unbind later clears them all. The fragment is the binder's only state, so unbind works once.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESFirstJobberOfferLetterFragment_ViewBinding implements Unbinder {
  private ESFirstJobberOfferLetterFragment target;

  public ESFirstJobberOfferLetterFragment_ViewBinding(ESFirstJobberOfferLetterFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not the declared type, so the layout and the fields must match.
    target.mRelLayTitle = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_title, "field 'mRelLayTitle'"),
        R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
    target.txtFront = Utils.castView(Utils.findRequiredView(source, R.id.lbl_front, "field 'txtFront'"),
        R.id.lbl_front, "field 'txtFront'", TextView.class);
    target.txtHead = Utils.castView(Utils.findRequiredView(source, R.id.text_view_sub_title, "field 'txtHead'"),
        R.id.text_view_sub_title, "field 'txtHead'", TextView.class);
    target.txtUpload = Utils.castView(Utils.findRequiredView(source, R.id.text_view_upload_pan, "field 'txtUpload'"),
        R.id.text_view_upload_pan, "field 'txtUpload'", TextView.class);
    target.ivOfferLetter = Utils.castView(Utils.findRequiredView(source, R.id.image_view_pan_front, "field 'ivOfferLetter'"),
        R.id.image_view_pan_front, "field 'ivOfferLetter'", ImageView.class);
    target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.image_view_icon, "field 'ivIcon'"),
        R.id.image_view_icon, "field 'ivIcon'", ImageView.class);
    target.btnProceed = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'btnProceed'"),
        R.id.button_next, "field 'btnProceed'", Button.class);
  }

  @Override
  public void unbind() {
    ESFirstJobberOfferLetterFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once the view hierarchy is
    // gone.
    target.mRelLayTitle = null;
    target.txtFront = null;
    target.txtHead = null;
    target.txtUpload = null;
    target.ivOfferLetter = null;
    target.ivIcon = null;
    target.btnProceed = null;
  }
}
