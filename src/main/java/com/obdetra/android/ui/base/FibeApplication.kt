/*
 * Runs the app's start-up setup and supplies WorkManager's configuration. onCreate first stores
 * the application context and this object as the shared instance. It then sets up crash handling,
 * the HyperSnap SDK, AppsFlyer and MoEngage with its inbox adapter, and tags crash reports with
 * values from PrefManager. Next it silences five AWS SDK loggers and registers
 * ActivityLifecycleTracker for activity callbacks. WorkManager gets its configuration from
 * getWorkManagerConfiguration, which reads workerFactory, so that field must be assigned before
 * WorkManager first asks for it.
 */
package com.obdetra.android.ui.base

import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.adapters.InboxAdapter
import app.context.AppContextHolder
import app.context.BaseApplication
import app.di.PrefManager
import app.modules.AppModule
import app.reporting.CrashReporter
import app.util.ActivityLifecycleTracker
import app.util.ApiCoroutineScope
import app.util.AppUrls
import app.util.AppsFlyerManager
import app.util.AppInitializer
import co.belrabex.hypersnapsdk.HyperSnapSDK
import co.belrabex.hypersnapsdk.objects.HyperSnapParams
import com.moengage.inbox.ui.MoEInboxUiHelper
import com.amazonaws.logging.LogFactory
import com.obdetra.android.utilities.crash.CrashHandler
import java.lang.ref.WeakReference

class FibeApplication : BaseApplication(), Configuration.Provider {

    companion object {
        /**
         * Assigned only in onCreate. Reading it earlier, through this field or getInstance, throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: FibeApplication

        /** The running application, for the callers that ask for it as getInstance(). */
        @JvmName("runningInstance")
        fun getInstance(): FibeApplication = instance

        /**
         * Returns whatever AppContextHolder holds, which is the application context once onCreate
         * has run.
         */
        fun getAppContext(): Context = AppContextHolder.context
    }

    /**
     * Read by getWorkManagerConfiguration with no null check. If it is unassigned when WorkManager
     * asks for its configuration, the read throws.
     */
    lateinit var workerFactory: HiltWorkerFactory

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    /**
     * Assigned only through injectModule. Reading it before that throws.
     */
    lateinit var module: AppModule

    private val apiScope = ApiCoroutineScope()

    override fun onCreate() {
        super.onCreate()
        // The context holder and instance are set before any other setup. initHyperSnapSdk passes
        // instance to the SDK, so moving these lines below it would throw.
        AppContextHolder.setContext(applicationContext)
        instance = this

        CrashHandler.wrapDefaultHandler()
        CrashHandler.reportCustomerRef()
        initHyperSnapSdk()

        AppsFlyerManager.initAppsFlyer(this)
        AppInitializer.initMoEngage(this)
        MoEInboxUiHelper.getInstance().setInboxAdapter(InboxAdapter())
        initAnalytics()

        // Turn off AWS SDK logging
        LogFactory.getLog("com.amazonaws.request").setLevel(LogFactory.Level.OFF)
        LogFactory.getLog("AmazonS3Client").setLevel(LogFactory.Level.OFF)
        LogFactory.getLog("AWS4Signer").setLevel(LogFactory.Level.OFF)
        LogFactory.getLog("AWSKeyValueStore").setLevel(LogFactory.Level.OFF)
        LogFactory.getLog("CognitoCachingCredentia").setLevel(LogFactory.Level.OFF)

        registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
    }

    fun initHyperSnapSdk() {
        // The SDK is initialised only when a value is stored under K1. The K2 value is passed on
        // as read, whether or not it is present.
        val appId = PrefManager.getString("K1", fromKeys = true)
        appId?.let {
            HyperSnapSDK.init(instance, it, PrefManager.getString("K2", fromKeys = true), HyperSnapParams.Region.India)
        }
    }

    fun initAnalytics() {
        CrashReporter.setTag("1")
        CrashReporter.setBaseUrl(AppUrls.baseUrl)
        // The customer reference is set only when one is stored, so a missing value leaves any
        // earlier reference in place.
        if (PrefManager.getString("K29", fromKeys = true) != null) {
            CrashReporter.setCustomerRef(PrefManager.getString("K29", fromKeys = true))
        }
        // Unlike the other reads here, this one does not pass fromKeys.
        CrashReporter.setUserId(PrefManager.getString("cid"))
    }

    fun setAppContext(context: Context) {
        // Only a weak reference is stored, so the holder does not keep the passed context alive
        // once nothing else refers to it.
        AppContextHolder.setContextRef(WeakReference(context))
    }

    fun injectModule(module: AppModule) {
        this.module = module
    }

}
