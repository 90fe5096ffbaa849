package com.obdetra.android.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obdetra.android.utility.PreferenceHelper;

/**
 * Common base of the app's activities (the ES* screens of this package and the Kotlin screens).
 * The ES* screens read the PreferenceHelper under the names PreferenceHelper, preferenceHelper, preferences, prefs
 * and profileCardPrefs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected PreferenceHelper preferenceHelper, preferences, prefs, profileCardPrefs, PreferenceHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        preferenceHelper = preferences = prefs = profileCardPrefs = PreferenceHelper = com.obdetra.android.utility.PreferenceHelper.getInstance(this);
        super.onCreate(savedInstanceState);
    }
}
