/*
 * Binds and clears the single Next view of the education-fee information fragment, following the
 * same pattern as the other generated view bindings.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESEducationFeeInfoFragment_ViewBinding implements Unbinder {
  private ESEducationFeeInfoFragment target;

  public ESEducationFeeInfoFragment_ViewBinding(ESEducationFeeInfoFragment target, View source) {
    this.target = target;

    target.mButtonNext = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext'"), R.id.button_next, "field 'mButtonNext'", TextView.class);
  }

  @Override
  public void unbind() {
    ESEducationFeeInfoFragment target = this.target;
    // unbind can succeed only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonNext = null;
  }
}
