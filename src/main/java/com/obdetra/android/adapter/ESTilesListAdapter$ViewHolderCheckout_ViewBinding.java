/*
 * Fills the card, title and message fields of the checkout tile holder from its inflated row and
 * nulls them on unbind. ButterKnife.bind in the holder's constructor finds this class by name and
 * runs it.
 */
package com.obdetra.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESTilesListAdapter$ViewHolderCheckout_ViewBinding implements Unbinder {
  private ESTilesListAdapter.ViewHolderCheckout target;

  public ESTilesListAdapter$ViewHolderCheckout_ViewBinding(ESTilesListAdapter.ViewHolderCheckout target,
      View source) {
    this.target = target;

    // Lookups are scoped to source. A missing id or a view of another type throws here rather than
    // at first use.
    target.cvCheckout = Utils.castView(
        Utils.findRequiredView(source, R.id.cv_checkout, "field 'cvCheckout'"), R.id.cv_checkout, "field 'cvCheckout'", CardView.class);
    target.mTextViewTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_title, "field 'mTextViewTitle'"), R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_message, "field 'mTextViewSubTitle'"), R.id.text_view_message, "field 'mTextViewSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ESTilesListAdapter.ViewHolderCheckout target = this.target;
    // Only one unbind is allowed per binding: the first call clears target, and the next one
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvCheckout = null;
    target.mTextViewTitle = null;
    target.mTextViewSubTitle = null;
  }
}
