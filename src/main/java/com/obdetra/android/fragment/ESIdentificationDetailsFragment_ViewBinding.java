/*
 * Binds the fragment's six layout views to its annotated fields and clears them again. The
 * constructor looks up each id in the source view and casts it to the field's type. unbind nulls
 * the same fields and detaches the target. Because the target is cleared, a second unbind throws
 * IllegalStateException.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESIdentificationDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ESIdentificationDetailsFragment target;

  public ESIdentificationDetailsFragment_ViewBinding(ESIdentificationDetailsFragment target, View source) {
    this.target = target;

    // findRequiredView fails when an id is missing from the layout, and castView fails when the
    // view has the wrong class.
    target.mRelLayTitle = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_title, "field 'mRelLayTitle'"), R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
    target.mImageViewSelfie = Utils.castView(Utils.findRequiredView(source, R.id.image_view_selfie, "field 'mImageViewSelfie'"), R.id.image_view_selfie, "field 'mImageViewSelfie'", ImageView.class);
    target.mImageViewShowSelfie = Utils.castView(Utils.findRequiredView(source, R.id.image_view_show_selfie, "field 'mImageViewShowSelfie'"), R.id.image_view_show_selfie, "field 'mImageViewShowSelfie'", ImageView.class);
    target.mImageViewRetakeSelfie = Utils.castView(Utils.findRequiredView(source, R.id.image_view_retake_selfie, "field 'mImageViewRetakeSelfie'"), R.id.image_view_retake_selfie, "field 'mImageViewRetakeSelfie'", ImageView.class);
    target.mRelLayShowSelfie = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_show_selfie, "field 'mRelLayShowSelfie'"), R.id.rel_lay_show_selfie, "field 'mRelLayShowSelfie'", RelativeLayout.class);
    target.mRelLayIdentificationInternal = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_identification_internal, "field 'mRelLayIdentificationInternal'"), R.id.rel_lay_identification_internal, "field 'mRelLayIdentificationInternal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ESIdentificationDetailsFragment target = this.target;
    // Guards against a double unbind, because the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same six fields the constructor set, so the fragment no longer holds views from a
    // destroyed layout.
    target.mRelLayTitle = null;
    target.mImageViewSelfie = null;
    target.mImageViewShowSelfie = null;
    target.mImageViewRetakeSelfie = null;
    target.mRelLayShowSelfie = null;
    target.mRelLayIdentificationInternal = null;
  }
}
