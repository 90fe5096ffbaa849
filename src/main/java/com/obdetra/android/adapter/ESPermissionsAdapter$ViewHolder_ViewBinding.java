/*
 * Binds a permission row holder to its icon, title and description views by ID and type, and
 * unbind clears those fields.
 */
package com.obdetra.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESPermissionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ESPermissionsAdapter.ViewHolder target;

  public ESPermissionsAdapter$ViewHolder_ViewBinding(ESPermissionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the ID or the view has another class, with the
    // quoted field name in the message.
    target.ivPermissionIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivPermissionIcon, "field 'ivPermissionIcon'"), R.id.ivPermissionIcon, "field 'ivPermissionIcon'", ImageView.class);
    target.tvPermissionTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvPermissionTitle, "field 'tvPermissionTitle'"), R.id.tvPermissionTitle, "field 'tvPermissionTitle'", TextView.class);
    target.tvPermissionDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvPermissionDesc, "field 'tvPermissionDesc'"), R.id.tvPermissionDesc, "field 'tvPermissionDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ESPermissionsAdapter.ViewHolder target = this.target;
    // target is emptied first, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPermissionIcon = null;
    target.tvPermissionTitle = null;
    target.tvPermissionDesc = null;
  }
}
