package recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Calls [onLoadMore] with pages 1, 2, ... each time the last item comes into view after the
 * previous page was added.
 */
abstract class EndlessScrollListener(private val manager: StaggeredGridLayoutManager) : RecyclerView.OnScrollListener() {

    private var currentPage = 0
    private var previousTotal = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = manager.itemCount
        // A grown item count means the last page has landed, so another load may start.
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
        }
        val lastVisible = manager.findLastVisibleItemPositions(null).maxOrNull() ?: return
        // Example: 20 items with position 19 visible loads page 1.
        if (!loading && lastVisible + 1 >= total) {
            loading = true
            // Incremented first, so pages start at 1.
            onLoadMore(++currentPage)
        }
    }

    abstract fun onLoadMore(currentPage: Int)
}
