/*
 * Watches a GridPageSource's grid and feeds scroll state back into it. Each scroll updates the
 * source's atEnd flag and then calls the source's onScrollChanged hook. Each scroll-state change
 * updates the flinging flag. When scrolling comes to rest, the source's ScrollPositionListener
 * gets the last recorded position; without a listener, the adapter delegate is refreshed instead.
 */
package app.paging;

import android.view.View;
import android.widget.AbsListView;

public class GridScrollListener implements AbsListView.OnScrollListener {

    private final GridPageSource source;

    /**
     * Recorded on every onScroll so that the idle callback can report where scrolling stopped.
     */
    public int firstVisibleItem;
    public int visibleItemCount;

    public GridScrollListener(GridPageSource source) {

        this.source = source;
    }


    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;

        // the end is reached when the last item is visible and fully inside the grid
        View view = listView.getChildAt(visibleItemCount - 1);
        GridPageSource.setAtEnd(source, firstVisibleItem + visibleItemCount == totalItemCount
                && view != null && view.getBottom() <= listView.getHeight());

        source.onScrollChanged(GridPageSource.getGridViewOf(source), firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // flinging is cleared on any state other than a fling, including touch scrolling.
        GridPageSource.setFlinging(source, scrollState == SCROLL_STATE_FLING);

        // The position is reported only once motion has stopped, using the values stored by the
        // latest onScroll.
        if (scrollState == SCROLL_STATE_IDLE) {

            if (GridPageSource.getScrollListener(source) != null) {

                GridPageSource.getScrollListener(source).onPositionChanged(firstVisibleItem, visibleItemCount);
            } else if (GridPageSource.getDelegate(source) != null) {

                GridPageSource.getDelegate(source).notifyDataSetChanged();
            }
        }
    }
}
