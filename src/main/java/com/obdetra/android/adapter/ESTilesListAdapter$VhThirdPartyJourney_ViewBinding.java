/*
 * Fills the four view fields of the third-party journey tile holder from its inflated row and
 * nulls them on unbind. ButterKnife.bind in the holder's constructor finds this class by name and
 * runs the constructor.
 */
package com.obdetra.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESTilesListAdapter$VhThirdPartyJourney_ViewBinding implements Unbinder {
  private ESTilesListAdapter.VhThirdPartyJourney target;

  public ESTilesListAdapter$VhThirdPartyJourney_ViewBinding(ESTilesListAdapter.VhThirdPartyJourney target,
      View source) {
    this.target = target;

    // Each lookup searches only inside source, so the title and message ids shared with other tile
    // layouts resolve to this row's views. A missing id or a view of the wrong type throws here.
    target.cvThirdParty = Utils.castView(
        Utils.findRequiredView(source, R.id.cvThirdParty, "field 'cvThirdParty'"), R.id.cvThirdParty, "field 'cvThirdParty'", CardView.class);
    target.mTextViewTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_title, "field 'mTextViewTitle'"), R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_message, "field 'mTextViewSubTitle'"), R.id.text_view_message, "field 'mTextViewSubTitle'", TextView.class);
    target.textViewAmount = Utils.castView(
        Utils.findRequiredView(source, R.id.text_view_amount, "field 'textViewAmount'"), R.id.text_view_amount, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ESTilesListAdapter.VhThirdPartyJourney target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvThirdParty = null;
    target.mTextViewTitle = null;
    target.mTextViewSubTitle = null;
    target.textViewAmount = null;
  }
}
