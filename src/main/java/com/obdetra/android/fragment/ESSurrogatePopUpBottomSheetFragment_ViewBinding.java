/*
 * Looks up the pop-up's six views by id when constructed and sets them on the fragment. On unbind
 * it clears the stored target before nulling each field, so a repeated unbind throws instead of
 * running again.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESSurrogatePopUpBottomSheetFragment_ViewBinding implements Unbinder {
  private ESSurrogatePopUpBottomSheetFragment target;

  @UiThread
  public ESSurrogatePopUpBottomSheetFragment_ViewBinding(ESSurrogatePopUpBottomSheetFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the dialog layout lacks the id or
    // the view there is not of the requested class.
    target.mRelLayContainer = Utils.findRequiredViewAsType(source, R.id.rel_lay_main_container, "field 'mRelLayContainer'", RelativeLayout.class);
    target.mImageViewCancel = Utils.findRequiredViewAsType(source, R.id.image_cancel, "field 'mImageViewCancel'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubTitle = Utils.findRequiredViewAsType(source, R.id.text_view_sub_title, "field 'mTextViewSubTitle'", TextView.class);
    target.mTextViewNext = Utils.findRequiredViewAsType(source, R.id.text_view_next, "field 'mTextViewNext'", TextView.class);
    target.mTextViewHappy = Utils.findRequiredViewAsType(source, R.id.text_view_happy, "field 'mTextViewHappy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ESSurrogatePopUpBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the dialog's views once its view is
    // destroyed.
    target.mRelLayContainer = null;
    target.mImageViewCancel = null;
    target.mTextViewTitle = null;
    target.mTextViewSubTitle = null;
    target.mTextViewNext = null;
    target.mTextViewHappy = null;
  }
}
