package app.core.util

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Requests the next page when scrolling down reaches the end; isLoading is set here and nothing in
 * this class clears it: the list's owner clears it when a page arrives, or no further page is asked for.
 */
class EndlessScrollListener : RecyclerView.OnScrollListener() {

    @JvmField var isLoading = false
    @JvmField var currentPage = 1
    private lateinit var onLoadMoreListener: OnLoadMoreListener

    interface OnLoadMoreListener {
        fun onLoadMore(page: Int)
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener
    }

    @SuppressLint("LogNotTimber")
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            val layoutManager =
                if (recyclerView.layoutManager is GridLayoutManager) recyclerView.layoutManager as GridLayoutManager else recyclerView.layoutManager as LinearLayoutManager

            val visibleItemCount = layoutManager.itemCount
            val firstVisibleItem = layoutManager.findLastVisibleItemPosition()

            // Fires only when the two layout manager values differ by exactly one, and never while
            // a load is pending.
            if (!isLoading && visibleItemCount - firstVisibleItem == 1) {
                // Page numbering starts at 1, so the first request made here asks for page 2.
                onLoadMoreListener.onLoadMore(++currentPage)
                isLoading = true
            }
        }
    }

}
