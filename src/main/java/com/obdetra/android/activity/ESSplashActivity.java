/*
 * Runs the splash screen: on start it registers on the event bus, reads install-referrer UTM data
 * once per app version, turns away rooted devices, and then either waits three seconds or
 * refreshes dashboard settings before posting an app-click request. The app-click response,
 * handled in onApiResponse, decides whether to log the customer out, track a verification event,
 * offer an update dialog or call navigateToNextScreen. navigateToNextScreen routes by stored
 * customer id, granted permissions and SDK level. Preferences hold the shared state: customer id,
 * social login flag, UTM resource and the stored version key. onStop cancels the pending timer and
 * unregisters from the bus.
 */
package com.obdetra.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppsFlyerLib;
import com.obdetra.android.R;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.background.BackgroundSyncHelper;
import com.obdetra.android.bean.requestmodels.AppClickReqModel;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.utility.AdvertisingIdHelper;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.AppConfig;
import com.obdetra.android.utility.ErrorLogger;
import com.obdetra.android.utility.EventTracker;
import app.util.PermissionHelper;
import com.obdetra.android.utility.RootChecker;
import com.obdetra.android.utility.ScreenNavigator;
import com.obdetra.android.utility.Utility;
import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Implements ResponseListener, but onApiResponse acts only on APP_CLICK and APP_CLICK_NEW
 * responses and ignores every other request type.
 */
public class ESSplashActivity extends ESBaseActivity implements ResponseListener {

    static final String TAG = ESSplashActivity.class.getSimpleName();
    /**
     * Passed to ScreenNavigator.navigate for logged-in users; in this class it is only ever 0, set
     * here and reset in onStop.
     */
    int navigationStep = 0;

    @BindView(R.id.cl_splash_container)
    ConstraintLayout cl_splash_container;

    /**
     * Non-null only while a referrer connection is open; onStart checks for null so it does not
     * open a second connection, and the setup callback sets it back to null.
     */
    private InstallReferrerClient installReferrerClient;

    /**
     * Kept so that a second showUpdateDialog call can cancel the dialog still on screen before
     * showing the new one.
     */
    private AlertDialog updateDialog;

    /**
     * Created only in the configured branch of checkConfigAndProceed and cancelled in onStop, so
     * sendAppClickEvent does not fire after the screen has stopped.
     */
    private CountDownTimer timer;

