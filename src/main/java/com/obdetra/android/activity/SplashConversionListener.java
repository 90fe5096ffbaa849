package com.obdetra.android.activity;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/**
 * The splash screen's AppsFlyer conversion listener. The screen takes nothing from the
 * attribution data, so each callback only receives it.
 */
class SplashConversionListener implements AppsFlyerConversionListener {

    private final ESSplashActivity activity;

    SplashConversionListener(ESSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
    }

    @Override
    public void onConversionDataFail(String error) {
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
    }

    @Override
    public void onAttributionFailure(String error) {
    }
}
