package app.paging;

import android.content.Context;
import android.widget.GridView;

/**
 * An implementation of the {@link PageDataSource} that uses a grid view. The {@link GridView} can be accessed using the
 * {@link #getGridView()} method to alter the implementation as there can be various functions.
 *
 * The grid uses the {@link ScrollGridView}.
 */
public abstract class GridPageSource extends PageDataSource {

    public ScrollGridView gridView;
    public AdapterDelegate delegate;
    public boolean flinging;
    public ScrollPositionListener scrollListener;
    public boolean atEnd;

    public GridPageSource(PageHost parent) {

        super(parent);

        // Called from the constructor, so an override runs before the subclass's own fields are
        // set.
        this.gridView = createGridView(getContext());

        // use the listener adapter for the instance
        gridView.setOnScrollListener(new GridScrollListener(this));

        // allows it to pull from this object, very similar to the ListAdapter in the base Android SDK
        delegate = new AdapterDelegate(this);

        gridView.setAdapter(delegate);
    }

    /**
     * Static accessors used by GridScrollListener; the setters return the value they store.
     */
    public static boolean setFlinging(GridPageSource source, boolean flinging) {

        source.flinging = flinging;

        return flinging;
    }

    public static AdapterDelegate getDelegate(GridPageSource source) {

        return source.delegate;
    }

    public static ScrollGridView getGridViewOf(GridPageSource source) {

        return source.gridView;
    }

    /**
     * Returns the gridView used to display all the content inside of this parent. extend the {@link GridPageSource}
     * if this method should be overriden.
     *
     * @param context The context to create the grid on.
     */
    public ScrollGridView createGridView(Context context) {

        return new ScrollGridView(context);
    }

    /**
     * Gets the main content view.
     */
    @Override
    public ScrollSource getContentView() {

        return gridView;
    }

    /**
     * The event called when the that contains a grid view has changed all of its data. This forces a refresh of the
     * grid view.
     *
     * @see ListAdapter#notifyDataSetChanged()
     */
    @Override
    public void notifyDataSetChanged() {

        // The host is told first, then the grid reloads through the delegate.
        super.notifyDataSetChanged();

        delegate.notifyDataSetChanged();
    }

    /**
     * Checks if the grid's contents are scrolled to their start.
     */
    @Override
    public boolean isAtStart() {

        return gridView.isAtStart();
    }

    /**
     * Checks if the parent contains its bottom end in the scroller.
     */
    @Override
    public boolean isAtEnd() {

        // Set by the scroll listener; false until the grid has reported a scroll.
        return atEnd;
    }

    /**
     * Sets the column width on the grid view, forcing a refresh.
     *
     * @see GridView#setColumnWidth(int)
     */
    public void setColumnWidth(int columnWidth) {

        gridView.setColumnWidth(columnWidth);
    }

    /**
     * Sets the horizontal spacing between the items, forcing a refresh.
     *
     * @see GridView#setHorizontalSpacing(int)
     */
    public void setHorizontalSpacing(int spacing) {

        gridView.setHorizontalSpacing(spacing);
    }

    /**
     * Sets the number of columns on the grid view, forcing a refresh.
     *
     * @see GridView#setNumColumns(int)
     */
    public void setNumColumns(int numColumns) {

        gridView.setNumColumns(numColumns);
    }

    /**
     * Sets the stretch mode of the columbs on the grid view, forcing a refresh.
     *
     * @see GridView#setStretchMode(int)
     */
    public void setStretchMode(int stretchMode) {

        gridView.setStretchMode(stretchMode);
    }

    /**
     * Sets the vertical spacing between the items, forcing a refresh.
     *
     * @see GridView#setVerticalSpacing(int)
     */
    public void setVerticalSpacing(int verticalSpacing) {

        gridView.setVerticalSpacing(verticalSpacing);
    }

    /**
     * Checks if the contents are flinging.
     */
    @Override
    public boolean isFlinging() {

        return flinging;
    }

    /**
     * Returns the grid view inside of the parent view so that it can be adjusted programatically.
     */
    public GridView getGridView() {

        return gridView;
    }

    public static ScrollPositionListener getScrollListener(GridPageSource source) {

        return source.scrollListener;
    }

    public static boolean setAtEnd(GridPageSource source, boolean atEnd) {

        source.atEnd = atEnd;

        return atEnd;
    }

    /**
     * Empty by default; subclasses override it to react to scroll changes.
     */
    @Override
    public void onScrollChanged(ScrollSource scrollSource, int firstVisibleItem,
                                int visibleItemCount, int totalItemCount) {

    }

}
