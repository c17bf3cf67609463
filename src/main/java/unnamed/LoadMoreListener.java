package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging listener of a list: asks for the next page through {@link #onLoadMore()} once the last
 * visible row comes within five rows of the end while scrolling down. The list adapters also call
 * onLoadMore() from their own scroll checks.
 */
public abstract class LoadMoreListener extends RecyclerView.OnScrollListener {

    /** Loads the next page and appends it to the list. */
    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager.findLastVisibleItemPosition() + 5 >= layoutManager.getItemCount()) {
                onLoadMore();
            }
        }
    }
}
