package app.paging;

/**
 * Receives the position once the scrolling content comes to rest.
 */
public interface ScrollPositionListener {

    /**
     * Notifies that the scrollable view has stopped scrolling in its current position.
     *
     * @param firstVisibleItem The first visible item in the scroller.
     * @param visibleItemCount The number of visible items in the scroller's content height.
     */
    void onPositionChanged(int firstVisibleItem, int visibleItemCount);
}
