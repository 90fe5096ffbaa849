/*
 * Stores values as AesCipher-encrypted strings in FibePrefs, or in KeyPrefs when fromKeys is true,
 * and decrypts them on read. The typed getters parse the decrypted text, so every type shares one
 * string slot per key. Of the writers, only putString can target KeyPrefs.
 */
package app.di

import app.util.AesCipher

/**
 * Facade over the FibePrefs and KeyPrefs stores.
 * Values are written through AesCipher.encrypt and read back through AesCipher.decrypt;
 * the flag selects KeyPrefs instead of FibePrefs.
 */
object PrefManager {

    private fun getPrefString(tag: String, fromKeys: Boolean = false): String? =
        if (fromKeys) KeyPrefs.getString(tag, null)?.let { AesCipher.decrypt(it) }
        else FibePrefs.getString(tag, null)?.let { AesCipher.decrypt(it) }

    /**
     * A null value is skipped rather than removing the key, so putString(key, null) leaves any
     * earlier value in place.
     */
    private fun putValue(key: String, value: Any?, fromKeys: Boolean = false) {
        if (fromKeys) {
            if (value != null) KeyPrefs.edit().putString(key, AesCipher.encrypt(value)).apply()
        } else {
            if (value != null) FibePrefs.edit().putString(key, AesCipher.encrypt(value)).apply()
        }
    }

    /**
     * The five values must be read before the clears. Afterwards a key that was absent stays
     * absent, because putValue skips nulls, while both booleans are always written as true.
     */
    fun resetPreservingKeys() {
        val ftietou = getString("ftietou")
        val utmsrc = getString("utmsrc")
        val agregid = getString("agregid")
        val firszhak = getString("firszhak")
        val ouszha = getString("ouszha")

        // apply() updates memory at once and writes to disk later, so the puts below land on the
        // emptied store.
        FibePrefs.edit().clear().apply()
        KeyPrefs.edit().clear().apply()

        putString("ftietou", ftietou)
        putString("utmsrc", utmsrc)
        putString("agregid", agregid)
        putBoolean("ipvlt", true)
        putBoolean("ipbvlt", true)
        putString("firszhak", firszhak)
        putString("ouszha", ouszha)
    }

    fun getBoolean(tag: String): Boolean = getPrefString(tag)?.toBoolean() ?: false
    /**
     * An empty value falls back to defaultValue, but other non-numeric text throws NumberFormatException.
     */
    fun getInt(tag: String, defaultValue: Int = 0): Int = getPrefString(tag)?.takeIf { it.isNotEmpty() }?.toInt() ?: defaultValue
    /**
     * A missing key gives 0L, but an empty or non-numeric value throws NumberFormatException.
     */
    fun getLong(tag: String): Long = getPrefString(tag)?.toLong() ?: 0L
    fun getString(tag: String, fromKeys: Boolean = false): String? = getPrefString(tag, fromKeys)
    fun remove(tag: String, fromKeys: Boolean = false) {
        if (fromKeys) KeyPrefs.edit().remove(tag).apply() else FibePrefs.edit().remove(tag).apply()
    }

    fun putBoolean(tag: String, value: Boolean?) = putValue(tag, value)
    fun putInteger(tag: String, integer: Int?) = putValue(tag, integer)
    fun putString(tag: String, value: String?, fromKeys: Boolean = false) = putValue(tag, value, fromKeys)
}
