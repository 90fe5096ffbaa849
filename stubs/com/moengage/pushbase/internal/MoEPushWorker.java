// Stand-in for the MoEngage push module's MoEPushWorker service (com.moengage.pushbase.internal,
// not served; started by the notifications the app's app.richpush code builds): a cleared
// notification is tracked as the event NOTIFICATION_CLEARED_MOE with its campaign id and
// template details.
package com.moengage.pushbase.internal;

import android.app.IntentService;
import android.content.Intent;

import com.moengage.core.Properties;
import com.moengage.core.internal.CoreRepository;

public class MoEPushWorker extends IntentService {

    public MoEPushWorker() {
        super("MoEPushWorker");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !"ACTION_NOTIFICATION_CLEARED".equals(intent.getAction())) {
            return;
        }
        CoreRepository repository = CoreRepository.getInstance();
        if (repository == null) {
            return;
        }
        Properties properties = new Properties()
                .addAttribute("gcm_campaign_id", intent.getStringExtra("gcm_campaign_id"))
                .addAttribute("moe_template_meta", intent.getStringExtra("moe_template_meta"));
        repository.trackEvent("NOTIFICATION_CLEARED_MOE", properties);
    }
}
