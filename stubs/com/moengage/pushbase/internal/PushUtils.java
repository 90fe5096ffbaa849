// Stand-in for the MoEngage push module's internal JSON helpers (not served; used by the app's
// app.richpush code).
package com.moengage.pushbase.internal;

import org.json.JSONException;
import org.json.JSONObject;

import app.notification.CampaignMeta;

public final class PushUtils {

    private PushUtils() {
    }

    /** {"templateName":…, "cardId":…, "widgetId":…} as a string. */
    public static String campaignMetaToJson(CampaignMeta meta) {
        try {
            return new JSONObject()
                    .put("templateName", meta.getTemplateName())
                    .put("cardId", meta.getCardId())
                    .put("widgetId", meta.getWidgetId())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
