/*
 * Asks a subclass for the next page once a RecyclerView with a LinearLayoutManager has scrolled to
 * its last item, provided isLastPage and isLoading both return false.
 */
package app.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener
    (
    private val layoutManager: LinearLayoutManager // Use specific layout manager
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (!isLastPage() && !isLoading()) {
            // For example, 10 children from position 40 of 50 gives 50 >= 50, so loadMore runs; -1
            // (NO_POSITION) on an empty list is skipped.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                && firstVisibleItemPosition >= 0) {
                loadMore()
            }
        }
    }

    // This is called again on each later scroll event at the end for as long as isLoading stays
    // false.
    protected abstract fun loadMore()
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
}
