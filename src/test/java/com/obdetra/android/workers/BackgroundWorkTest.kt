/*
 * Runs the app's background work against the local Backend and the data lake records it keeps.
 * Each test starts from a new install, with cleared preference stores and a fresh WorkManager
 * bound to this application. Work is not left to WorkManager's timing: runWhenDue waits until a
 * worker is enqueued under its class-name tag, reads its WorkSpec from WorkManager's database,
 * builds the worker through the app's worker factory with the stored input, and blocks on
 * startWork. The tests follow the start, login, app update and clipboard paths. They read results
 * back from preferences, the data lake's records and WorkManager's work states.
 */
package com.obdetra.android.workers

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.android.gms.measurement.AppMeasurementService
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executors
import app.di.KeyPrefs
import app.di.PrefManager
import app.util.DataLakeLogger
import app.util.DeviceInfo
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import com.obdetra.android.views.receivers.PackageReplacedReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.DataLake
import testing.AppFlow

/** The app's background work, run by WorkManager through FibeApplication's worker factory as the app enqueues it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class BackgroundWorkTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() = AppFlow.pointAppAtBackend()
    }

    /**
     * Read when JUnit creates the class instance, which it does per test, so each test uses the
     * application Robolectric built for it.
     */
    private val app = RuntimeEnvironment.getApplication() as FibeApplication

    /**
     * Runs before every test, so preferences and WorkManager's queue never carry over from an
     * earlier test in the same JVM.
     */
    @Before
    fun newInstall() = AppFlow.newInstall()

    /**
     * Blocks on the future and returns one state per work item under the tag, or an empty list
     * when nothing carries it.
     */
    private fun states(tag: String) = WorkManager.getInstance(app).getWorkInfosByTag(tag).get().map { it.state }

    /**
     * Runs the work the app enqueued under [tag] (a worker's class name) as WorkManager does when its
     * delay has passed or its constraints are met: the worker comes from the app's worker factory.
     */
    private fun runWhenDue(tag: String): ListenableWorker.Result {
        // Waits up to 60 s; if nothing is enqueued by then, first below throws
        // NoSuchElementException.
        AppFlow.idleUntil { WorkInfo.State.ENQUEUED in states(tag) }
        val id = WorkManager.getInstance(app).getWorkInfosByTag(tag).get().first { it.state == WorkInfo.State.ENQUEUED }.id
        val executor = Executors.newSingleThreadExecutor()
        // Room rejects queries on the main thread by default, so the DAO is read on the executor
        // thread, and get() waits for the row.
        val spec = executor.submit<WorkSpec> { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(id.toString()) }.get()
        // Progress and foreground updates are answered with an already completed future, so a
        // worker that reports either never waits on them.
        @Suppress("UNCHECKED_CAST") val none = Futures.immediateVoidFuture() as ListenableFuture<Void>
        val factory = app.workManagerConfiguration.workerFactory
        // Run attempt count and generation are both 0, and the tag list holds only the class name;
        // the single-thread executor serves as both the background executor and the task executor.
        val parameters = WorkerParameters(id, spec.input, listOf(tag), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), factory,
            ProgressUpdater { _, _, _ -> none }, ForegroundUpdater { _, _, _ -> none })
        // createWorkerWithDefaultFallback asks the app's factory first and builds the class by
        // reflection when the factory returns null; startWork().get() blocks until the worker's
        // result.
        return factory.createWorkerWithDefaultFallback(app, spec.workerClassName, parameters)!!.startWork().get()
    }

    @Test
    fun theStartFetchesTheKeysAndAnAppUpdateFetchesThemAgain() {
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // Polls until the start's key fetch has stored K31 in the key store.
        AppFlow.idleUntil { PrefManager.getString("K31", true) != null }
        assertEquals("ap-south-1:00000000-0000-4000-8000-000000000031", PrefManager.getString("K31", true))

        // Removing K1 makes the second fetch observable: the assertion below holds only if the
        // worker run after the broadcast writes it again; commit writes synchronously.
        KeyPrefs.prefs.edit().remove("K1").commit()
        // The receiver is called directly with the system's action, and the test then expects
        // MasterKeysWorker to be enqueued for runWhenDue.
        PackageReplacedReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        assertEquals(ListenableWorker.Result.success(), runWhenDue(MasterKeysWorker::class.java.name))
        assertEquals("standin-key-1", PrefManager.getString("K1", true))
    }

    @Test
    fun loggingInSendsTheDeviceIdsAndTheLoginEventToTheDataLakeAndStartsTheDailySync() {
        AppFlow.logIn("9876500082")
        // Waits for two UUID records and the LOGIN_DONE record for this number; the ANDROID_ID
        // records are then read without waiting further.
        AppFlow.idleUntil { val sent = DataLake.sent("9876500082"); sent.count { it["eventName"] == "UUID" } >= 2 && sent.any { it["eventName"] == "LOGIN_DONE" } }
        val sent = DataLake.sent("9876500082")
        assertTrue(sent.toString(), sent.any { it["eventName"] == "ANDROID_ID" && it["screenName"] == "LOGIN" })
        assertTrue(sent.toString(), sent.any { it["eventName"] == "UUID" && it["screenName"] == "LOGIN" })
        assertTrue(sent.toString(), sent.any { it["logEventType"] == "event" && it["eventName"] == "LOGIN_DONE" })
        // the daily sync runs once at once, under its own name, and stays enqueued
        assertTrue(sent.toString(), sent.any { it["screenName"] == "SCHEDULER" && it["eventName"] == "ANDROID_ID" })
        // Looked up by unique name; a single item still ENQUEUED shows the periodic request stayed
        // queued after running.
        val daily = WorkManager.getInstance(app).getWorkInfosForUniqueWork("periodic_data_sync").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), daily.map { it.state })
    }

    @Test
    fun beforeLoginAnApiErrorGoesToTheDefaultTrackUnderCustomerZero() {
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup() // the start fetches the certificate calls are sealed with
        // Waits until the start's certificate fetch has stored its value before an error is
        // logged.
        AppFlow.idleUntil { PrefManager.getString("firszhak") != null }
        DataLakeLogger.logApiError(app, "503 - down", "SPLASH", "customeronboarding/appclicknew", null)
        // Before login, records are read with sentWithoutLogin, and the record carries customerId
        // 0.
        AppFlow.idleUntil { DataLake.sentWithoutLogin().any { it["errorMessage"] == "503 - down" } }
        val record = DataLake.sentWithoutLogin().first { it["errorMessage"] == "503 - down" }
        assertEquals("0", record["customerId"])
        assertEquals("error", record["logEventType"])
        assertEquals("customeronboarding/appclicknew", record["apiName"])
    }

    /**
     * Firebase analytics keeps one instance per process, bound to the first application it saw: this test
     * runs first in its class's own JVM (JUnit's default order, by the names' hash), as the first start does.
     */
    @Test
    fun theFirstStartRecordsTheInstallReferrerAndTheAppInstanceId() {
        // the device's Play Store and its referrer service, which answers the referrer the app was installed with
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val bind = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(store)
        // The store package, its service and an intent filter for the bind action must all be
        // registered for the package manager to resolve the bind intent.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = store.packageName; longVersionCode = 80837300 })
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter(bind.action))
        // The overridden c answers every request with a Bundle holding only install_referrer, the
        // string read back from preferences below.
        val service = object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", "utm_source=partner&utm_medium=cpc") }
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store, service)
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START") // no Play services
        // the permissions granted at install, and the app's own analytics service, bound as Android binds it
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val analytics = Intent("com.google.android.gms.measurement.START").setComponent(ComponentName(app, AppMeasurementService::class.java))
        // Robolectric creates the analytics service, and its binder is handed out for the START
        // bind, so the bind is answered inside the test process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(analytics, analytics.component,
            Robolectric.buildService(AppMeasurementService::class.java).create().get().onBind(analytics))
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // Both values are written asynchronously, so the test polls for both before asserting
        // either.
        AppFlow.idleUntil { PrefManager.getString("utmsrcver") != null && PrefManager.getString("afii") != null }
        assertEquals("utm_source=partner&utm_medium=cpc", PrefManager.getString("utmsrc"))
        assertEquals("3.2.7", PrefManager.getString("utmsrcver"))
        // Only the format is checked: exactly 32 lowercase hex characters.
        assertTrue(PrefManager.getString("afii")!!.matches(Regex("[0-9a-f]{32}")))
    }

    @Test
    fun aCopiedCardNumberIsClearedFromTheClipboardAfterAMinute() {
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Card Number", "4111111111111111"))
        // The worker is enqueued to run later and is run here only by runWhenDue, so the clipboard
        // keeps the copied number until then.
        DeviceInfo.scheduleClearCardDataWorker()
        AppFlow.idleUntil { WorkInfo.State.ENQUEUED in states(ClearCardDataWorker::class.java.name) }
        assertEquals("4111111111111111", clipboard.primaryClip!!.getItemAt(0).text.toString()) // not before the minute
        assertEquals(ListenableWorker.Result.success(), runWhenDue(ClearCardDataWorker::class.java.name))
        // The worker replaces the primary clip with one labelled card_no and empty text instead of
        // removing the clip, so primaryClip stays non-null.
        assertEquals("card_no", clipboard.primaryClip!!.description.label)
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.isNullOrEmpty())
    }
}
