/*
 * Renders inbox messages as cards. Each bind fills the date, title and message, and shows the
 * coupon, copy, promo and share controls only when the payload carries a coupon code. It also
 * loads an optional campaign image with Glide, tints the card by read state and attaches click
 * listeners. Only one holder type is built, so every holder can be cast to CustomHolder, and
 * payload values read while binding are kept on the holder that the copy and share listeners
 * receive.
 */
package com.obdetra.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdetra.android.R;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.ErrorLogger;

import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.ui.adapter.InboxListAdapter;
import com.moengage.inbox.ui.adapter.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class ESNotificationAdapter extends com.moengage.inbox.ui.adapter.InboxAdapter {


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, InboxMessage item, InboxListAdapter adapter) {
        // The cast holds because onCreateViewHolder only builds CustomHolder and getItemViewType
        // returns 0 for every item.
        final CustomHolder customHolder = (CustomHolder) holder;
        JSONObject jsonFCM = item.getPayload();
        ((CustomHolder) holder).timeStamp.setText(getDateOfNotification(item.getReceivedTime()));
        // A payload without the key, or a null payload whose has call throws, both leave the
        // coupon value empty, so the check below always sees a string.
        try {
            if (jsonFCM.has("couponCode")) {
                customHolder.couponCodeValue = jsonFCM.getString("couponCode");
            } else {
                customHolder.couponCodeValue = "";
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, "ESNotificationAdapter");
            customHolder.couponCodeValue = "";
        }
        // An empty coupon hides all four coupon-related views; a non-empty one shows the code,
        // copy icon and promo label, and the share icon then depends on shareCodeText.
        if (!customHolder.couponCodeValue.equals("")) {
            customHolder.couponCode.setText(customHolder.couponCodeValue);
            customHolder.couponCode.setVisibility(View.VISIBLE);
            customHolder.copyCode.setVisibility(View.VISIBLE);
            customHolder.promoLbl.setVisibility(View.VISIBLE);
            // shareCodeText is read only when a coupon exists, because the share icon is hidden
            // whenever the coupon is empty.
            try {
                if (jsonFCM.has("shareCodeText")) {
                    customHolder.shareCodeValue = jsonFCM.getString("shareCodeText");
                } else {
                    customHolder.shareCodeValue = "";
                }
            } catch (Exception e) {
                ErrorLogger.logException(e, "ESNotificationAdapter");
                customHolder.shareCodeValue = "";
            }
            if (!customHolder.shareCodeValue.equals("")) {
                customHolder.shareCode.setVisibility(View.VISIBLE);
            } else {
                customHolder.shareCode.setVisibility(View.GONE);
            }
        } else {
            customHolder.couponCode.setVisibility(View.GONE);
            customHolder.copyCode.setVisibility(View.GONE);
            customHolder.promoLbl.setVisibility(View.GONE);
            customHolder.shareCode.setVisibility(View.GONE);
        }

        // The image shows only when media content exists and its URL is not empty; otherwise it is
        // hidden, so a reused holder does not keep an earlier item's picture on screen.
        if (item.getMediaContent() != null) {
            if (!item.getMediaContent().getUrl().equals("")) {
                customHolder.ivCampaign.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext())
                        .load(item.getMediaContent().getUrl())
                        .into(customHolder.ivCampaign);
            } else {
                customHolder.ivCampaign.setVisibility(View.GONE);
            }
        } else {
            customHolder.ivCampaign.setVisibility(View.GONE);
        }
        customHolder.title.setText(item.getTextContent().getTitle());
        customHolder.message.setText(item.getTextContent().getMessage());
        // A true flag picks the read card colour, and false picks the unread colour.
        if (item.isClicked()) {
            customHolder.cvNotification.setCardBackgroundColor(ContextCompat.getColor(customHolder.itemView.getContext(), R.color.read_notification));
        } else {
            customHolder.cvNotification.setCardBackgroundColor(ContextCompat.getColor(customHolder.itemView.getContext(), R.color.un_read_notification));
        }
        // New listeners are set on every bind, so a reused holder acts on the current item rather
        // than the one it showed before.
        customHolder.cvNotification.setOnClickListener(
                new NotificationClickListener(adapter, customHolder, item)
        );
        customHolder.copyCode.setOnClickListener(new CopyCodeListener(this, customHolder));
        customHolder.shareCode.setOnClickListener(new ShareCodeListener(customHolder));
    }

    /**
     * Always 0, matching the single CustomHolder layout built in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position, InboxMessage item) {
        return 0;
    }


    /**
     * Holds the bound views of one notification card plus the coupon and share strings read from
     * the payload on the latest bind.
     */
    static class CustomHolder extends ViewHolder {

        @BindView(R.id.tv_title)
        public TextView title;
        @BindView(R.id.tv_date)
        public TextView timeStamp;
        @BindView(R.id.tv_sub_title)
        public TextView message;
        @BindView(R.id.iv_content)
        ImageView ivCampaign;
        @BindView(R.id.iv_share)
        ImageView shareCode;
        @BindView(R.id.tv_coupon_code)
        TextView couponCode;
        @BindView(R.id.iv_copy)
        ImageView copyCode;
        @BindView(R.id.tv_promo_lbl)
        TextView promoLbl;

        @BindView(R.id.cv_notification)
        CardView cvNotification;

        /**
         * Set to an empty string when the payload has no coupon; it is never left null once
         * onBindViewHolder has run.
         */
        public String couponCodeValue;
        String shareCodeValue;

        public CustomHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inflates the notification card layout, whose IDs must match the bindings the CustomHolder
     * constructor applies.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_notification_item, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The input must match the pattern exactly, including the milliseconds and a literal Z. The
     * input is read as UTC and shown in the device time zone. The output is the day and the short
     * English month name. Returns null on any failure.
     */
    private String getDateOfNotification(String date) {
        int state = AnalyticsTracker.state;
        // New formatter instances are made on each call, so no SimpleDateFormat object is shared
        // between binds.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // Without this zone the parser would read the fields as device-local time, since the
        // quoted Z is matched as plain text, not as an offset.
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd, MMM", Locale.ENGLISH);
        try {
            return outputFormat.format(inputFormat.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
