package com.obdetra.android.utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The older screens' key-value store (keys such as key_customer_id, key_contact_details): one
 * SharedPreferences file for the application. The screens call its reads and writes under several
 * names (getString/getValue/getStringValue/get/read, putString/put/save/putValue, ...).
 */
public class PreferenceHelper {

    private static final String FILE = "obdetra_es_prefs";
    private static PreferenceHelper instance;

    private final SharedPreferences prefs;

    private PreferenceHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public String getValue(String key) {
        return getString(key);
    }

    public String getStringValue(String key) {
        return getString(key);
    }

    public String get(String key) {
        return getString(key);
    }

    public String read(String key) {
        return getString(key);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void save(String key, String value) {
        putString(key, value);
    }

    public void putValue(String key, Object value) {
        putString(key, value == null ? null : String.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void saveSet(String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void removeValue(String key) {
        remove(key);
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
