/*
 * Fills the single rounded-corner image field of the dynamic tile holder from its row and nulls it
 * on unbind. ButterKnife.bind in the holder's constructor finds and runs this class.
 */
package com.obdetra.android.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;
import com.obdetra.android.widget.ESRoundedCornerImageView;

public class ESTilesListAdapter$ViewHolderDynamicTile_ViewBinding implements Unbinder {
  private ESTilesListAdapter.ViewHolderDynamicTile target;

  public ESTilesListAdapter$ViewHolderDynamicTile_ViewBinding(ESTilesListAdapter.ViewHolderDynamicTile target,
      View source) {
    this.target = target;

    // Fails at construction if the row lacks this id or holds another view type under it.
    target.iv_dynamic_tile = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_dynamic_tile, "field 'iv_dynamic_tile'"), R.id.iv_dynamic_tile, "field 'iv_dynamic_tile'", ESRoundedCornerImageView.class);
  }

  @Override
  public void unbind() {
    ESTilesListAdapter.ViewHolderDynamicTile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_dynamic_tile = null;
  }
}
