/*
 * Base for tracked UI elements that records each view once in an element store, as a UiElement
 * holding its resource entry name, class name, activity, tag, screen position and size. The
 * recording runs as a task on BackgroundExecutor, not on the calling thread. The event reporter is
 * only held here, for subclasses to use.
 */
package app.behavioral

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.view.View

abstract class TrackedElement(
    val elementId: String,
    val screenId: String,
    val activity: String,
    private val tag: String?,
    protected val eventRepository: EventReporter,
    private val elementRepository: ElementStore
) {
    /**
     * Records the view only if no element with the key screenId-elementId is stored yet; screen
     * main with element btn gives main-btn.
     */
    fun trackVisibility(view: View) {
        BackgroundExecutor.execute {
            // The unlocked check skips the lock once a key is stored, and the check repeated under
            // the lock stops two queued tasks for the same key from both adding it.
            if (!elementRepository.hasElement("$screenId-$elementId")) {
                // LOCK lives in the companion, so the first-time adds of every TrackedElement
                // instance are serialized on it.
                synchronized(LOCK) {
                    if (!elementRepository.hasElement("$screenId-$elementId")) {
                        val rect = Rect()
                        view.getGlobalVisibleRect(rect)
                        val elName = try {
                            // Without a stored context, fall back to the current application via reflection
                            val context: Context = ContextHolder.appContext
                                ?: (ContextHolder.application
                                    ?: Class.forName("android.app.ActivityThread")
                                        .getDeclaredMethod("currentApplication").invoke(null) as Application)
                                    .applicationContext

                            // getResourceEntryName throws for a view id that matches no resource,
                            // and the catch then turns that into a null viewId.
                            context.resources?.getResourceEntryName(view.id)
                        } catch (e: Exception) {
                            // Any exception, including a failed reflective lookup of the
                            // application, leaves viewId null, but the element is still added.
                            null
                        }
                        elementRepository.addElement(
                            UiElement(
                                id = elementId,
                                viewId = elName,
                                screenId = screenId,
                                activity = activity,
                                fragment = tag,
                                view = view::class.java.name,
                                positionX = rect.left,
                                positionY = rect.top,
                                width = rect.width(),
                                height = rect.height()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Lets subclasses call trackVisibility with a view as receiver; the JvmName stops its JVM
     * signature from clashing with the public method.
     */
    @JvmName("trackOwnVisibility")
    protected fun View.trackVisibility() = trackVisibility(this)

    companion object {
        @Deprecated("")
        private val LOCK = Object()
    }
}
