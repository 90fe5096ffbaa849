/*
 * Binds the title bar, the PAN front image and the Next button of the upload layout to the
 * fragment's fields by id, and sets them back to null on unbind, which the fragment calls from
 * onDestroyView.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;
import com.obdetra.android.widget.ESCustomCircularImageView;

public class ESRejectPanUploadFragment_ViewBinding implements Unbinder {
  private ESRejectPanUploadFragment target;

  /**
   * Each lookup throws if its id is absent or the view has the wrong type, so a layout mismatch
   * fails in the fragment's ButterKnife.bind call.
   */
  public ESRejectPanUploadFragment_ViewBinding(ESRejectPanUploadFragment target, View source) {
    this.target = target;

    target.mRelLayTitle = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_title, "field 'mRelLayTitle'"), R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
    target.mImageViewPanFront = Utils.castView(Utils.findRequiredView(source, R.id.image_view_pan_front, "field 'mImageViewPanFront'"), R.id.image_view_pan_front, "field 'mImageViewPanFront'", ESCustomCircularImageView.class);
    target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", Button.class);
  }

  @Override
  public void unbind() {
    ESRejectPanUploadFragment target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the destroyed views be released while the fragment itself
    // lives on.
    target.mRelLayTitle = null;
    target.mImageViewPanFront = null;
    target.mButtonNext = null;
  }
}
