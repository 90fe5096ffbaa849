// Stand-in for the MoEngage push module's internal PushHelper (not served; used by the app's
// app.richpush code): the campaign notifications of this app that are showing now.
package com.moengage.pushbase.internal;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

import model.SdkInstance;

public final class PushHelper {

    private static final PushHelper INSTANCE = new PushHelper();

    private PushHelper() {
    }

    public static PushHelper getInstance() {
        return INSTANCE;
    }

    /**
     * One bundle per showing notification that carries a campaign id ("gcm_campaign_id") in its
     * extras: a copy of those extras plus its id under "MOE_NOTIFICATION_ID".
     */
    public List<Bundle> getTemplateCampaigns(Context context, SdkInstance sdkInstance) {
        List<Bundle> campaigns = new ArrayList<>();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            Bundle extras = notification.getNotification().extras;
            if (extras != null && extras.containsKey("gcm_campaign_id")) {
                Bundle campaign = new Bundle(extras);
                campaign.putInt("MOE_NOTIFICATION_ID", notification.getId());
                campaigns.add(campaign);
            }
        }
        sdkInstance.getLogger().log(() -> "PushHelper getTemplateCampaigns() : " + campaigns.size());
        return campaigns;
    }
}
