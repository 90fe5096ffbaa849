package app.util

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenteredSmoothScroller(context: Context, private val fast: Boolean) : LinearSmoothScroller(context) {

    /**
     * Adds half the gap between H0() and the child's width to the base; e.g. base 0, H0() 1080,
     * width 200 gives 440.
     */
    override fun t(child: View?, snapPreference: Int): Int {
        // Returns 0 when e() is not a LayoutManager; a null child throws at child!!.
        val layoutManager = e() as? RecyclerView.LayoutManager ?: return 0
        val base = super.t(child, snapPreference)
        val parentCenter = layoutManager.H0()
        val childLength = child!!.width
        return base + (parentCenter - childLength) / 2
    }

    override fun z(): Int {
        return -1
    }

    override fun x(dx: Int): Int {
        // With fast, super's result is multiplied by five, e.g. 20 becomes 100.
        return super.x(dx) * if (fast) 5 else 1
    }
}
