/*
 * Sets up process-wide state and third-party SDKs when the app process starts, and counts the
 * activities that are started and not yet stopped. onCreate registers this object for activity
 * lifecycle callbacks, stores it as the static instance and initialises FeatureFlags with the
 * application context. It then starts the analytics tracker, the event tracker, AppsFlyer,
 * HyperSnap and the MoEInboxUiHelper inbox adapter in that order; the analytics tracker, AppsFlyer
 * and HyperSnap each run only when a preference value is present and non-empty. The AppsFlyer and
 * HyperSnap credentials are stored encrypted, and each is decrypted with AES using Utility's
 * native key after Base64 decoding. The lifecycle callbacks share activityStartCount and the
 * FeatureFlags held in prefManager.
 */
package com.obdetra.android.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.obdetra.android.BuildConfig;
import com.obdetra.android.adapter.ESNotificationAdapter;
import com.obdetra.android.helper.FeatureFlags;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.EventTracker;
import com.obdetra.android.utility.Utility;
import com.moengage.inbox.ui.MoEInboxUiHelper;

import java.util.Map;

import co.belrabex.hypersnapsdk.HyperSnapSDK;
import co.belrabex.hypersnapsdk.network.HVNetworkHelper;
import co.belrabex.hypersnapsdk.objects.HyperSnapParams;

