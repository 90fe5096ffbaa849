package app.util

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenteredSmoothScroller(context: Context, private val fast: Boolean) : LinearSmoothScroller(context) {

    /**
     * Adds half the gap between the layout width and the child's width to the base; e.g. base 0, layout width 1080,
     * child width 200 gives 440.
     */
    override fun calculateDxToMakeVisible(child: View?, snapPreference: Int): Int {
        // Returns 0 when layoutManager is not a LayoutManager; a null child throws at child!!.
        val layoutManager = getLayoutManager() as? RecyclerView.LayoutManager ?: return 0
        val base = super.calculateDxToMakeVisible(child, snapPreference)
        val parentCenter = layoutManager.width
        val childLength = child!!.width
        return base + (parentCenter - childLength) / 2
    }

    override fun getHorizontalSnapPreference(): Int {
        return -1
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        // With fast, super's result is multiplied by five, e.g. 20 becomes 100.
        return super.calculateTimeForScrolling(dx) * if (fast) 5 else 1
    }
}
