package app.paging;

import android.view.View;
import android.view.ViewGroup;

/**
 * An abstract class representing a datasource for an implementation of the {@link PageHost}.
 * <p/>
 * This table should mimic how an adapter works inside of Android.
 */
public abstract class PageDataSource extends PageHostBase {

    public PageDataSource(PageHost parent) {

        super(parent);
    }

    /**
     * Returns the count of all items.
     *
     * @see ListAdapter#getCount()
     */
    public abstract int getCount();

    /**
     * Fetches the item at the specified position.
     *
     * @see ListAdapter#getItem(int)
     */
    public abstract Object getItem(int position);

    /**
     * Fetches the item id of the specified position.
     *
     * @see ListAdapter#getItemId(int)
     */
    public abstract long getItemId(int position);

    /**
     * Returns the type of item at the position for the purposes of view recycling.
     *
     * @see ListAdapter#getItemViewType(int)
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Fetches the view for the specific position.
     *
     * @see ListAdapter#getView(int, View, android.view.ViewGroup)
     */
    public abstract View getView(int position, View convertView, ViewGroup parent);

    /**
     * Returns the count of view types in the datasource for the purposes of recycling.
     *
     * @see ListAdapter#getViewTypeCount()
     */
    public int getViewTypeCount() {
        // If getItemViewType is overridden, this must be larger than every type it returns.
        return 1;
    }

    /**
     * Checks if the contents are flinging.
     */
    public abstract boolean isFlinging();

    /**
     * Called when the content view has scrolled.
     *
     * @param scrollSource The source firing the event.
     * @param firstVisibleItem The first visible item.
     * @param visibleItemCount The number of items visible on screen.
     * @param totalItemCount The total number of items in the content view.
     */
    public abstract void onScrollChanged(ScrollSource scrollSource, int firstVisibleItem,
                                         int visibleItemCount, int totalItemCount);
}
