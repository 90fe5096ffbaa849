package app.context

import android.content.Context
import com.obdetra.android.application.ObdeTraApplication
import com.obdetra.android.ui.base.FibeApplication
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the app's Application class, in the place of the one Hilt would generate: it creates the
 * Dagger component on first use and injects the application before the rest of onCreate runs.
 * It extends ObdeTraApplication, so the older screens' ObdeTraApplication.getInstance() returns
 * the running application. getAppContext gives the context that AppContextHolder holds once the
 * Application has set it.
 */
abstract class BaseApplication : ObdeTraApplication(), GeneratedComponentManagerHolder {

    /**
     * n4.DaggerApplicationComponent.builder().applicationModule(...).build(), looked up by name:
     * the component names every screen, so the application and all that refers to it build
     * without it while screens are still out of the build.
     */
    private val componentManager = ApplicationComponentManager {
        val builder = Class.forName("n4.DaggerApplicationComponent").getMethod("builder").invoke(null)
        builder.javaClass.getMethod("applicationModule", ApplicationContextModule::class.java)
            .invoke(builder, ApplicationContextModule(this))
        builder.javaClass.getMethod("build").invoke(builder)
    }

    private var injected = false

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as ApplicationInjector).inject(this as FibeApplication)
        }
        super.onCreate()
    }

    companion object {
        fun getAppContext(): Context = AppContextHolder.context
    }
}
