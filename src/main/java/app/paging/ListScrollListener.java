/*
 * Tracks a ListPageSource's list and writes scroll state back into it. Each onScroll recomputes
 * atEnd and then forwards the scroll to the source's onScrollChanged hook. At rest, the source's
 * ScrollPositionListener receives the last recorded position; without one, the delegate adapter is
 * notified of a data change.
 */
package app.paging;

import android.view.View;
import android.widget.AbsListView;

public class ListScrollListener implements AbsListView.OnScrollListener {

	private final ListPageSource source;

	public int firstVisibleItem;
	public int visibleItemCount;
	
	public ListScrollListener(ListPageSource source) {
		
		this.source = source;
	}


	@Override
	public void onScroll(AbsListView listView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		
		// the end is reached when the last item is visible and fully inside the list
		View view = listView.getChildAt(visibleItemCount - 1);
		ListPageSource.setAtEnd(source, firstVisibleItem + visibleItemCount == totalItemCount
				&& view != null && view.getBottom() <= listView.getHeight());
		
		source.onScrollChanged(ListPageSource.getListViewOf(source), firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// Fling state is exact: touch scrolling and idle both clear the flag.
		ListPageSource.setFlinging(source, scrollState == SCROLL_STATE_FLING);
		
		if (scrollState == SCROLL_STATE_IDLE) {

			// Uses the first and visible counts stored by the most recent onScroll call.
			if (ListPageSource.getScrollListener(source) != null) {

				ListPageSource.getScrollListener(source).onPositionChanged(firstVisibleItem, visibleItemCount);
			} else if (ListPageSource.getDelegate(source) != null) {
				
				ListPageSource.getDelegate(source).notifyDataSetChanged();
			}
		}
	}
}
