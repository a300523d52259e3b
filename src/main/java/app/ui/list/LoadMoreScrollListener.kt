package app.ui.list

import androidx.recyclerview.widget.RecyclerView

/**
 * Updates the fragment's top and bottom scroll indicators while its list scrolls.
 */
class LoadMoreScrollListener(private val fragment: BaseRecyclerFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.updateScrollIndicators()
    }
}
