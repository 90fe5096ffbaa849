package prefs

import app.di.PrefManager

/** The app's preferences, as the KYC journey reads and clears its flags. */
object SharedPrefManager {

    fun getBoolean(key: String): Boolean = PrefManager.getBoolean(key)

    /** Stores the flag; a flag saved without a value is cleared (false). */
    fun saveBoolean(key: String, value: Boolean = false) {
        PrefManager.putBoolean(key, value)
    }

    fun getString(key: String, cached: Boolean = false): String? = PrefManager.getString(key, cached)
}
