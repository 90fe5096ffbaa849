/*
 * Uses ButterKnife helpers to fill ESMenuActivity's back arrow and main container from views found
 * in source by id, failing when either view is missing or of the wrong type. unbind nulls both
 * fields and can run once per binding.
 */
package com.obdetra.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESMenuActivity_ViewBinding implements Unbinder {
  private ESMenuActivity target;

  public ESMenuActivity_ViewBinding(ESMenuActivity target, View source) {
    this.target = target;

    target.mImageViewBack = Utils.castView(Utils.findRequiredView(source, R.id.image_view_back, "field 'mImageViewBack'"), R.id.image_view_back, "field 'mImageViewBack'", ImageView.class);
    target.mRelLayMainContainer = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_main_container, "field 'mRelLayMainContainer'"), R.id.rel_lay_main_container, "field 'mRelLayMainContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ESMenuActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewBack = null;
    target.mRelLayMainContainer = null;
  }
}
