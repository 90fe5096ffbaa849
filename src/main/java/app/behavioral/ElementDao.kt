/*
 * Stores UiElement records as Gson JSON in the el table, each linked to an id that EventDao maps
 * from its screenId-id key. existsQuery checks whether any el row is joined to a vi row whose a2
 * matches the parameter.
 */
package app.behavioral

import android.content.ContentValues

class ElementDao {
    private val elements: JsonSerializer<UiElement> = JsonSerializer()
    internal val databaseHelper: EventDbHelper = EventDbHelper.Instance
    private val idMapper: EventDao = EventDao()
    internal val existsQuery: String =
        "SELECT EXISTS(SELECT 1 " +
            "FROM vi as v JOIN el as e " +
            "ON e.a2 = v.a1 " +
            "where v.a2 = ? " +
            "LIMIT 1)"

    fun insert(value: UiElement) {
        val db = databaseHelper.writableDatabase

        try {
            // If anything throws before setTransactionSuccessful, endTransaction rolls back the el
            // insert.
            db.beginTransaction()

            // Composite key, e.g. screen "s1" and element "7" give "s1-7".
            val id = "${value.screenId}-${value.id}"

            idMapper.insert(id)

            val mappedId = idMapper.find(id)

            val contentValues = ContentValues()

            contentValues.put("a1", elements.gson.toJson(value))
            contentValues.put("a2", mappedId)

            db.insert("el", null, contentValues)

            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
