/*
 * Binds the toolbar and back image of ESDisbursementActivity's layout into the activity's fields,
 * and nulls them again in unbind. Lookups throw during construction if either id is missing or
 * holds another view type. Unbind drops its own reference first, so a repeated call throws
 * IllegalStateException.
 */
package com.obdetra.android.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESDisbursementActivity_ViewBinding implements Unbinder {
  private ESDisbursementActivity target;

  public ESDisbursementActivity_ViewBinding(ESDisbursementActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_home, "field 'mToolBar'"), R.id.toolbar_home, "field 'mToolBar'", Toolbar.class);
    target.mImageViewBack = Utils.castView(Utils.findRequiredView(source, R.id.image_view_back, "field 'mImageViewBack'"), R.id.image_view_back, "field 'mImageViewBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ESDisbursementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mToolBar = null;
    target.mImageViewBack = null;
  }
}
