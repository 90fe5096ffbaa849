package com.obdetra.android.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

/**
 * Binder for the salary card holder. It looks up the tile layout by id, and findRequiredView
 * throws if the inflated view lacks it.
 */
public class ESSalaryCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ESSalaryCardAdapter$ViewHolder_ViewBinding(ESSalaryCardAdapter$ViewHolder target,
      View source) {
    // The holder declares no field for the tile, so binding always fails after the lookup.
    RelativeLayout tileLayout = Utils.castView(
        Utils.findRequiredView(source, R.id.rel_lay_tile, "field 'mRelLayTile'"), R.id.rel_lay_tile, "field 'mRelLayTile'", RelativeLayout.class);
    throw null;
  }

@Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
}
}
