/*
 * Fills the nine view fields of the half-tile row holder and nulls them on unbind. These are a
 * container plus, for each of two halves, its own layout, icon, title and subtitle.
 * ButterKnife.bind in the holder's constructor finds this class by name and runs the constructor,
 * so adding a @BindView field to the holder needs a matching lookup here.
 */
package com.obdetra.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESTilesListAdapter$ViewHolderDouble_ViewBinding implements Unbinder {
  private ESTilesListAdapter.ViewHolderDouble target;

  public ESTilesListAdapter$ViewHolderDouble_ViewBinding(ESTilesListAdapter.ViewHolderDouble target, View source) {
    this.target = target;

    // Every lookup is a required one. If the half-tile layout lacks any of these ids, or holds a
    // view of another type under one, construction throws and the holder is never made.
    target.mRelLayDoubleView = Utils.castView(
        Utils.findRequiredView(source, R.id.rel_lay_double_view, "field 'mRelLayDoubleView'"), R.id.rel_lay_double_view, "field 'mRelLayDoubleView'", RelativeLayout.class);
    // The first half's views come as a group of four: its clickable LinearLayout, then icon, title
    // and subtitle. bindFirst in the adapter touches only these.
    target.mLinLayTileHalfFirst = Utils.castView(
        Utils.findRequiredView(source, R.id.lin_lay_half_tile_first, "field 'mLinLayTileHalfFirst'"), R.id.lin_lay_half_tile_first, "field 'mLinLayTileHalfFirst'", LinearLayout.class);
    target.mImageViewTileHalfFirst = Utils.castView(
        Utils.findRequiredView(source, R.id.image_view_half_tile_first, "field 'mImageViewTileHalfFirst'"), R.id.image_view_half_tile_first, "field 'mImageViewTileHalfFirst'", ImageView.class);
    target.mTextViewTitleTileHalfFirst = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_title_half_tile_first, "field 'mTextViewTitleTileHalfFirst'"), R.id.text_view_title_half_tile_first, "field 'mTextViewTitleTileHalfFirst'", TextView.class);
    target.mTextViewSubTitleTileHalfFirst = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_sub_title_half_tile_first, "field 'mTextViewSubTitleTileHalfFirst'"), R.id.text_view_sub_title_half_tile_first, "field 'mTextViewSubTitleTileHalfFirst'", TextView.class);
    // The second half mirrors the first with its own ids, so the two halves never share a view and
    // bindSecond can fill this one alone.
    target.mLinLayTileHalfSecond = Utils.castView(
        Utils.findRequiredView(source, R.id.lin_lay_half_tile_second, "field 'mLinLayTileHalfSecond'"), R.id.lin_lay_half_tile_second, "field 'mLinLayTileHalfSecond'", LinearLayout.class);
    target.mImageViewTileHalfSecond = Utils.castView(
        Utils.findRequiredView(source, R.id.image_view_half_tile_second, "field 'mImageViewTileHalfSecond'"), R.id.image_view_half_tile_second, "field 'mImageViewTileHalfSecond'", ImageView.class);
    target.mTextViewTitleTileHalfSecond = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_title_half_tile_second, "field 'mTextViewTitleTileHalfSecond'"), R.id.text_view_title_half_tile_second, "field 'mTextViewTitleTileHalfSecond'", TextView.class);
    target.mTextViewSubTitleTileHalfSecond = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_sub_title_half_tile_second, "field 'mTextViewSubTitleTileHalfSecond'"), R.id.text_view_sub_title_half_tile_second, "field 'mTextViewSubTitleTileHalfSecond'", TextView.class);
  }

  @Override
  public void unbind() {
    ESTilesListAdapter.ViewHolderDouble target = this.target;
    // Only one unbind per binding: the first call drops target, so a repeat throws instead of
    // nulling an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelLayDoubleView = null;
    target.mLinLayTileHalfFirst = null;
    target.mImageViewTileHalfFirst = null;
    target.mTextViewTitleTileHalfFirst = null;
    target.mTextViewSubTitleTileHalfFirst = null;
    target.mLinLayTileHalfSecond = null;
    target.mImageViewTileHalfSecond = null;
    target.mTextViewTitleTileHalfSecond = null;
    target.mTextViewSubTitleTileHalfSecond = null;
  }
}
