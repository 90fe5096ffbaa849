package com.obdetra.android.utility;

import android.content.Context;

import com.google.gson.Gson;
import com.obdetra.android.helper.FeatureFlags;

import java.util.Set;

import app.di.PrefManager;

/**
 * The older screens' key-value store under the names they call it by (getValue, getStringValue,
 * read, put, putValue, setBoolean, ...): the same stored values as FeatureFlags, kept by
 * PrefManager (keys such as key_customer_id).
 */
public class PreferenceHelper extends FeatureFlags {

    private static final PreferenceHelper INSTANCE = new PreferenceHelper();

    public static PreferenceHelper getInstance(Context context) {
        return INSTANCE;
    }

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    /** A key never stored reads as "" (the screens compare the value without a null check). */
    @Override
    public String getString(String key) {
        String value = super.getString(key);
        return value != null ? value : "";
    }

    public String getString(String key, String defaultValue) {
        String value = super.getString(key);
        return value != null ? value : defaultValue;
    }

    public String getStringValue(String key) {
        return getString(key);
    }

    public String read(String key) {
        return getString(key);
    }

    public String getPreference(String key) {
        return getString(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return super.getString(key) == null ? defaultValue : getBoolean(key);
    }

    public int getInt(String key) {
        return PrefManager.INSTANCE.getInt(key, 0);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putValue(String key, Object value) {
        putString(key, value == null ? null : String.valueOf(value));
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    /** Records a screen's flag (its key is the screen's message string) as a boolean. */
    public void setMessage(String key, boolean value) {
        setBoolean(key, value);
    }

    public void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    /** A set is kept as its JSON array text. */
    public void saveSet(String key, Set<String> values) {
        putString(key, values == null ? null : new Gson().toJson(values));
    }

    public void removeValue(String key) {
        remove(key);
    }

    /** Clears the session's values as a logout does (the keys the app keeps stay). */
    public void clear() {
        PrefManager.INSTANCE.resetPreservingKeys();
    }
}
