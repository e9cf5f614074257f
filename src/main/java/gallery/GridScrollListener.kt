/*
 * Turns load-more events from the photo grid's endless scroll listener into page requests on the
 * owning fragment's view model.
 */
package gallery

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import recycler.EndlessScrollListener

class GridScrollListener(
    val fragment: PhotoListFragment,
    manager: StaggeredGridLayoutManager
) : EndlessScrollListener(manager) {

    override fun onLoadMore(currentPage: Int) {
        fragment.viewModel.loadMore(currentPage)
    }
}
