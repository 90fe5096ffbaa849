/*
 * Runs the permission screen: a list of permissions, a terms checkbox and a terms text with three
 * tappable phrases, leading on to ESOnBoardingActivity. Next requires the checkbox and moves on at
 * once only when PermissionHelper reports the permissions already held. Skip reports a refusal to
 * the server through the event bus and moves on. A permission result with request code 124 moves
 * on whatever was granted. The shared preference key_tnc_accepted becomes true when Next finds the
 * permissions held or a code-124 result grants every permission, and false on Skip or on Next with
 * the box unchecked.
 */
package com.obdetra.android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdetra.android.R;
import com.obdetra.android.adapter.ESPermissionsAdapter;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.ApiResponse;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.network.ResponseListener;
import com.obdetra.android.bean.requestmodels.OtpRequestModel;
import com.obdetra.android.utility.AdvertisingIdHelper;
import app.util.AnalyticsTracker;
import com.obdetra.android.utility.ErrorLogger;
import app.util.PermissionHelper;
import com.obdetra.android.utility.Utility;

import java.util.ArrayList;

public class ESPermissionActivity extends ESBaseActivity implements ResponseListener {
    /**
     * These four views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.rel_lay_parent)
     RelativeLayout mRelLayParent;

    @BindView(R.id.rv_permissions)
     RecyclerView rv_permissions;

    @BindView(R.id.text_view_tnc)
     AppCompatTextView mTextViewSimTnC;

    @BindView(R.id.checkbox_verification_tnc)
     CheckBox mCheckBoxTnc;

    private final String TAG = ESPermissionActivity.class.getSimpleName();

    /**
     * Builds one label for each denied entry in grantResults. Location, phone state and SMS each
     * get their own label, and any other denied permission still adds an entry, so the list has
     * one item per denial. The two arrays are read by the same index and must have the same
     * length. Example: permissions [ACCESS_FINE_LOCATION, READ_SMS] with results [GRANTED, DENIED]
     * gives [SMS_DENIED].
     */
    private ArrayList<String> permissionDeniedNames(String[] permissions, int[] grantResults) {
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for (int i = 0, size = permissions.length; i < size; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                String denied = "";
                String permission = permissions[i];
                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    denied = "GPS_DENIED";
                } else if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                    denied = "PHONE_STATE_DENIED";
                } else if (permission.equals(Manifest.permission.READ_SMS)) {
                    denied = "SMS_DENIED";
                }
                deniedPermissions.add(denied);
            }
        }
        return deniedPermissions;
    }

    /**
     * Builds a refusal request from the given type plus the stored GCM id, the stored UTM value
     * and the advertising id, and posts it on the event bus as REFUSE_PERMISSION_REQUEST. Any
     * failure, such as while reading the advertising id, is logged and swallowed, so the Skip
     * handler still navigates afterwards.
     */
    public void sendPermissionRefusal(String type) {
        try {
            OtpRequestModel otpRequestModel = new OtpRequestModel();
            otpRequestModel.setType(type);
            otpRequestModel.setGcmId(preferenceHelper.getString("key_`app_gcm_reg_id"));
            otpRequestModel.setUtmResource(preferenceHelper.getString("key_utm_resources"));
            otpRequestModel.setMbAdvId(AdvertisingIdHelper.getInstance(this).getAdvertisingId());
            ApiRequest apiRequest = new ApiRequest(RequestType.REFUSE_PERMISSION_REQUEST, otpRequestModel);
            eventBus.post(apiRequest);
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_espermission_new);
            // Binding must follow setContentView because the views are looked up in the window's
            // decor view, and the listeners below use the bound fields.
            ButterKnife.bind(this, getWindow().getDecorView());

            rv_permissions.setAdapter(new ESPermissionsAdapter(this));
            findViewById(R.id.button_next).setOnClickListener(v -> {
                try {
                    // With the box unchecked the acceptance flag is cleared, a snackbar asks for
                    // acceptance, and the click ends there.
                    if (!mCheckBoxTnc.isChecked()) {
                        preferenceHelper.putBoolean("key_tnc_accepted", false);
                        dialogUtils.showSnackBar(getString(R.string.mobile_verify_tnc_error), mRelLayParent);
                        return;
                    }
                    // When checkPermissions returns false, this handler neither stores acceptance
                    // nor navigates.
                    if (PermissionHelper.getInstance(this).checkPermissions(PermissionHelper.PERMISSIONS)) {
                        preferenceHelper.putBoolean("key_tnc_accepted", true);
                        startActivity(new Intent(this, ESOnBoardingActivity.class));
                        finish();
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e, TAG);
                    e.printStackTrace();
                }
            });

            // Skip records an analytics event, reports ALL_DENIED to the server and stores the
            // terms as not accepted before moving on; finish takes this screen off the back stack.
            findViewById(R.id.button_skip).setOnClickListener(v -> {
                try {
                    AnalyticsTracker.getInstance(ObdeTraApplication.getInstance()).trackEvent(getString(R.string.event_permission_denied));
                    sendPermissionRefusal("ALL_DENIED");
                    preferenceHelper.putBoolean("key_tnc_accepted", false);
                    startActivity(new Intent(this, ESOnBoardingActivity.class));
                    finish();
                } catch (Exception e) {
                    ErrorLogger.log(e, TAG);
                    e.printStackTrace();
                }
            });

            // Each of the three phrases in the terms text gets its own ClickableSpan, and each
            // span opens the terms sheet with a different page.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Utility.getInstance(ESPermissionActivity.this).showTncSheet("https://dms.company.example/policy");
                }
            };

            dialogUtils.setClickableText(mTextViewSimTnC, new String[]{"Privacy Policy"}, new ClickableSpan[]{clickableSpan});

            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Utility.getInstance(ESPermissionActivity.this).showTncSheet("https://dms.company.example/terms");
                }
            };

            dialogUtils.setClickableText(mTextViewSimTnC, new String[]{"T&C’s"}, new ClickableSpan[]{clickableSpan1});

            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Utility.getInstance(ESPermissionActivity.this).showTncSheet("https://dms.company.example/freecredit-terms");
                }
            };

            dialogUtils.setClickableText(mTextViewSimTnC, new String[]{"retrieve your credit report"}, new ClickableSpan[]{clickableSpan2});

        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 124 is handled here; other codes go to the superclass. Onboarding
        // follows both a full and a partial grant, so a denial is only logged and leaves
        // key_tnc_accepted unchanged.
        if (requestCode == 124) {
            try {
                boolean isAllPermissionGranted = true;
                // An empty grantResults leaves isAllPermissionGranted true, so an empty result
                // counts as a full grant and stores acceptance.
                for (int permission : grantResults) {
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        isAllPermissionGranted = false;
                        break;
                    }
                }
                if (isAllPermissionGranted) {
                    preferenceHelper.putBoolean("key_tnc_accepted", true);
                } else {
                    dialogUtils.log(TAG, "PermissionDenied : " + permissionDeniedNames(permissions, grantResults));
                }
                startActivity(new Intent(this, ESOnBoardingActivity.class));
                finish();
            } catch (Exception e) {
                ErrorLogger.log(e, TAG);
                e.printStackTrace();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Empty, so no reply, including the one to the refusal request, changes anything on this
     * screen.
     */
    @Override
    public void onApiResponse(ApiResponse apiResponse) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this screen as the current activity in the shared tracker each time it comes to
        // the front.
        activityTracker.setCurrentActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // This runs on every start and is undone in onStop, so this registration lasts from
            // start to stop.
            if (eventBus != null) {
                eventBus.register(this);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        try {
            super.onStop();
            if (eventBus != null) {
                eventBus.unregister(this);
            }
        } catch (Exception e) {
            ErrorLogger.log(e, TAG);
            e.printStackTrace();
        }
    }
}
