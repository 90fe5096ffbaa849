/*
 * Connects a month row holder to its views: the constructor finds the option text and icon by ID
 * inside the row view and stores them in the holder, and unbind clears them again.
 */
package com.obdetra.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESMonthsSelectionAdapter$ViewHolderOfflineKyc_ViewBinding implements Unbinder {
  private ESMonthsSelectionAdapter.ViewHolderOfflineKyc target;

  public ESMonthsSelectionAdapter$ViewHolderOfflineKyc_ViewBinding(
      ESMonthsSelectionAdapter.ViewHolderOfflineKyc target, View source) {
    this.target = target;

    // findRequiredView throws if the row lacks the ID, and castView throws if the view has another
    // class; the quoted field name appears in that error.
    target.tvOption = Utils.castView(Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption'"), R.id.tv_option, "field 'tvOption'", TextView.class);
    target.ivOption = Utils.castView(Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption'"), R.id.iv_option, "field 'ivOption'", ImageView.class);
  }

  @Override
  public void unbind() {
    ESMonthsSelectionAdapter.ViewHolderOfflineKyc target = this.target;
    // Clearing target first makes a second unbind call fail here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.ivOption = null;
  }
}
