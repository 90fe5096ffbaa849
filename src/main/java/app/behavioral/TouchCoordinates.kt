/*
 * Converts the acting pointer of a MotionEvent into screen coordinates, and declares the listener
 * that receives down and up positions.
 */
package app.behavioral

import android.os.Build
import android.view.MotionEvent
import android.view.View

class TouchCoordinates(val listener: TouchPositionListener) {

    fun getScreenPosition(view: View?, event: MotionEvent): Pair<Float?, Float?> {
        // From API 29, getRawX and getRawY accept a pointer index and give screen coordinates
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val x: Float? = event.getRawX(event.actionIndex)
            val y: Float? = event.getRawY(event.actionIndex)

            return Pair(x, y)
        }
        else if (view != null) {
            // On older versions, the view's on-screen origin is added to the view-relative
            // position; origin (0, 200) with local (10, 30) gives (10, 230).
            val location = intArrayOf(0, 0)
            view.getLocationOnScreen(location)
            val x = event.getX(event.actionIndex) + location[0]
            val y = event.getY(event.actionIndex) + location[1]

            return Pair(x, y)
        }

        // On older versions with no view, both coordinates are null.
        return Pair(null, null)
    }

    interface TouchPositionListener {
        fun onTouchDown(event: MotionEvent, x: Float?, y: Float?)
        fun onTouchUp(event: MotionEvent, x: Float?, y: Float?)
    }
}
