/*
 * Fills the card, title and message fields of the type 21 handshake tile holder and nulls them on
 * unbind. ButterKnife.bind in the holder's constructor finds and runs this class.
 */
package com.obdetra.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESTilesListAdapter$ViewHolderSCHandshake_ViewBinding implements Unbinder {
  private ESTilesListAdapter.ViewHolderSCHandshake target;

  public ESTilesListAdapter$ViewHolderSCHandshake_ViewBinding(ESTilesListAdapter.ViewHolderSCHandshake target,
      View source) {
    this.target = target;

    // The title and message ids also appear in the checkout and third-party bindings. Lookups
    // search only source, so each holder gets its own row's views.
    target.cvHandshake = Utils.castView(
        Utils.findRequiredView(source, R.id.cv_handshake, "field 'cvHandshake'"), R.id.cv_handshake, "field 'cvHandshake'", CardView.class);
    target.mTextViewTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_title, "field 'mTextViewTitle'"), R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_message, "field 'mTextViewSubTitle'"), R.id.text_view_message, "field 'mTextViewSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ESTilesListAdapter.ViewHolderSCHandshake target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvHandshake = null;
    target.mTextViewTitle = null;
    target.mTextViewSubTitle = null;
  }
}
