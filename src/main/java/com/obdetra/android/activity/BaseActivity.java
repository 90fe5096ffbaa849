package com.obdetra.android.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's activities (the ES* screens of this package and the Kotlin screens).
 */
public abstract class BaseActivity extends AppCompatActivity {
}
