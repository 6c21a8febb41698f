package app.paging;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

/**
 * An implementation of the {@link app.paging.PageDataSource} that uses a list view. The {@link android.widget.ListView} can be accessed using the
 * {@link #getListView()} method to alter the implementation as there can be various functions.
 *
 * The list uses the {@link ScrollListView}.
 */
public abstract class ListPageSource extends PageDataSource {

	public ScrollListView listView;
	public AdapterDelegate delegate;
	public boolean flinging;
    public ScrollPositionListener scrollListener;
	public boolean atEnd;

	public ListPageSource(PageHost parent) {

		super(parent);
		
		// Called from the constructor, so an override runs before the subclass's own fields are
		// set.
		this.listView = createListView(getContext());
		
		// use the listener adapter for the instance
		listView.setOnScrollListener(new ListScrollListener(this));
		
		// allows it to pull from this object, very similar to the ListAdapter in the base Android SDK
		delegate = new AdapterDelegate(this);
		
		listView.setAdapter(delegate);
	}

	public static boolean setFlinging(ListPageSource source, boolean flinging) {

		source.flinging = flinging;

		return flinging;
	}

	public static AdapterDelegate getDelegate(ListPageSource source) {

		return source.delegate;
	}

	public static ScrollListView getListViewOf(ListPageSource source) {

		return source.listView;
	}

	/**
	 * Returns the listView used to display all the content inside of this parent. extend the {@link ListPageSource}
	 * if this method should be overriden.
	 *
	 * @param context The context to create the ListView on.
	 */
	public ScrollListView createListView(Context context) {

        return new ScrollListView(context);
    }

	/**
	 * Gets the main content view.
	 */
	@Override
	public ScrollSource getContentView() {

		return listView;
	}

	/**
	 * Returns the ListView inside of the parent view so that it can be adjusted programatically.
	 */
	public ListView getListView() {

		return listView;
	}

	/**
	 * The event called when the that contains a list view has changed all of its data. This forces a refresh of the
	 * list view.
	 * 
	 * @see ListAdapter#notifyDataSetChanged()
	 */
	@Override
	public void notifyDataSetChanged() {
		
		// The host is told first, then the list reloads through the delegate.
		super.notifyDataSetChanged();
		
		delegate.notifyDataSetChanged();
	}
	
	/**
	 * Checks if the list's contents are scrolled to their start.
	 */
	@Override
	public boolean isAtStart() {
		
		return listView.isAtStart();
	}
	
	/**
	 * Checks if the parent contains its bottom end in the scroller.
	 */
	@Override
	public boolean isAtEnd() {
		
		// Set by the scroll listener; false until the list has reported a scroll.
		return atEnd;
	}
	
	/**
	 * Sets the divider used in list view, forcing a refresh.
	 * 
	 * @see ListView#setDivider(Drawable)
	 */
	public void setDivider(Drawable divider) {
		
		listView.setDivider(divider);
	}
	
	/**
	 *  Sets the divider's height, forcing a refresh.
	 *  
	 * @see ListView#setDividerHeight(int)
	 */	
	public void setDividerHeight(int dividerHeight) {
		
		listView.setDividerHeight(dividerHeight);
	}
	
	/**
     * Checks if the contents are flinging.
     */
	@Override
	public boolean isFlinging() {
		
		return flinging;
	}

	public static ScrollPositionListener getScrollListener(ListPageSource source) {

		return source.scrollListener;
	}

	public static boolean setAtEnd(ListPageSource source, boolean atEnd) {

		source.atEnd = atEnd;

		return atEnd;
	}

	@Override
	public void onScrollChanged(ScrollSource scrollSource, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

}