    // Send initial AppclickEvent
    private void sendAppClickEvent() {
        try {
            // Starts as APP_CLICK and switches to APP_CLICK_NEW below only when a customer id is
            // stored.
            RequestType sendRequestType = RequestType.APP_CLICK;
            AppClickReqModel appClickReqModel = new AppClickReqModel();
            appClickReqModel.setSdkFlag(false);
            appClickReqModel.setGcmId(preferenceHelper.getString("key_`app_gcm_reg_id"));
            appClickReqModel.setUtmResource(preferenceHelper.getString("key_utm_resources"));
            appClickReqModel.setMbAdvId(AdvertisingIdHelper.getInstance(this).getAdvertisingId());
            // A stored customer id of 0 means no logged-in customer, as in navigateToNextScreen
            // and onCreate; in that case the request carries no customer id and no migration runs.
            if (preferenceHelper.getLong("key_customer_id") != 0) {
                // Runs before the request is posted, so the authorizer of a returning customer is
                // moved into encrypted storage first.
                migrateCustomerAuthorizer();
                sendRequestType = RequestType.APP_CLICK_NEW;
                appClickReqModel.setCustomerId(preferenceHelper.getLong("key_customer_id"));
            }
            ApiRequest apiRequest =
                    new ApiRequest(sendRequestType, appClickReqModel);
            eventBus.post(apiRequest);
        } catch (Exception e) {
            // Any failure while building or posting the request is logged and swallowed, so no
            // request is posted and the splash screen does not navigate on.
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Encrypts the plain customer authorizer with AES, using the Base64-decoded native key, and
     * stores the result under K1_1. It does nothing when the value is null or empty, so calls
     * after the migration has run are no-ops.
     */
    private void migrateCustomerAuthorizer() {
        if (preferenceHelper.getString("key_customer_authorizer") != null && !preferenceHelper.getString("key_customer_authorizer").equals("")) {
            //Setting encrypted data on secured pref
            preferenceHelper.putString("K1_1",
                    Utility.getInstance(this).encryptAes(
                            preferenceHelper.getString("key_customer_authorizer"),
                            Utility.getInstance(ObdeTraApplication.getInstance()).decodeBase64(
                                    Utility.getInstance(ObdeTraApplication.getInstance()).getNativeKey()))
            );
            //Removing the plain value from preference since we have securely saved it.
            preferenceHelper.remove("key_customer_authorizer");
        }
    }

    /**
     * Removes the sc_sr preference, stores AppConfig.gcmRegId under the key that sendAppClickEvent
     * reads, and asks Firebase for the app-instance id, whose result goes to
     * FirebaseCompleteListener. It is also called after a logout wipes preferences, to store the
     * registration id again.
     */
    private void initFirebaseAnalytics() {
        try {
            preferenceHelper.remove("sc_sr");
            preferenceHelper.putString("key_`app_gcm_reg_id", AppConfig.gcmRegId);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.getAppInstanceId().addOnCompleteListener(new FirebaseCompleteListener(this));
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Shows an update prompt that cannot be dismissed; when isForce is true only the Upgrade
     * button exists, so this dialog offers no way to continue past the splash screen.
     */
    private void showUpdateDialog(boolean isForce) {
        try {
            AlertDialog.Builder dialogBuilder = new
                    AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            dialogBuilder.setTitle("Dialog");
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle("Update Available");
            dialogBuilder.setMessage("A newer version of the app is available to download. This update contains important feature enhancements. This may only take a few minutes.");
            dialogBuilder.setPositiveButton("Upgrade", (dialog, which) -> {
                try {
                    // The dialog is cancelled before the store intent is started, so a failure to
                    // open the store leaves no dialog on screen and only logs the exception.
                    dialog.cancel();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.lendingapp")));
                } catch (Exception e) {
                    ErrorLogger.log(e, TAG);
                    e.printStackTrace();
                }
            });
            // Later on is offered only for optional updates and continues with the normal
            // navigation.
            if (!isForce) {
                dialogBuilder.setNegativeButton("Later on", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        navigateToNextScreen();
                    }
                });
            }
            if (updateDialog != null && updateDialog.isShowing()) {
                //Cancel any dialog if it is already open.
                updateDialog.cancel();
            }
            updateDialog = dialogBuilder.create();
            updateDialog.show();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    /**
     * Reaches sendAppClickEvent in one of two ways. If both the K1 and K20 preferences are
     * non-empty, it waits on a three-second timer. Otherwise it refreshes dashboard settings first
     * and shows error 333 when the refresh reports no update.
     */
    public void checkConfigAndProceed() {
        try {
            if ((preferenceHelper.getString("K1")) != null && !((preferenceHelper.getString("K1")).equals("")) && (preferenceHelper.getString("K20")) != null && !((preferenceHelper.getString("K20")).equals(""))) {
                // 3000 ms in total with 1000 ms ticks; onTick does nothing, so this is only a
                // fixed three-second delay before onFinish.
                timer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long hoursRemaining) {
                    }

                    @Override
                    public void onFinish() {

                        sendAppClickEvent();
                    }
                };
                timer.start();

            } else {

                com.obdetra.android.utility.DashboardState dashboardState =
                        new com.obdetra.android.utility.DashboardState();
                // The callback result decides between posting the app click and showing error 333
                // on the splash container.
                dashboardState.refresh(isSettingUpdated -> {
                    if (isSettingUpdated) {
                        sendAppClickEvent();
                    } else {
                        ErrorDialogHelper.showError(333, cl_splash_container);
                    }
                });
                // These four keys are removed as soon as the refresh is started, whatever its
                // outcome.
                preferenceHelper.remove("key_app_package_name");
                preferenceHelper.remove("key_app_version_name");
                preferenceHelper.remove("key_app_id");
                preferenceHelper.remove("key_partner_api");

            }


        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }


    // Navigates to the next screen based on the login state
    public void navigateToNextScreen() {
        // Every branch starts one activity and finishes this one, except the logged-in, non-social
        // path, which hands navigation to ScreenNavigator with navigationStep.
        try {

            // Example: a logged-out user with all permissions on API 23 or newer goes to
            // ESMobileVerifyActivity; below API 23, or with any permission missing, the user goes
            // to ESPermissionActivity.
            if (preferenceHelper.getLong("key_customer_id") == 0) {
                //*User not logged in*
                if (PermissionHelper.getInstance(this)
                        .hasPermissions(PermissionHelper.PERMISSIONS)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        startActivity(new Intent(ESSplashActivity.this, ESPermissionActivity.class));
                        ESSplashActivity.this.finish();
                    } else {
                        startActivity(new Intent(ESSplashActivity.this, ESMobileVerifyActivity.class));
                        ESSplashActivity.this.finish();
                    }
                } else {
                    startActivity(new Intent(ESSplashActivity.this, ESPermissionActivity.class));
                    ESSplashActivity.this.finish();
                }


            } else {
                // This flag is written from the customer's fbFlag in the last successful app-click
                // response.
                if (preferenceHelper.getBoolean("key_is_social_login_done")) {
                    //Returning social login user
                    startActivity(new Intent(ESSplashActivity.this, ESMobileVerifyActivity.class));
                    ESSplashActivity.this.finish();
                } else {
                    //*User logged in*
                    ScreenNavigator.navigate(this, navigationStep, true, false);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    //region Overridden Methods
    @Override
    public void onApiResponse(final ApiResponse response) {
        try {
            // Only the two app-click request types are handled here; any other type falls through
            // the switch with no effect.
            switch (response.requestType) {
                case APP_CLICK:
                // Success needs status 200 and a non-null customer object; anything else takes the
                // failure branch, where 999 gets its own error and every other case shows error
                // 333.
                case APP_CLICK_NEW:
                    //==> Handle Success Response
                    if (response.statusCode == 200 && null != response.data.getCustomerVo()) {

                        // Store the social login flag into preference
                        preferenceHelper.putBoolean("key_is_social_login_done", response.data.getCustomerVo().isFbFlag());
                        //"logoutFlag": true - If AppClickResponse has this parameter, logout the customer and navigate to the next screen
                        if (response.data.getAppClickResponseVo().isLogoutFlag()) {
                            // The logout path signs out of Facebook login and wipes all
                            // preferences. It then re-runs analytics init so the GCM id is stored
                            // again before navigateToNextScreen reads the cleared login state.
                            try {
                                LoginManager.getInstance().logOut();
                                preferenceHelper.clear();
                                AnalyticsTracker.getInstance(ObdeTraApplication.getInstance());
                                initFirebaseAnalytics();
                                navigateToNextScreen();
                            } catch (Exception e) {
                                ErrorLogger.log(e, TAG);
                                e.printStackTrace();
                            }
                        } else {

                            // The customer id comes from preferences, not from the response, and
                            // is passed to whichever event is tracked.
                            Long customerId = preferenceHelper.getLong("key_customer_id");
                            int verificationStatus = response.data.getCustomerVo().getVerificationStatus();
                            // Status 817 and the inclusive range 5001 to 5011 both track the
                            // reject event, 3003 tracks the approve event, and any other status
                            // tracks nothing; for example 5007 falls in the range and tracks
                            // reject.
                            if (verificationStatus == 817) {
                                EventTracker.getInstance().trackEvent(getResources().getString(R.string.event_uw_reject), this, customerId);

                            } else if (verificationStatus >= 5001 &&
                                    verificationStatus <= 5011) {
                                EventTracker.getInstance().trackEvent(getResources().getString(R.string.event_uw_reject), this, customerId);

                            } else if (verificationStatus == 3003) {
                                EventTracker.getInstance().trackEvent(getResources().getString(R.string.event_uw_approve), this, customerId);
                            }

                            // Set to false on every successful response that does not log out.
                            preferenceHelper.putBoolean("key_ipa", false);

                            //====================Update dialog===============
                            String storedAppNewVersion = response.data.getAppClickResponseVo().getUpdateVer();
                            // The same fixed version string that onStart compares against key_v
                            // for the install-referrer check.
                            String currentAppVersion = "2.8.2";

                            int versionDiff = utility.compareVersions(storedAppNewVersion, currentAppVersion);
                            // Only a positive comparison shows the update dialog, which is forced
                            // when the response's update flag is set; zero or a negative value
                            // navigates on directly.
                            if (versionDiff > 0) {
                                showUpdateDialog(response.data.getAppClickResponseVo().isUpdateFlag());
                            } else {
                                navigateToNextScreen();
                            }
                        }
                    } else { //Handle failure case
                        if (response.statusCode == 999) {
                            ErrorDialogHelper.showError(999, cl_splash_container);
                        } else {
                            ErrorDialogHelper.showError(333, cl_splash_container);
                        }
                        // The status code and message are reported after the error is shown, for
                        // every failure code.
                        Utility.getInstance(this).reportError(TAG, String.valueOf(response.statusCode), response.message);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }
    //endregion

    //region Lifecycle methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essplash_new);
        // Binding must come after setContentView, so that cl_splash_container is found in the
        // inflated layout.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        // Runs in onCreate, before onStart posts any app click, so the GCM id key is already
        // filled when the request reads it.
        initFirebaseAnalytics();
        AppsFlyerLib.getInstance().registerConversionListener(this, new SplashConversionListener(this));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = getResources().getDisplayMetrics().density;
        String densityDpi = "@@@ DensityDPI : ";
        densityDpi = densityDpi + getResources().getDisplayMetrics();

        // Schedule the background worker once for a logged-in customer, cancel it otherwise
        if(preferenceHelper.getLong("key_customer_id") != 0) {
            // ibwkmrn marks the worker as scheduled, so a logged-in customer schedules it only
            // once instead of on every launch.
            if(!preferenceHelper.getBoolean("ibwkmrn")) {
                BackgroundSyncHelper.schedule(this);
                preferenceHelper.putBoolean("ibwkmrn", true);
            }
        } else {
            if(preferenceHelper.getBoolean("ibwkmrn")) {
                // Cancels the worker only if it was marked as scheduled.
                BackgroundSyncHelper.cancel(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // A failure in the superclass teardown is logged instead of propagating.
            super.onDestroy();
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        activityTracker.track(this);
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
            if (eventBus != null) {
                // Paired with the unregister in onStop.
                eventBus.register(this);
            }
            //Reads Install Referrer Info to extract UTM Info
            if (null == installReferrerClient && !preferenceHelper.getString("key_v").equals("2.8.2")) {//Install Referrer will reconnect only if the stored APP VERSION != CURRENT VERSION
                // The referrer is read at most once per version: a successful read stores key_v as
                // 2.8.2 and the check above then skips later starts. A non-zero response code or a
                // RemoteException leaves key_v unchanged, so the next start tries again.
                installReferrerClient = InstallReferrerClient.newBuilder(this).build();
                installReferrerClient.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {

                        // Only response code 0 reads the referrer; any other code goes straight to
                        // ending the connection.
                        switch (responseCode) {
                            case 0:
                                ReferrerDetails response;
                                try {
                                    response = installReferrerClient.getInstallReferrer();
                                    String utmResources = response.getInstallReferrer();
                                    // The value is kept both in AppConfig and under
                                    // key_utm_resources, which sendAppClickEvent puts into the
                                    // request.
                                    AppConfig.utmResource = utmResources;
                                    preferenceHelper.putString("key_utm_resources", utmResources);
                                    preferenceHelper.putString("key_v", "2.8.2");
                                } catch (RemoteException e) {
                                    ErrorLogger.log(e, TAG);
                                    e.printStackTrace();
                                }

                                break;
                        }
                        // End connection
                        installReferrerClient.endConnection();
                        // Cleared so that a later onStart can open a new connection while key_v
                        // still differs.
                        installReferrerClient = null;
                    }

                    @Override
                    public void onInstallReferrerServiceDisconnected() {
                    }
                });

            }

            utility.reportDeviceInfo(TAG, 1, this);
            utility.reportDeviceInfo(TAG, 2, this);
            utility.reportDeviceInfo(TAG, 3, this);

            // A rooted device never reaches checkConfigAndProceed: preferences are wiped, a toast
            // is shown and the activity finishes.
            if (!RootChecker.isRooted()) {
                checkConfigAndProceed();
            } else {
                preferenceHelper.clear();
                Toast.makeText(this, "Rooted device", Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Reset together with the timer cancel, so a stopped splash screen posts no delayed app
        // click; the next onStart builds a new timer.
        navigationStep = 0;
        if (timer != null) {
            timer.cancel();
        }
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }
    //endregion


}
