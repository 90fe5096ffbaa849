package app.behavioral

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Gson for the stored rows. Fields marked FieldAnnotation or NotSerialized (the event type, kept in
 * its own column) are left out of the JSON.
 */
internal class JsonSerializer<T> {
    val gson: Gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipField(field: FieldAttributes): Boolean =
            field.getAnnotation(FieldAnnotation::class.java) != null ||
                field.getAnnotation(NotSerialized::class.java) != null

        override fun shouldSkipClass(clazz: Class<*>): Boolean = false
    }).create()
}
