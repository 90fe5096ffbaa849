/*
 * Binds the six views of the product activation sheet into ESProdActivateBottomSheetFragment and
 * nulls them on unbind. The constructor finds each required id in the inflated root and casts it
 * to the field's type, so a missing view or another widget type at an id fails while binding. The
 * fragment uses these fields in onCreateDialog right after binding, so a failure here happens
 * before any listener is wired.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESProdActivateBottomSheetFragment_ViewBinding implements Unbinder {
  private ESProdActivateBottomSheetFragment target;

  public ESProdActivateBottomSheetFragment_ViewBinding(
      ESProdActivateBottomSheetFragment target, View source) {
    this.target = target;

    target.mImageViewCancel = Utils.castView(Utils.findRequiredView(source, R.id.image_view_cancel, "field 'mImageViewCancel'"), R.id.image_view_cancel, "field 'mImageViewCancel'", ImageView.class);
    target.mImageViewIcon = Utils.castView(Utils.findRequiredView(source, R.id.image_view_icon, "field 'mImageViewIcon'"), R.id.image_view_icon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_prod_title, "field 'mTextViewTitle'"), R.id.text_view_prod_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_prod_sub_title, "field 'mTextViewSubTitle'"), R.id.text_view_prod_sub_title, "field 'mTextViewSubTitle'", TextView.class);
    // The set-up-now view is a TextView in the layout, so the cast requires TextView here despite
    // the field's name.
    target.mImageViewSetUpNow = Utils.castView(Utils.findRequiredView(source, R.id.text_view_set_up_now, "field 'mImageViewSetUpNow'"), R.id.text_view_set_up_now, "field 'mImageViewSetUpNow'", TextView.class);
    // tv_skip must exist even when the sheet is not skippable, because the lookup is required; its
    // visibility is set by the fragment.
    target.btnRemindLater = Utils.castView(Utils.findRequiredView(source, R.id.tv_skip, "field 'btnRemindLater'"), R.id.tv_skip, "field 'btnRemindLater'", TextView.class);
  }

  @Override
  public void unbind() {
    ESProdActivateBottomSheetFragment target = this.target;
    // Guards against a second unbind, which would find target already null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the six fields set in the constructor is cleared here, so the fragment keeps no
    // views after unbinding.
    target.mImageViewCancel = null;
    target.mImageViewIcon = null;
    target.mTextViewTitle = null;
    target.mTextViewSubTitle = null;
    target.mImageViewSetUpNow = null;
    target.btnRemindLater = null;
  }
}
