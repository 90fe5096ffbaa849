/*
 * Runs one activity under Robolectric through two taps, a text insert, a UI-hidden memory trim and
 * a pause, stop, restart and resume, then reads back what the tracking code stored in its SQLite
 * tables. FormActivity hands itself to ScreenTracker from onStart. The screen id that
 * ScreenTracker gives it is the key the later checks filter on, through the b1 field of the ev
 * rows and the a2 column of vi. storedEvents queues a task on BackgroundExecutor and waits for it
 * before reading, so the query comes after that executor has reached work queued after the actions
 * under test.
 */
package app.behavioral

import android.app.Activity
import android.content.ComponentCallbacks2
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BehavioralTrackerTest {

    /** A screen that reports its start the way the app's DashboardActivity does. */
    class FormActivity : Activity() {
        lateinit var name: EditText
        lateinit var submit: Button

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            name = EditText(this).apply { id = 101 }
            // The button's id 102 is what the touch rows must carry in b5, and what the element
            // query joins on as "<screenId>-102".
            submit = Button(this).apply { id = 102; text = "Submit" }
            setContentView(LinearLayout(this).apply { addView(name); addView(submit) })
        }

        override fun onStart() {
            super.onStart()
            // Called after super.onStart; without it ScreenTracker has no currentScreen, and the
            // test's !! lookup fails.
            ScreenTracker.getInstance().onStart(this)
        }
    }

    /**
     * Sends a DOWN and an UP 50 ms apart at the same point straight to the button; the test
     * expects ON_DOWN, ON_SINGLE_TAP_UP and ON_UP rows from this pair.
     */
    private fun tap(activity: FormActivity) {
        val time = SystemClock.uptimeMillis()
        activity.submit.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        activity.submit.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    private fun storedEvents(): List<Pair<Int, JSONObject>> {
        val done = CountDownLatch(1)
        BackgroundExecutor.execute { done.countDown() }
        // Fails the test if the executor has not reached the latch within ten seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return EventDbHelper.Instance.readableDatabase.rawQuery("SELECT a1, a2 FROM ev", null).use {
            // Pairs column a1 as an int with a2 parsed as JSON. The sequence ends at the first
            // null, when the cursor runs out, and use closes the cursor.
            generateSequence { if (it.moveToNext()) it.getInt(0) to JSONObject(it.getString(1)) else null }.toList()
        }
    }

    @Test
    fun sessionOfTapsTypingAndBackgroundingIsStored() {
        val controller = Robolectric.buildActivity(FormActivity::class.java).setup()
        val activity = controller.get()
        // Runs the main looper's pending tasks so the screen registered in onStart is in place
        // before currentScreen is read.
        shadowOf(Looper.getMainLooper()).idle()
        val screenId = ScreenTracker.getInstance().currentScreen!!.params.screenId

        tap(activity)
        tap(activity)
        // Setting "ac" gives length 2; inserting "X" at index 1 makes "aXc", length 3, which
        // yields the 2, 3, UPPERCASE_LETTER and 1 checked on the insert row.
        activity.name.setText("ac")
        activity.name.text.insert(1, "X")
        // The flags are checked right after the trim with no idling, so the callback must set them
        // synchronously.
        activity.application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        assertFalse(BehavioralTracker.resumed.get())
        assertTrue(BehavioralTracker.paused.get())
        // After setup's RESUMED, this cycle must add exactly PAUSED, STOPPED, STARTED and RESUMED.
        controller.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BehavioralTracker.resumed.get())
        assertFalse(BehavioralTracker.paused.get())

        val events = storedEvents().filter { it.second.getString("b1") == screenId }
        val lifecycle = events.filter { it.first == 1 }.map { it.second.getString("a1") }
        assertEquals(listOf("RESUMED", "PAUSED", "STOPPED", "STARTED", "RESUMED"), lifecycle)
        assertTrue(events.filter { it.first == 1 }.all { it.second.getString("a2") == FormActivity::class.java.name })

        val touches = events.filter { it.first == 15 }.map { it.second }
        assertTrue(touches.map { it.getString("a1") }.containsAll(listOf("ON_DOWN", "ON_SINGLE_TAP_UP", "ON_UP")))
        assertTrue(touches.all { it.getString("b5") == "102" && !it.has("eventType") })

        // The insert of one upper-case letter at index 1: lengths, character type and place.
        val insert = events.filter { it.first == 14 }.map { it.second }.last()
        assertEquals(listOf(2, 3, Character.UPPERCASE_LETTER.toInt(), 1),
            listOf(insert.getInt("a1"), insert.getInt("a2"), insert.getInt("a6"), insert.getInt("a9")))

        // single fails unless exactly one such row exists, so the trim must be stored once.
        val hidden = events.single { it.first == 2 }.second
        assertEquals(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, hidden.getInt("a1"))
        assertEquals(FormActivity::class.java.name, hidden.getString("a2"))

        // Each element is stored once per screen, however often it is touched.
        val db = EventDbHelper.Instance.readableDatabase
        val elements = db.rawQuery(
            "SELECT e.a1 FROM el e JOIN vi v ON e.a2 = v.a1 WHERE v.a2 = ?", arrayOf("$screenId-102")
        ).use { c -> generateSequence { if (c.moveToNext()) JSONObject(c.getString(0)) else null }.toList() }
        assertEquals(1, elements.size)
        assertEquals(Button::class.java.name, elements[0].getString("view"))

        // The cached size must equal the length of the database file on disk, and be above zero.
        assertEquals(File(db.path).length(), ContextHolder.databaseSize)
        assertTrue(ContextHolder.databaseSize!! > 0)
    }
}
