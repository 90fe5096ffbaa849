/*
 * Fills seventeen view fields of ESHomeActivity from its root view when constructed, and sets each
 * back to null in unbind so the activity no longer holds the views. Every field is looked up by
 * layout id with ButterKnife's findRequiredView, which throws if the id is absent and names the
 * field in its message. All but two also pass through castView, which throws when the view is
 * neither the declared class nor a subclass of it. The source view must already contain the
 * inflated layout, and unbind may run only once.
 */
package com.obdetra.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;
import com.obdetra.android.widget.ESFixedViewPager;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class ESHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ESHomeActivity target;

  public ESHomeActivity_ViewBinding(ESHomeActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_lay, "field 'mTabLayout'"), R.id.tab_lay, "field 'mTabLayout'", TabLayout.class);
    target.mToolBar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_home, "field 'mToolBar'"), R.id.toolbar_home, "field 'mToolBar'", Toolbar.class);
    // The pager field is typed as ESFixedViewPager, so the view at this id must be that class or a
    // subclass of it, or castView throws.
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'", ESFixedViewPager.class);
    target.mDrawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // These two stay plain View with no cast, so any view type at these ids is accepted.
    target.mBaseLayoutParentView = Utils.findRequiredView(source, R.id.layout_base_dialog, "field 'mBaseLayoutParentView'");
    target.mViewBaseLayoutOpacity = Utils.findRequiredView(source, R.id.view_base_layout_opacity, "field 'mViewBaseLayoutOpacity'");
    // Both rel_lay_base_layout_top and lin_lay_base_layout_bottom are cast to LinearLayout,
    // whatever their ids suggest, so the layout must declare LinearLayouts there or binding fails.
    target.mRelLayBLTop = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_base_layout_top, "field 'mRelLayBLTop'"), R.id.rel_lay_base_layout_top, "field 'mRelLayBLTop'", LinearLayout.class);
    target.mRelLayBLBottom = Utils.castView(Utils.findRequiredView(source, R.id.lin_lay_base_layout_bottom, "field 'mRelLayBLBottom'"), R.id.lin_lay_base_layout_bottom, "field 'mRelLayBLBottom'", LinearLayout.class);
    target.mImageViewBlLogo = Utils.castView(Utils.findRequiredView(source, R.id.image_view_bl_logo, "field 'mImageViewBlLogo'"), R.id.image_view_bl_logo, "field 'mImageViewBlLogo'", ImageView.class);
    target.mTextViewBLTopTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_bl_top_title, "field 'mTextViewBLTopTitle'"), R.id.text_view_bl_top_title, "field 'mTextViewBLTopTitle'", TextView.class);
    target.mTextViewBLTopSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_bl_top_sub_title, "field 'mTextViewBLTopSubTitle'"), R.id.text_view_bl_top_sub_title, "field 'mTextViewBLTopSubTitle'", TextView.class);
    target.mTextViewBLBottomNext = Utils.castView(Utils.findRequiredView(source, R.id.text_view_bl_bottom_next, "field 'mTextViewBLBottomNext'"), R.id.text_view_bl_bottom_next, "field 'mTextViewBLBottomNext'", TextView.class);
    target.mTextViewBLTopNext = Utils.castView(Utils.findRequiredView(source, R.id.text_view_bl_top_next, "field 'mTextViewBLTopNext'"), R.id.text_view_bl_top_next, "field 'mTextViewBLTopNext'", TextView.class);
    target.mTextViewBLBottomTitle = Utils.castView(Utils.findRequiredView(source, R.id.text_view_bl_bottom_title, "field 'mTextViewBLBottomTitle'"), R.id.text_view_bl_bottom_title, "field 'mTextViewBLBottomTitle'", TextView.class);
    target.mProgressBarBaseLayout = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar_base_layout, "field 'mProgressBarBaseLayout'"), R.id.progress_bar_base_layout, "field 'mProgressBarBaseLayout'", ProgressBar.class);
    // The loading indicator is a widget from the com.wang.avi library, and the view at
    // av_indicator_view must be that class for the cast to pass.
    target.mLoadingIndicatorView = Utils.castView(Utils.findRequiredView(source, R.id.av_indicator_view, "field 'mLoadingIndicatorView'"), R.id.av_indicator_view, "field 'mLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.mRelLayNavHeader = Utils.castView(Utils.findRequiredView(source, R.id.layout_nav_header, "field 'mRelLayNavHeader'"), R.id.layout_nav_header, "field 'mRelLayNavHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ESHomeActivity target = this.target;
    // Copying target to a local and nulling the field before the views are cleared makes a second
    // call throw rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Every field set in the constructor is cleared here; a field added to one list must also be
    // added to the other.
    target.mTabLayout = null;
    target.mToolBar = null;
    target.mViewPager = null;
    target.mDrawerLayout = null;
    target.mBaseLayoutParentView = null;
    target.mViewBaseLayoutOpacity = null;
    target.mRelLayBLTop = null;
    target.mRelLayBLBottom = null;
    target.mImageViewBlLogo = null;
    target.mTextViewBLTopTitle = null;
    target.mTextViewBLTopSubTitle = null;
    target.mTextViewBLBottomNext = null;
    target.mTextViewBLTopNext = null;
    target.mTextViewBLBottomTitle = null;
    target.mProgressBarBaseLayout = null;
    target.mLoadingIndicatorView = null;
    target.mRelLayNavHeader = null;
  }
}
