/*
 * Exposes the private "sf_pref_fibe" preferences file as a process-wide SharedPreferences object
 * by forwarding every interface method to the store the prefs getter returns. The getter looks the
 * file up on each access instead of caching it, so reads, edits and listener registrations all
 * reach the same underlying file. PrefManager layers AesCipher encryption on top of this store.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import app.context.AppContextHolder

object FibePrefs : SharedPreferences {

    /**
     * The running application's store, so AppContextHolder.context must be available before
     * FibePrefs is used.
     */
    private val prefs get() = AppContextHolder.context
        .getSharedPreferences("sf_pref_fibe", Context.MODE_PRIVATE)

    override fun getAll(): MutableMap<String, *> = prefs.all

    override fun getString(key: String?, defValue: String?) =
        prefs.getString(key, defValue)

    override fun getStringSet(key: String?, defValues: MutableSet<String>?) =
        prefs.getStringSet(key, defValues)

    override fun getInt(key: String?, defValue: Int) =
        prefs.getInt(key, defValue)

    override fun getLong(key: String?, defValue: Long) =
        prefs.getLong(key, defValue)

    override fun getFloat(key: String?, defValue: Float) =
        prefs.getFloat(key, defValue)

    override fun getBoolean(key: String?, defValue: Boolean) =
        prefs.getBoolean(key, defValue)

    override fun contains(key: String?) =
        prefs.contains(key)

    /**
     * Changes made through this editor become visible to every FibePrefs read once apply or commit
     * is called, because both go to the same file.
     */
    override fun edit(): SharedPreferences.Editor =
        prefs.edit()

    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) = prefs.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) = prefs.unregisterOnSharedPreferenceChangeListener(listener)
}
