/*
 * Checks that the list and grid page sources report scrolling. Each test builds a source over a
 * stub of 50 twenty-pixel text rows and lays its view out with measure and layout. It then reads
 * back the {first, count, total} triples the source passes to onScrollChanged, and the {first,
 * count} pairs its scrollListener receives when scrolling comes to rest. The scrolls and rests
 * lists are instance fields, so each test starts with both empty under JUnit's instance per test.
 * Further checks cover isAtStart following the reported scroll offsets, and isAtEnd staying false
 * while the last row is only partly inside the view.
 */
package app.paging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class PageSourceTest {

    /**
     * Each onScrollChanged call from Rows or Cells appends one {first, count, total} triple; the
     * tests read the newest entry as the latest report.
     */
    private final List<int[]> scrolls = new ArrayList<>();
    /**
     * Filled only by the scrollListener lambdas the first two tests install, one {first, count}
     * pair for each rest.
     */
    private final List<int[]> rests = new ArrayList<>();
    /**
     * Its context creates the row views, and both sources are built on it.
     */
    private final PageHost host = new PageHost(RuntimeEnvironment.getApplication());

    /**
     * Fixes each row at 20 px high, so five rows fill a 100 px view.
     */
    private View row(int position, View convertView) {
        // A non-null convertView is reused as it is, so the cast assumes every recycled view came
        // from this method.
        TextView view = convertView != null ? (TextView) convertView : new TextView(host.getContext());
        view.setText("row " + position);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
        return view;
    }

    /**
     * getView delegates to row, and onScrollChanged records each report into scrolls for the
     * assertions.
     */
    private class Rows extends ListPageSource {
        Rows() { super(host); }
        @Override public int getCount() { return 50; }
        @Override public Object getItem(int position) { return position; }
        @Override public long getItemId(int position) { return position; }
        @Override public View getView(int position, View convertView, ViewGroup parent) { return row(position, convertView); }
        @Override public View createItemView() { return null; }
        @Override public View getHeaderView() { return null; }
        @Override public void onScrollChanged(ScrollSource source, int first, int count, int total) { scrolls.add(new int[]{first, count, total}); }
    }

    /**
     * Grid counterpart of Rows with the same 50 items and the same recording; tests set its column
     * count before the first layout.
     */
    private class Cells extends GridPageSource {
        Cells() { super(host); }
        @Override public int getCount() { return 50; }
        @Override public Object getItem(int position) { return position; }
        @Override public long getItemId(int position) { return position; }
        @Override public View getView(int position, View convertView, ViewGroup parent) { return row(position, convertView); }
        @Override public View createItemView() { return null; }
        @Override public View getHeaderView() { return null; }
        @Override public void onScrollChanged(ScrollSource source, int first, int count, int total) { scrolls.add(new int[]{first, count, total}); }
    }

    /**
     * Measures and lays the view out as an exact 100 by 100 px square at the parent's origin; the
     * callers expect a fresh onScrollChanged report after it.
     */
    private static void layout(AbsListView view) {
        int size = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        view.measure(size, size);
        view.layout(0, 0, 100, 100);
    }

    /**
     * Calls AbsListView's private reportScrollStateChange through reflection, so the source sees a
     * state change without a real touch or fling.
     */
    private static void scrollState(AbsListView view, int state) {
        ReflectionHelpers.callInstanceMethod(AbsListView.class, view, "reportScrollStateChange",
                ClassParameter.from(int.class, state));
    }

    /**
     * Shared scenario for both sources: a first report at the top, then a jump to the last item,
     * then a fling that ends in idle.
     */
    private void scrollToEndAndRest(PageDataSource source, AbsListView view) {
        layout(view);
        // After the first layout the view starts at item 0, its child count is the visible count,
        // and total is the adapter's 50.
        assertArrayEquals(new int[]{0, view.getChildCount(), 50}, scrolls.get(scrolls.size() - 1));
        assertFalse(source.isAtEnd());

        // Selecting item 49 and laying out again brings the bottom into view, so the newest
        // report's first plus count must reach 50.
        view.setSelection(49);
        layout(view);
        int[] last = scrolls.get(scrolls.size() - 1);
        assertEquals(50, last[0] + last[1]);
        assertTrue(source.isAtEnd());

        // A fling sets isFlinging; going idle clears it and hands the scrollListener the first and
        // count of the last report, which must be the first rest recorded.
        scrollState(view, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        assertTrue(source.isFlinging());
        scrollState(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertFalse(source.isFlinging());
        assertArrayEquals(new int[]{last[0], last[1]}, rests.get(0));
    }

    @Test
    public void listSourceNotifiesOnScroll() {
        Rows rows = new Rows();
        rows.scrollListener = (first, count) -> rests.add(new int[]{first, count});
        scrollToEndAndRest(rows, rows.getListView());
    }

    @Test
    public void gridSourceNotifiesOnScroll() {
        Cells cells = new Cells();
        // Two columns are set before layout, so the 50 cells form 25 rows of 20 px.
        cells.setNumColumns(2);
        cells.scrollListener = (first, count) -> rests.add(new int[]{first, count});
        scrollToEndAndRest(cells, cells.getGridView());
    }

    @Test
    public void scrollingBackToTheTopIsTheStart() {
        // Uses the source's view field directly and drives its scrollListener by hand, with no
        // layout at all.
        ScrollListView list = new Rows().listView;
        // A report whose second value is 40 leaves the view away from the start; a later report
        // with that value back at 0 makes isAtStart true again.
        list.scrollListener.onScrolled(list, 0, 40, 0, 0);
        assertFalse(list.isAtStart());
        list.scrollListener.onScrolled(list, 0, 0, 0, 40);
        assertTrue(list.isAtStart());

        // The grid view must follow the same rule as the list view.
        ScrollGridView grid = new Cells().gridView;
        grid.scrollListener.onScrolled(grid, 0, 40, 0, 0);
        assertFalse(grid.isAtStart());
        grid.scrollListener.onScrolled(grid, 0, 0, 0, 40);
        assertTrue(grid.isAtStart());
    }

    /** Lays the view out 90 px high, 50 px below the top of its parent. */
    private static void layoutLow(AbsListView view) {
        // Width stays 100 px but the height is exactly 90, so the fifth 20 px row, from 80 to 100,
        // reaches 10 px past the bottom edge.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY));
        // Top 50 and bottom 140 keep the 90 px height while placing the view 50 px down its
        // parent; isAtEnd must still be false.
        view.layout(0, 50, 100, 140);
    }

    @Test
    public void aPartlyHiddenLastRowIsNotTheEndWhenTheViewSitsLowInItsParent() {
        // five 20 px rows, or ten cells in two columns: the last row runs from 80 to 100 px
        Rows rows = new Rows() { @Override public int getCount() { return 5; } };
        layoutLow(rows.getListView());
        // All five rows are laid out, so count equals total, yet the source must not report the
        // end because the last row is cut off.
        assertArrayEquals(new int[]{0, 5, 5}, scrolls.get(scrolls.size() - 1));
        assertFalse(rows.isAtEnd());

        // Ten cells in two columns make five 20 px rows, the same geometry as the list case.
        Cells cells = new Cells() { @Override public int getCount() { return 10; } };
        cells.setNumColumns(2);
        layoutLow(cells.getGridView());
        assertArrayEquals(new int[]{0, 10, 10}, scrolls.get(scrolls.size() - 1));
        assertFalse(cells.isAtEnd());
    }
}
