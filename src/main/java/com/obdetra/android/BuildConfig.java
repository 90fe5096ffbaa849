package com.obdetra.android;

/**
 * The constants the Android build generates for the app (a release build: no debug logging).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
