package app.context

import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference

/**
 * Process-wide holder of the application context, set by the Application in onCreate through
 * setContext. setContextRef keeps a weak reference to a context handed in later (an activity);
 * sharedActivityContext returns that one while it is alive, else the application context.
 * Callers reach the same context under several names, as properties and as functions.
 */
object AppContextHolder {

    private var appCtx: Context? = null
    private var contextRef: WeakReference<Context>? = null

    fun setContext(context: Context) {
        appCtx = context.applicationContext ?: context
    }

    fun setContextRef(ref: WeakReference<Context>) {
        contextRef = ref
    }

    @get:JvmName("context")
    val context: Context
        get() = appCtx ?: throw IllegalStateException("AppContextHolder used before setContext")

    @get:JvmName("appContextValue")
    val appContext: Context get() = context

    @get:JvmName("applicationContextValue")
    val applicationContext: Context get() = context

    @get:JvmName("sharedActivityContextValue")
    val sharedActivityContext: Context get() = contextRef?.get() ?: context

    @get:JvmName("applicationValue")
    val application: Application get() = context as Application

    val loggingContext: Context get() = context
    val resourceContext: Context get() = context

    fun getContext(): Context = context
    fun getAppContext(): Context = context
    fun appContext(): Context = context
    fun get(): Context = context
    fun getInstance(): Context = context
    fun getSource(): Context = context
    fun getCurrentContext(): Context = sharedActivityContext
    fun getContextStatic(): Context = context
    @JvmName("currentContext")
    fun context(): Context = context
    fun getApplicationContext(): Context = context
    fun applicationContext(): Context = context
    fun loggingContext(): Context = context
    fun logContext(): Context = context
    fun d(): Context = context
    fun getApplication(): Application = application
    fun getSharedActivityContext(): Context = sharedActivityContext
}

/** Top-level spellings of the same holder, imported as app.context.sharedActivityContext etc. */
val sharedActivityContext: Context get() = AppContextHolder.sharedActivityContext

val appContext: Context get() = AppContextHolder.context