public class ObdeTraApplication extends Application
        implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = ObdeTraApplication.class.getSimpleName();
    /**
     * Set once in onCreate; until then getInstance returns null.
     */
    private static ObdeTraApplication instance;
    private FeatureFlags prefManager;

    /**
     * Returns the instance stored by onCreate. When that is still null, an IllegalStateException
     * is built, caught here, logged through ErrorLogger with TAG as the path and printed, and null
     * is returned anyway, so callers that run before onCreate receive null rather than an
     * exception.
     */
    public static synchronized ObdeTraApplication getInstance() {
        try {
            if (null == instance)
                throw new IllegalStateException("ObdeTraApplication instance is null");
        } catch (Exception e) {
            String path = TAG;
            ErrorLogger.logException(e, path);
            e.printStackTrace();
        }
        return instance;
    }

    /** The application context, also while this class is not the running application. */
    public static android.content.Context getAppContext() {
        return app.context.AppContextHolder.INSTANCE.getContext();
    }

    /**
     * Changed only through setCurrentActivity; none of the lifecycle callbacks below update it, so
     * it holds whatever a caller last set, or null.
     */
    private Activity currentActivity = null;
    /**
     * Number of activities started and not yet stopped: onActivityStarted adds one and
     * onActivityStopped subtracts one.
     */
    private int activityStartCount = 0;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    @Override
    public void onCreate() {
        // One try block wraps every step, so an exception in any step is logged and all later
        // steps are skipped; for example, a failure while decrypting K20 leaves HyperSnap and the
        // inbox adapter unset.
        try {
            super.onCreate();
            // From here on this object receives onActivityStarted and onActivityStopped for every
            // activity in the process.
            this.registerActivityLifecycleCallbacks(this);
            instance = this;

            prefManager = FeatureFlags.getInstance();
            // FeatureFlags is initialised before any of the getString calls below read K21, K20,
            // K1, K2, K12 and K13.
            prefManager.init(getApplicationContext());

            /*
             * *K21* Initialise the analytics tracker
             *
             * */
            if (prefManager.getString("K21") != null &&
                    !(prefManager.getString("K21").equals(""))) {
                // Runs only when K21 is present and non-empty; the value is not passed on, only
                // its presence decides.
                AnalyticsTracker.getInstance(this).initialize();
            }

            // Started on every launch, with no preference check.
            EventTracker.getInstance().initialize(this);

            /*
             * Initialization of AppsFlyer SDK
             *
             * */
            AppsFlyerLib.getInstance().setOneLinkCustomDomain("applink.example");
            // Debug logging of the AppsFlyer SDK stays off in every build type.
            AppsFlyerLib.getInstance().setDebugLog(false);
            // AppsFlyer is initialised and started only when K20 holds a non-empty value.
            if (prefManager.getString("K20") != null &&
                    !prefManager.getString("K20").equals("")) {

                // The AES key is the Base64-decoded native key from Utility; the HyperSnap block
                // below derives it the same way.
                String secretKey = Utility.getInstance(ObdeTraApplication.this).decodeBase64(Utility.getInstance(ObdeTraApplication.this).getNativeKey());
                // The same decrypted K20 value is passed to both init and start.
                AppsFlyerLib.getInstance().init(Utility.getInstance(ObdeTraApplication.this).decryptAes(prefManager.getString("K20"), secretKey), new AppsFlyerConversionListener() {

                    @Override
                    public void onConversionDataSuccess(Map<String, Object> data) {
                        // Conversion data is only written to the debug log, one key = value line
                        // per entry, and only in debug builds; release builds do nothing with it.
                        for (Map.Entry<String, Object> attr : data.entrySet()) {
                            if (BuildConfig.DEBUG)
                                Log.d("LOG", attr.getKey() + " = " + attr.getValue());
                        }
                    }

                    @Override
                    public void onConversionDataFail(String errorMessage) {
                        if (BuildConfig.DEBUG)
                            Log.d("LOG", "error getting conversion data: " + errorMessage);
                    }

                    @Override
                    public void onAppOpenAttribution(Map<String, String> attributionData) {
                        // As with conversion data, each attribution entry is logged only in debug
                        // builds.
                        for (String attrName : attributionData.keySet()) {
                            if (BuildConfig.DEBUG)
                                Log.d("LOG", attrName + " = " + attributionData.get(attrName));
                        }
                    }

                    @Override
                    public void onAttributionFailure(String errorMessage) {
                        if (BuildConfig.DEBUG)
                            Log.d("LOG", "error onAttributionFailure : " + errorMessage);
                    }
                }, ObdeTraApplication.this);
                // Trigger the event for user opening the app successfully
                AppsFlyerLib.getInstance().start(ObdeTraApplication.this, Utility.getInstance(ObdeTraApplication.this).decryptAes(prefManager.getString("K20"), secretKey));
            }


            /*
             * HyperSnap SDK Changes
             *
             * */
            if (prefManager.getString("K1") != null &&
                    !(prefManager.getString("K1").equals(""))) {
                // Gated only on K1; K2, K12 and K13 are read and decrypted under the same check.
                String secretKey = Utility.getInstance(ObdeTraApplication.this).decodeBase64(Utility.getInstance(ObdeTraApplication.this).getNativeKey());
                Context context = ObdeTraApplication.this.getApplicationContext();
                String accessID = Utility.getInstance(ObdeTraApplication.this).decryptAes(prefManager.getString("K1"), secretKey);
                String accessKEY = Utility.getInstance(ObdeTraApplication.this).decryptAes(prefManager.getString("K2"), secretKey);
                HyperSnapParams.Region region = HyperSnapParams.Region.India;
                boolean isDebug = HyperSnapSDK.isDebug;
                // Initialised with the decrypted K1 and K2 as access id and key, the India region
                // and the FACEID product.
                HyperSnapSDK.init(context, accessID, accessKEY, region, HyperSnapParams.Product.FACEID);
                // Network credentials are set after init, from the decrypted K12 and K13 values.
                HVNetworkHelper.setCredentials(Utility.getInstance(ObdeTraApplication.this).decryptAes(prefManager.getString("K12"), secretKey),
                        Utility.getInstance(ObdeTraApplication.this).decryptAes(prefManager.getString("K13"), secretKey));
            }

            MoEInboxUiHelper manager = MoEInboxUiHelper.getInstance();
            // The notification adapter is set on every application start.
            manager.setInboxAdapter(new ESNotificationAdapter());
        } catch (Exception e) {
            // The exception is logged with TAG as the path and printed; onCreate then returns
            // normally, so the app keeps running with whatever was set up before the failure.
            String path = TAG;
            ErrorLogger.logException(e, path);
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: opening a first activity takes the count from 0 to 1 and writes key_ipa as
        // false; starting a second activity before the first stops takes it to 2 and writes
        // nothing. Once every activity has stopped and one starts again, the count is back at 1
        // and key_ipa is written as false again.
        activityStartCount++;

        // First activity starting again - main process becomes active
        if (activityStartCount == 1) {
            prefManager.putBoolean("key_ipa", false);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Paired with the increment above; the count returns to 0 when every started activity has
        // stopped, which makes the next start write key_ipa again.
        activityStartCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
