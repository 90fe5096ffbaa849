/*
 * ButterKnife binder for ESOnBoardingActivity. The constructor looks up four required views in the
 * source view, checks each view's type and assigns it to the matching activity field. unbind sets
 * those fields back to null and can run only once.
 */
package com.obdetra.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;
import com.viewpagerindicator.CirclePageIndicator;

public class ESOnBoardingActivity_ViewBinding implements Unbinder {
  private ESOnBoardingActivity target;

  public ESOnBoardingActivity_ViewBinding(ESOnBoardingActivity target, View source) {
    this.target = target;

    // findRequiredView fails if the id is absent, and castView checks the class; the quoted field
    // names appear only in those failure messages.
    target.mViewPagerImage = Utils
        .castView(Utils.findRequiredView(source, R.id.view_pager_on_boarding, "field 'mViewPagerImage'"), R.id.view_pager_on_boarding, "field 'mViewPagerImage'", ViewPager.class);
    target.mCirclePageIndicator = Utils
        .castView(Utils.findRequiredView(source, R.id.circle_page_indicator, "field 'mCirclePageIndicator'"), R.id.circle_page_indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    target.mTextViewSkip = Utils
        .castView(Utils.findRequiredView(source, R.id.text_view_skip, "field 'mTextViewSkip'"), R.id.text_view_skip, "field 'mTextViewSkip'", TextView.class);
    target.btnNext = Utils
        .castView(Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext'"), R.id.btnNext, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    ESOnBoardingActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerImage = null;
    target.mCirclePageIndicator = null;
    target.mTextViewSkip = null;
    target.btnNext = null;
  }
}
