/*
 * Reads a named listener field out of a View by reflection in two steps: first the View's
 * mListenerInfo object, then the field called fieldName inside it.
 */
package app.behavioral

import android.view.View

internal class ListenerProvider {

    // Reads a listener held in the view's private ListenerInfo via reflection
    @Suppress("UNCHECKED_CAST")
    fun <TListener> getListener(view: View, fieldName: String): TListener? {
        try {
            // A missing field returns null silently. Any other failure is logged through
            // BehavioralTracker before returning null, and a null mListenerInfo value also ends
            // with null.
            val mListenerInfo = try {
                val mListenerInfoField =
                    View::class.java.getDeclaredField("mListenerInfo").apply {
                        isAccessible = true
                    }

                mListenerInfoField.get(view)
            } catch (e: NoSuchFieldException) {
                null
            } catch (e: Exception) {
                BehavioralTracker.getInstance().logger?.report("Behavioral", e)
                null
            } ?: return null

            val mOnTouchListener = try {
                val mOnTouchListenerField =
                    mListenerInfo.javaClass.getDeclaredField(fieldName).apply {
                        isAccessible = true
                    }

                mOnTouchListenerField.get(mListenerInfo)
            } catch (e: NoSuchFieldException) {
                null
            } catch (e: Exception) {
                BehavioralTracker.getInstance().logger?.report("Behavioral", e)
                null
            } ?: return null

            return mOnTouchListener as? TListener
        } catch (e: Exception) {
            return null
        }
    }
}
