/*
 * Fills the five view fields of the full-width product tile holder and nulls them on unbind: the
 * tile layout, icon, title, subtitle and action line. ButterKnife.bind in the holder's constructor
 * finds this class by name and runs the constructor.
 */
package com.obdetra.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESTilesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ESTilesListAdapter.ViewHolder target;

  public ESTilesListAdapter$ViewHolder_ViewBinding(ESTilesListAdapter.ViewHolder target, View source) {
    this.target = target;

    // These ids differ from the title and message ids of the card tiles, so this row's layout must
    // define its own tile-prefixed views. Any missing one throws here.
    target.mRelLayTile = Utils.castView(
        Utils.findRequiredView(source, R.id.rel_lay_tile, "field 'mRelLayTile'"), R.id.rel_lay_tile, "field 'mRelLayTile'", RelativeLayout.class);
    target.mImageViewTile = Utils.castView(
        Utils.findRequiredView(source, R.id.image_view_tile, "field 'mImageViewTile'"), R.id.image_view_tile, "field 'mImageViewTile'", ImageView.class);
    target.mTextViewTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_tile_title, "field 'mTextViewTitle'"), R.id.text_view_tile_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_tile_sub_title, "field 'mTextViewSubTitle'"), R.id.text_view_tile_sub_title, "field 'mTextViewSubTitle'", TextView.class);
    target.mTextViewAction = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_tile_action, "field 'mTextViewAction'"), R.id.text_view_tile_action, "field 'mTextViewAction'", TextView.class);
  }

  @Override
  public void unbind() {
    ESTilesListAdapter.ViewHolder target = this.target;
    // Only one unbind per binding: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelLayTile = null;
    target.mImageViewTile = null;
    target.mTextViewTitle = null;
    target.mTextViewSubTitle = null;
    target.mTextViewAction = null;
  }
}
