/*
 * Creates FloatingViewService under Robolectric and follows its one overlay window through a drag
 * and a close. The window's layout params move with the finger, a drag that ends away from its
 * start shows no toast, and the close button stops the service. Once stopped, destroying the
 * service removes the window.
 */
package com.obdetra.android.services

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.obdetra.android.R
import com.obdetra.android.ui.base.FibeApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = FibeApplication::class)
class FloatingViewServiceTest {

    @Test
    fun theBubbleFollowsTheFingerAndCloses() {
        val controller = Robolectric.buildService(FloatingViewService::class.java).create()
        val service = controller.get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE))
        // single() fails unless creating the service added exactly one view to the window manager.
        val bubble = windows.views.single()
        val params = bubble.layoutParams as WindowManager.LayoutParams
        assertEquals(100, params.y)

        val handle = bubble.findViewById<View>(R.id.root_container)
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200f, 300f, 0))
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 240f, 320f, 0))
        // Down at (200, 300) and move to (240, 320): x falls by the 40 px moved right, to −40, and
        // y falls by the 20 px moved down, 100 − 20 = 80.
        assertEquals(-40, (bubble.layoutParams as WindowManager.LayoutParams).x) // nearer the bottom-end corner it hangs from
        assertEquals(80, (bubble.layoutParams as WindowManager.LayoutParams).y)
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 160f, 300f, 0))
        assertNull(ShadowToast.getLatestToast()) // a drag that ends 40 px left of its start is no tap

        bubble.findViewById<View>(R.id.close_btn).performClick()
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Stopping itself does not destroy the service here; the controller's destroy does, and
        // only after it is the window list checked empty.
        controller.destroy() // the system ends the stopped service
        assertTrue(windows.views.isEmpty())
    }
}
