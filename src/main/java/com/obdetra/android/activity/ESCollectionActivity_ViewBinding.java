/*
 * Wires three views of the ESCollectionActivity layout into that activity's fields when the
 * binding is built from the activity and its root view, and clears them in unbind. Each lookup
 * uses ButterKnife's findRequiredView and castView. These throw if the id is absent or the view
 * has another type, so a mismatched layout fails at bind time.
 */
package com.obdetra.android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESCollectionActivity_ViewBinding implements Unbinder {
  private ESCollectionActivity target;

  public ESCollectionActivity_ViewBinding(ESCollectionActivity target, View source) {
    this.target = target;

    target.mFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.frame_layout, "field 'mFrameLayout'"), R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.mTextViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.text_view_response_msg, "field 'mTextViewMessage'"), R.id.text_view_response_msg, "field 'mTextViewMessage'", TextView.class);
    target.mImageViewBack = Utils.castView(Utils.findRequiredView(source, R.id.image_view_back, "field 'mImageViewBack'"), R.id.image_view_back, "field 'mImageViewBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ESCollectionActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mFrameLayout = null;
    target.mTextViewMessage = null;
    target.mImageViewBack = null;
  }
}
