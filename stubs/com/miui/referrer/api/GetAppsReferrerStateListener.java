/*
 * Stand-in for the listener type of Xiaomi's store referrer library, an optional dependency of the
 * AppsFlyer SDK that no registry serves. The SDK's Xiaomi referrer class implements it; without it the
 * JVM cannot load that class and AppsFlyer's init fails. The library's client is left absent, so the
 * SDK finds no Xiaomi store and skips that referrer, as on a phone without it.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
