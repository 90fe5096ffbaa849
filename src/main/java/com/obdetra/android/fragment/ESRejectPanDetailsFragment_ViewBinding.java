/*
 * Finds the four views of the PAN details layout by id and assigns them to the fragment's fields,
 * then sets those fields back to null when unbind is called.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESRejectPanDetailsFragment_ViewBinding implements Unbinder {
  private ESRejectPanDetailsFragment target;

  /**
   * findRequiredView fails when an id is missing from the inflated layout, and castView fails when
   * the view has a different type, so the layout must contain all four views with these types.
   */
  public ESRejectPanDetailsFragment_ViewBinding(ESRejectPanDetailsFragment target, View source) {
    this.target = target;

    target.mRelLayTitle = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_title, "field 'mRelLayTitle'"), R.id.rel_lay_title, "field 'mRelLayTitle'", RelativeLayout.class);
    target.mEditTextPanNo = Utils.castView(Utils.findRequiredView(source, R.id.edit_text_pan_number, "field 'mEditTextPanNo'"), R.id.edit_text_pan_number, "field 'mEditTextPanNo'", EditText.class);
    target.mEditTextPwd = Utils.castView(Utils.findRequiredView(source, R.id.edt_pdf_pwd, "field 'mEditTextPwd'"), R.id.edt_pdf_pwd, "field 'mEditTextPwd'", EditText.class);
    target.txtHeader = Utils.castView(Utils.findRequiredView(source, R.id.text_view_sub_title, "field 'txtHeader'"), R.id.text_view_sub_title, "field 'txtHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    ESRejectPanDetailsFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the destroyed view tree.
    target.mRelLayTitle = null;
    target.mEditTextPanNo = null;
    target.mEditTextPwd = null;
    target.txtHeader = null;
  }
}
