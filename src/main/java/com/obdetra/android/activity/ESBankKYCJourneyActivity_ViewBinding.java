/*
 * Fills the activity's toolbar, title text and back image fields by view id from the given view,
 * failing if any of them is missing, and sets them back to null on unbind.
 */
package com.obdetra.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESBankKYCJourneyActivity_ViewBinding implements Unbinder {
  private ESBankKYCJourneyActivity target;

  public ESBankKYCJourneyActivity_ViewBinding(ESBankKYCJourneyActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_home, "field 'mToolBar'"), R.id.toolbar_home, "field 'mToolBar'", Toolbar.class);
    target.mTextViewToolBarTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mTextViewToolBarTitle'"), R.id.text_view_toolbar_title, "field 'mTextViewToolBarTitle'", TextView.class);
    target.mImageViewBack = Utils.castView(Utils.findRequiredView(source, R.id.image_view_back, "field 'mImageViewBack'"), R.id.image_view_back, "field 'mImageViewBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ESBankKYCJourneyActivity target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so nothing can rebind through this
    // object.
    this.target = null;

    target.mToolBar = null;
    target.mTextViewToolBarTitle = null;
    target.mImageViewBack = null;
  }
}
