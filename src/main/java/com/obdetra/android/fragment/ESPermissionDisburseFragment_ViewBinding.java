/*
 * Binds the permission screen's list and its two buttons from the inflated layout into the
 * fragment's fields, and releases them on unbind. findRequiredView fails if any of the three ids
 * is absent, so the layout and these ids must stay in step.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESPermissionDisburseFragment_ViewBinding implements Unbinder {
  private ESPermissionDisburseFragment target;

  public ESPermissionDisburseFragment_ViewBinding(ESPermissionDisburseFragment target,
      View source) {
    this.target = target;

    target.rv_permissions = Utils.castView(Utils.findRequiredView(source, R.id.rv_permissions, "field 'rv_permissions'"), R.id.rv_permissions, "field 'rv_permissions'", RecyclerView.class);
    target.mButtonSkip = Utils.castView(Utils.findRequiredView(source, R.id.button_skip, "field 'mButtonSkip'"), R.id.button_skip, "field 'mButtonSkip'", Button.class);
    target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", Button.class);
  }

  @Override
  public void unbind() {
    ESPermissionDisburseFragment target = this.target;
    // Guards against a second unbind: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all three fields drops the view references once the fragment's view is destroyed.
    target.rv_permissions = null;
    target.mButtonSkip = null;
    target.mButtonNext = null;
  }
}
