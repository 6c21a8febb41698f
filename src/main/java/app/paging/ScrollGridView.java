/*
 * Grid view that tracks whether it is scrolled to the top. Each time its vertical scroll offset is
 * computed, it passes the offset to `scrollListener`, whose default GridScrollCallback stores
 * `offset <= 0` in `atStart`, which `isAtStart` reads. `init` also clears the cache color hint and
 * the selector.
 */
package app.paging;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A scrollable grid view.
 */
public class ScrollGridView extends GridView implements ScrollSource {

  public ScrollListener scrollListener;
  public boolean atStart;

  public ScrollGridView(Context context) {
    super(context);
    init(context);
  }

  /**
   * Returns the stored value, so a caller can use it inline.
   */
  public static boolean setAtStart(ScrollGridView view, boolean atStart) {
    view.atStart = atStart;
    return atStart;
  }

  private void init(Context context) {
    setCacheColorHint(Color.TRANSPARENT);
    setSelector(new ColorDrawable());
    // Starts true, so a grid whose offset was never computed counts as at the top.
    atStart = true;
    scrollListener = new GridScrollCallback(this);
  }

  public ScrollGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ScrollGridView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  /**
   * `atStart` changes only when something calls this method; a null listener leaves it frozen.
   */
  @Override public int computeVerticalScrollOffset() {
    int y = super.computeVerticalScrollOffset();
    if (scrollListener != null) {
      scrollListener.onScrolled(this, 0, y, 0, 0);
    }
    return y;
  }

  public boolean isAtStart() {
    return atStart;
  }
}
