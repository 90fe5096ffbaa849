package app.behavioral

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/**
 * Table vi: maps the text key an event or element is filed under, such as "s1-e7", to the row id
 * that el.a2 and ev.a3 refer to. Each key is stored once.
 */
internal class EventDao {
    private val database = EventDbHelper.Instance

    fun insert(key: String) {
        val values = ContentValues().apply { put("a2", key) }
        database.writableDatabase.insertWithOnConflict("vi", null, values, SQLiteDatabase.CONFLICT_IGNORE)
    }

    fun find(key: String): Long? =
        database.readableDatabase.rawQuery("SELECT a1 FROM vi WHERE a2 = ?", arrayOf(key)).use {
            if (it.moveToFirst()) it.getLong(0) else null
        }
}
