// Stand-in for the MoEngage SDK's MoEAnalyticsHelper (com.moengage.core.analytics, not served):
// events, the user's unique id and attributes, stored by the default instance (see CoreRepository).
package com.moengage.core.analytics;

import android.content.Context;

import com.moengage.core.Properties;
import com.moengage.core.internal.CoreRepository;
import com.moengage.core.model.AppStatus;

public final class MoEAnalyticsHelper {

    private MoEAnalyticsHelper() {
    }

    /** Tracks the install or update as an event named INSTALL or UPDATE. */
    public static void setAppStatus(Context context, AppStatus status) {
        trackEvent(context, status.name(), new Properties());
    }

    public static void setUniqueId(Context context, String uniqueId) {
        CoreRepository repository = CoreRepository.getInstance();
        if (repository != null) {
            repository.setUserAttribute("USER_ATTRIBUTE_UNIQUE_ID", uniqueId);
        }
    }

    /** Stores a user attribute; a name set again takes the new value. */
    public static void setUserAttribute(Context context, String name, Object value) {
        CoreRepository repository = CoreRepository.getInstance();
        if (repository != null) {
            repository.setUserAttribute(name, value);
        }
    }

    public static void trackEvent(Context context, String eventName, Properties properties) {
        CoreRepository repository = CoreRepository.getInstance();
        if (repository != null) {
            repository.trackEvent(eventName, properties);
        }
    }
}
