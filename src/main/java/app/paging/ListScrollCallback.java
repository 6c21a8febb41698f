/*
 * Scroll listener that marks its list as at the start whenever the reported vertical offset is
 * zero or less.
 */
package app.paging;

public class ListScrollCallback implements ScrollSource.ScrollListener {
  public final ScrollListView owner;

  public ListScrollCallback(ScrollListView owner) {
    this.owner = owner;
  }

  @Override
  public void onScrolled(ScrollSource view, int scrollX, int scrollY, int oldScrollX,
      int oldScrollY) {
    ScrollListView.setAtStart(owner, scrollY <= 0);
  }
}
