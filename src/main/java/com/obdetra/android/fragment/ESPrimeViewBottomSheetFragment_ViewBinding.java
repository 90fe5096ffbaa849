/*
 * Binds the cancel image and next button of the expanded bottom sheet into
 * ESPrimeViewBottomSheetFragment and nulls them on unbind. Each id is required and type-checked,
 * so binding fails at once if the layout lacks either view or holds another widget type there.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESPrimeViewBottomSheetFragment_ViewBinding implements Unbinder {
  private ESPrimeViewBottomSheetFragment target;

  public ESPrimeViewBottomSheetFragment_ViewBinding(ESPrimeViewBottomSheetFragment target,
      View source) {
    this.target = target;

    target.mImageViewCancel = Utils.castView(Utils.findRequiredView(source, R.id.image_cancel, "field 'mImageViewCancel'"), R.id.image_cancel, "field 'mImageViewCancel'", ImageView.class);
    target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", Button.class);
  }

  @Override
  public void unbind() {
    ESPrimeViewBottomSheetFragment target = this.target;
    // Calling unbind again throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewCancel = null;
    target.mButtonNext = null;
  }
}
