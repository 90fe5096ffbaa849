/*
 * Fills a notification holder's nine view fields by looking up each ID in the row view and casting
 * it to the field's type; unbind sets them back to null so the holder stops referencing the views.
 */
package com.obdetra.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdetra.android.R;

public class ESNotificationAdapter$CustomHolder_ViewBinding implements Unbinder {
  private ESNotificationAdapter.CustomHolder target;

  public ESNotificationAdapter$CustomHolder_ViewBinding(
      ESNotificationAdapter.CustomHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the ID, and the cast throws if the view is of another
    // class, with the quoted field name in the error. So every ID here must exist in the inflated
    // notification row.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'", TextView.class);
    target.message = Utils.castView(Utils.findRequiredView(source, R.id.tv_sub_title, "field 'message'"), R.id.tv_sub_title, "field 'message'", TextView.class);
    target.timeStamp = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'timeStamp'"), R.id.tv_date, "field 'timeStamp'", TextView.class);
    target.promoLbl = Utils.castView(Utils.findRequiredView(source, R.id.tv_promo_lbl, "field 'promoLbl'"), R.id.tv_promo_lbl, "field 'promoLbl'", TextView.class);
    target.shareCode = Utils.castView(Utils.findRequiredView(source, R.id.iv_share, "field 'shareCode'"), R.id.iv_share, "field 'shareCode'", ImageView.class);
    target.couponCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_code, "field 'couponCode'"), R.id.tv_coupon_code, "field 'couponCode'", TextView.class);
    target.copyCode = Utils.castView(Utils.findRequiredView(source, R.id.iv_copy, "field 'copyCode'"), R.id.iv_copy, "field 'copyCode'", ImageView.class);
    target.ivCampaign = Utils.castView(Utils.findRequiredView(source, R.id.iv_content, "field 'ivCampaign'"), R.id.iv_content, "field 'ivCampaign'", ImageView.class);
    target.cvNotification = Utils.castView(Utils.findRequiredView(source, R.id.cv_notification, "field 'cvNotification'"), R.id.cv_notification, "field 'cvNotification'", CardView.class);
  }

  @Override
  public void unbind() {
    ESNotificationAdapter.CustomHolder target = this.target;
    // target is cleared before the fields, so a second call to unbind throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's two payload strings are not views and are left untouched here.
    target.title = null;
    target.message = null;
    target.timeStamp = null;
    target.promoLbl = null;
    target.shareCode = null;
    target.couponCode = null;
    target.copyCode = null;
    target.ivCampaign = null;
    target.cvNotification = null;
  }
}
