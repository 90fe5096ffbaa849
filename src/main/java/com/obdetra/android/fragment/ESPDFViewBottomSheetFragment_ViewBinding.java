/*
 * Binds the fragment's cancel image view from the inflated layout into mImageViewCancel and clears
 * that reference again in unbind, which may run only once per binding.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESPDFViewBottomSheetFragment_ViewBinding implements Unbinder {
  private ESPDFViewBottomSheetFragment target;

  public ESPDFViewBottomSheetFragment_ViewBinding(ESPDFViewBottomSheetFragment target,
      View source) {
    this.target = target;

    target.mImageViewCancel = Utils.castView(Utils.findRequiredView(source, R.id.image_cancel, "field 'mImageViewCancel'"), R.id.image_cancel, "field 'mImageViewCancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    ESPDFViewBottomSheetFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewCancel = null;
  }
}
