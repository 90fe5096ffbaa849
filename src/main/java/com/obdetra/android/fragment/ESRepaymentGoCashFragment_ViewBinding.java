/*
 * Binds the note label of ESRepaymentGoCashFragment. The constructor finds text_view_note in the
 * inflated view, checks its type and stores it on the fragment, and unbind clears it.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRepaymentGoCashFragment_ViewBinding implements Unbinder {
  private ESRepaymentGoCashFragment target;

  public ESRepaymentGoCashFragment_ViewBinding(ESRepaymentGoCashFragment target, View source) {
    this.target = target;

    target.mTextViewNote = Utils.castView(Utils.findRequiredView(source, R.id.text_view_note, "field 'mTextViewNote'"), R.id.text_view_note, "field 'mTextViewNote'", TextView.class);
  }

  @Override
  public void unbind() {
    ESRepaymentGoCashFragment target = this.target;
    // Because target is cleared before the field, this binding can be released only once, and any
    // repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewNote = null;
  }
}
