package com.obdetra.android.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.obdetra.android.bean.responsemodels.BaseResponseModel;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.network.EventBus;
import com.obdetra.android.utility.ActivityTracker;
import com.obdetra.android.utility.PreferenceHelper;
import com.obdetra.android.utility.Utility;

/**
 * Base of the ES* activities (the older version's screens). Besides BaseActivity they read here
 * the PreferenceHelper (PreferenceHelper, preferenceHelper, preferences, prefs, profileCardPrefs),
 * the request bus (eventBus, apiManager), the Utility (utility, dialogUtils), the DialogHelper
 * (errorDialogHelper, ErrorDialogHelper), each one object under the names the screens use, and
 * the last response model a screen keeps (baseResponseModel) and the ActivityTracker (activityTracker,
 * lifecycleHelper, uiHelper, screenTracker, tracker, pagerTapHandler).
 */
public abstract class ESBaseActivity extends BaseActivity {

    protected PreferenceHelper preferenceHelper, preferences, prefs, profileCardPrefs, PreferenceHelper;
    protected EventBus eventBus, apiManager, requestSender;
    protected Utility utility, dialogUtils;
    protected DialogHelper errorDialogHelper, ErrorDialogHelper;
    protected BaseResponseModel baseResponseModel;
    protected final ActivityTracker activityTracker = ActivityTracker.getInstance(), lifecycleHelper = activityTracker,
            uiHelper = activityTracker, screenTracker = activityTracker, tracker = activityTracker,
            pagerTapHandler = activityTracker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        preferenceHelper = preferences = prefs = profileCardPrefs = PreferenceHelper
                = com.obdetra.android.utility.PreferenceHelper.getInstance(this);
        eventBus = apiManager = requestSender = EventBus.getInstance(this);
        utility = dialogUtils = Utility.getInstance(this);
        errorDialogHelper = ErrorDialogHelper = DialogHelper.getInstance(this);
        super.onCreate(savedInstanceState);
    }

    /** The screen's toolbar as its action bar. */
    protected void setupActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    protected void setupToolbar(Toolbar toolbar) {
        setupActionBar(toolbar);
    }
}
