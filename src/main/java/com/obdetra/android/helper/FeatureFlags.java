package com.obdetra.android.helper;

import android.content.Context;

import com.obdetra.android.utility.Utility;

import app.context.AppContextHolder;
import app.di.PrefManager;

/**
 * Stored flags and values of the ES* screens, read and written through PrefManager. The master
 * keys (K1, K6, K17, ...) live in its keys store, everything else in its main store; the keys store
 * holds them as MasterKeysWorker writes them, and the screens get and give them under the legacy
 * key (Utility.encryptAes), the form they decrypt.
 */
public class FeatureFlags {

    private static final FeatureFlags INSTANCE = new FeatureFlags();

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    public static FeatureFlags getInstance(Context context) {
        return INSTANCE;
    }

    /** PrefManager opens its stores through AppContextHolder. */
    public void init(Context context) {
        AppContextHolder.INSTANCE.setContext(context);
    }

    private static boolean isMasterKey(String key) {
        return key != null && key.matches("K\\d+(_\\d+)?");
    }

    public String getString(String key) {
        String value = PrefManager.INSTANCE.getString(key, isMasterKey(key));
        return value != null && isMasterKey(key) ? legacy().encryptAes(value, null) : value;
    }

    public String getValue(String key) {
        return getString(key);
    }

    public String get(String key) {
        return getString(key);
    }

    public String getFlag(String key) {
        return getString(key);
    }

    public boolean getBoolean(String key) {
        return PrefManager.INSTANCE.getBoolean(key);
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public Long getLong(String key) {
        return PrefManager.INSTANCE.getLong(key);
    }

    public Long getLongPreference(String key) {
        return getLong(key);
    }

    public void putString(String key, String value) {
        boolean masterKey = isMasterKey(key);
        PrefManager.INSTANCE.putString(key, value != null && masterKey ? legacy().decryptAes(value, null) : value, masterKey);
    }

    private static Utility legacy() {
        return Utility.getInstance(AppContextHolder.INSTANCE.getContext());
    }

    public void save(String key, String value) {
        putString(key, value);
    }

    public void putInt(String key, int value) {
        PrefManager.INSTANCE.putInteger(key, value);
    }

    public void putBoolean(String key, boolean value) {
        PrefManager.INSTANCE.putBoolean(key, value);
    }

    public void remove(String key) {
        PrefManager.INSTANCE.remove(key, isMasterKey(key));
    }
}
