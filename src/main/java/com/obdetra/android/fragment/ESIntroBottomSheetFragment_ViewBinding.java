/*
 * Connects the fragment's view fields to the views in its inflated layout. The constructor finds
 * each required view by ID in the source view, checks its class and stores it in the matching
 * field, and fails with the field name in the message if a view is missing. unbind sets those
 * fields back to null and can run only once.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;
import com.viewpagerindicator.CirclePageIndicator;

public class ESIntroBottomSheetFragment_ViewBinding implements Unbinder {
  private ESIntroBottomSheetFragment target;

  public ESIntroBottomSheetFragment_ViewBinding(ESIntroBottomSheetFragment target, View source) {
    this.target = target;

    target.mCirclePageIndicator = Utils.castView(Utils.findRequiredView(source, R.id.circle_page_indicator, "field 'mCirclePageIndicator'"), R.id.circle_page_indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    target.mViewPagerIntroduction = Utils.castView(Utils.findRequiredView(source, R.id.view_pager_introduction, "field 'mViewPagerIntroduction'"), R.id.view_pager_introduction, "field 'mViewPagerIntroduction'", ViewPager.class);
    target.mImageViewCancel = Utils.castView(Utils.findRequiredView(source, R.id.image_cancel, "field 'mImageViewCancel'"), R.id.image_cancel, "field 'mImageViewCancel'", ImageView.class);
    target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", Button.class);
  }

  @Override
  public void unbind() {
    ESIntroBottomSheetFragment target = this.target;
    // A second call finds target already cleared and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCirclePageIndicator = null;
    target.mViewPagerIntroduction = null;
    target.mImageViewCancel = null;
    target.mButtonNext = null;
  }
}
