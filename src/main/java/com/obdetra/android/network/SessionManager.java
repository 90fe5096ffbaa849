package com.obdetra.android.network;

import android.content.Context;
import android.content.Intent;

import com.obdetra.android.activity.ESMobileVerifyActivity;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.utility.AppConfig;
import com.obdetra.android.utility.PreferenceHelper;

/**
 * Ends the customer's session: every stored preference goes (the push registration id is written
 * back, as on the home screen's logout), the session state returns to its default and the app
 * starts again at mobile verification.
 */
public final class SessionManager {

    private SessionManager() {
    }

    public static void logout() {
        Context context = ObdeTraApplication.getAppContext();
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        preferenceHelper.clear();
        preferenceHelper.putString("key_`app_gcm_reg_id", AppConfig.GCM_REG_ID);
        AppConfig.sessionState = 0;
        Intent intent = new Intent(context, ESMobileVerifyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
