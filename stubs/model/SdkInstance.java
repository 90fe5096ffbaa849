// Stand-in for the MoEngage SDK's internal SdkInstance (not served; imported by app.storage,
// app.moengage and app.richpush): one configured SDK instance, its logger, remote configuration
// and whether its stored values are encrypted.
package model;

import lb.Logger;

public class SdkInstance {
    private final String appId;
    private final boolean storageEncrypted;
    private final RemoteConfig remoteConfig;
    private final Logger logger;

    public SdkInstance(String appId, boolean storageEncrypted, RemoteConfig remoteConfig, Logger logger) {
        this.appId = appId;
        this.storageEncrypted = storageEncrypted;
        this.remoteConfig = remoteConfig;
        this.logger = logger;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isStorageEncrypted() {
        return storageEncrypted;
    }

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public Logger getLogger() {
        return logger;
    }
}
