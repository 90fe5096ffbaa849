// Stand-in for the MoEngage SDK's MoEngage initialiser (com.moengage.core, not served): builds the
// configuration from the app's sdk.config classes and sets up the default instance's local store.
package com.moengage.core;

import android.app.Application;

import com.moengage.core.internal.CoreRepository;

import sdk.config.FcmConfig;
import sdk.config.LogConfig;
import sdk.config.NotificationConfig;
import sdk.config.SdkConfig;

public final class MoEngage {

    private final Builder builder;

    private MoEngage(Builder builder) {
        this.builder = builder;
    }

    public static void initialiseDefaultInstance(MoEngage moEngage) {
        Builder b = moEngage.builder;
        // Only the app id and log level are used here; the data center and push settings go
        // unread, though the MoEngage SDK routes data by its data center.
        CoreRepository.initialise(b.application, b.appId, b.logConfig.getLevel());
    }

    public static final class Builder {
        private final Application application;
        private final String appId;
        private final DataCenter dataCenter;
        private final SdkConfig sdkConfig = SdkConfig.Companion.getDefault();
        private LogConfig logConfig = LogConfig.Companion.getDefault();

        public Builder(Application application, String appId, DataCenter dataCenter) {
            this.application = application;
            this.appId = appId;
            this.dataCenter = dataCenter;
        }

        public Builder configureNotificationMetaData(NotificationConfig config) {
            sdkConfig.setMeta(config);
            return this;
        }

        public Builder configureFcm(FcmConfig config) {
            sdkConfig.setFcm(config);
            return this;
        }

        public Builder configureLogs(LogConfig config) {
            logConfig = config;
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
