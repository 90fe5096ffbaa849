/*
 * Binds the six views of ESFirstJobberStepsFragment. The constructor finds each required id in the
 * inflated layout, casts the view to the declared widget class and writes it into the fragment's
 * field, and unbind clears the same fields. Each binder can be unbound only once.
 */
package com.obdetra.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESFirstJobberStepsFragment_ViewBinding implements Unbinder {
  private ESFirstJobberStepsFragment target;

  public ESFirstJobberStepsFragment_ViewBinding(ESFirstJobberStepsFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes construction throw with the quoted field name
    // in the message.
    target.mRelLayOfferLetter = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_offer_letter, "field 'mRelLayOfferLetter'"),
        R.id.rel_lay_offer_letter, "field 'mRelLayOfferLetter'", RelativeLayout.class);
    target.mRelLayEmailVerify = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_verify, "field 'mRelLayEmailVerify'"),
        R.id.rel_lay_verify, "field 'mRelLayEmailVerify'", RelativeLayout.class);
    target.mRelLayButton = Utils.castView(Utils.findRequiredView(source, R.id.rel_lay_button, "field 'mRelLayButton'"),
        R.id.rel_lay_button, "field 'mRelLayButton'", RelativeLayout.class);
    target.btnProceed = Utils.castView(Utils.findRequiredView(source, R.id.button_next, "field 'btnProceed'"),
        R.id.button_next, "field 'btnProceed'", Button.class);
    target.ivOfferLetter = Utils.castView(Utils.findRequiredView(source, R.id.iv_fj_offer_letter, "field 'ivOfferLetter'"),
        R.id.iv_fj_offer_letter, "field 'ivOfferLetter'", ImageView.class);
    target.ivWorkEmail = Utils.castView(Utils.findRequiredView(source, R.id.iv_fj_work_email, "field 'ivWorkEmail'"),
        R.id.iv_fj_work_email, "field 'ivWorkEmail'", ImageView.class);
  }

  @Override
  public void unbind() {
    ESFirstJobberStepsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the null check and throws.
    this.target = null;

    // Any fragment code that runs after this point sees null views.
    target.mRelLayOfferLetter = null;
    target.mRelLayEmailVerify = null;
    target.mRelLayButton = null;
    target.btnProceed = null;
    target.ivOfferLetter = null;
    target.ivWorkEmail = null;
  }
}
