/*
 * Writes UI elements through one ElementDao shared by every ElementStore, and checks by key
 * whether an element is stored.
 */
package app.behavioral

import android.database.sqlite.SQLiteFullException
import app.reporting.CrashReporter

class ElementStore(private val errorReporter: (() -> CrashReporter?)?) {
    fun addElement(element: UiElement) {
        try {
            if (BehavioralTracker.isEnabled()) {
                elementDao.insert(element)
            }
        } catch (e: SQLiteFullException) {
            // A full database is reported with its size under db_size when ContextHolder knows it,
            // and otherwise with no extra data.
            errorReporter?.invoke()?.report(
                "Behavioral",
                e, ContextHolder.databaseSize?.let {
                    mapOf("db_size" to it.toLong().toString())
                }
            )
        }
    }

    fun hasElement(key: String): Boolean {
        val readableDatabase = elementDao.databaseHelper.readableDatabase
        val cursor = readableDatabase.rawQuery(elementDao.existsQuery, arrayOf(key))
        if (cursor.moveToFirst()) {
            val count = cursor.getInt(0)
            cursor.close()
            // Only a count of exactly one means present; zero or several matches give false.
            if (count == 1) {
                return true
            }
        }
        return false
    }

    companion object {
        private val elementDao = ElementDao()
    }
}
