/*
 * ButterKnife binding for ESRejectIdentificationDetailsFragment. The constructor looks up each of
 * the six annotated views by id in the inflated source view and casts it to its field type, and
 * unbind clears those fields again. ButterKnife.bind in the fragment's onCreateView creates it,
 * and onDestroyView calls unbind through the stored Unbinder.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRejectIdentificationDetailsFragment_ViewBinding implements Unbinder {
  private ESRejectIdentificationDetailsFragment target;

  public ESRejectIdentificationDetailsFragment_ViewBinding(
      ESRejectIdentificationDetailsFragment target, View source) {
    this.target = target;

    // findRequiredView fails if the id is absent from the layout, and castView fails if the view
    // is not of the field's type, so a layout mismatch shows up at bind time.
    target.mRelLayTitle = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_title, "field 'mRelLayTitle'"), R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
    target.mImageViewSelfie = Utils.castView(Utils.findRequiredView(source, R.id.image_view_selfie, "field 'mImageViewSelfie'"), R.id.image_view_selfie, "field 'mImageViewSelfie'", ImageView.class);
    target.mImageViewShowSelfie = Utils.castView(Utils.findRequiredView(source, R.id.image_view_show_selfie, "field 'mImageViewShowSelfie'"), R.id.image_view_show_selfie, "field 'mImageViewShowSelfie'", ImageView.class);
    target.mImageViewRetakeSelfie = Utils.castView(Utils.findRequiredView(source, R.id.image_view_retake_selfie, "field 'mImageViewRetakeSelfie'"), R.id.image_view_retake_selfie, "field 'mImageViewRetakeSelfie'", ImageView.class);
    target.mRelLayShowSelfie = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_show_selfie, "field 'mRelLayShowSelfie'"), R.id.rel_lay_show_selfie, "field 'mRelLayShowSelfie'", RelativeLayout.class);
    target.mRelLayIdentificationInternal = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_identification_internal, "field 'mRelLayIdentificationInternal'"), R.id.rel_lay_identification_internal, "field 'mRelLayIdentificationInternal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields are nulled makes a second unbind throw rather than run
    // again.
    ESRejectIdentificationDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the fragment throws NullPointerException until the
    // next bind.
    target.mRelLayTitle = null;
    target.mImageViewSelfie = null;
    target.mImageViewShowSelfie = null;
    target.mImageViewRetakeSelfie = null;
    target.mRelLayShowSelfie = null;
    target.mRelLayIdentificationInternal = null;
  }
}
