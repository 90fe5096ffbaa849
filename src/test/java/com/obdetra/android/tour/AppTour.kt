package com.obdetra.android.tour

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.obdetra.android.ui.base.FibeApplication
import com.obdetra.android.ui.main.views.activities.SplashScreenActivity
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.Backend

/**
 * Starts the app for a look (README, "Start the app"): the backend stand-in, then the application
 * and its launcher under Robolectric, following each screen the app opens by itself and printing
 * the texts it shows. Not a test: it checks nothing, and its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class AppTour {

    @Test
    fun tour() {
        var activity: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        for (screen in 1..8) {
            val next = waitForNextScreen(activity)
            printScreen(activity)
            next ?: break
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
    }

    /** Runs the main looper (and lets the network threads work) until the screen opens another. */
    private fun waitForNextScreen(activity: Activity): Intent? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun printScreen(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        visibleTexts(activity.window.decorView).forEach { println("  $it") }
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()
            ?.forEach { dialog ->
                dialog.dialog?.window?.decorView?.let { view ->
                    println("  -- ${dialog.javaClass.simpleName}")
                    visibleTexts(view).forEach { println("    $it") }
                }
            }
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val baseUrl = Backend.start()
            System.setProperty("app.baseUrl", baseUrl)
            println("Backend stand-in at $baseUrl")
            val result = JUnitCore.runClasses(AppTour::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
