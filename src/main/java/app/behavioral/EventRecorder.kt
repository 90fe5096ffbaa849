/*
 * Writes each event on the background executor as a JSON row in the "ev" table, together with its
 * type and the database id looked up for its key.
 */
package app.behavioral

import android.content.ContentValues

internal class EventRecorder<TValue : BaseEvent> {

    private val database = EventDbHelper.Instance

    private val idCache = EventDao()

    private val serializer = JsonSerializer<TValue>()

    fun record(value: TValue) {
        BackgroundExecutor.execute {
            val db = database.writableDatabase
            val screenId = value.screenId

            // For example, screen "abc123" and element "btn" give the key "abc123-btn". Events
            // without an element use only the screen id.
            val uid = if (value is TrackedEvent) "$screenId-${value.elementId}" else screenId

            idCache.insert(uid)
            val elementDbId = idCache.find(uid)

            val contentValues = ContentValues().apply {
                put("a1", value.eventType)
                put("a2", serializer.gson.toJson(value))
                put("a3", elementDbId)
            }

            db.insert("ev", null, contentValues)
        }
    }
}
