/*
 * Drives PagerLayout inside a real activity with a stub adapter, checking which pages it asks for,
 * how many child views it keeps, where it scrolls and which range changes it reports. Each page is
 * a fresh TextView, and every getView call is logged in asked, so the tests can see that the pager
 * builds only the current page and its neighbours. settle runs the main looper and then
 * computeScroll twice, so a turn started without animation has completed before the assertions.
 */
package app.paging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagerLayoutTest {

    /**
     * Positions in the order getView was asked for them, duplicates included.
     */
    private final List<Integer> asked = new ArrayList<>();
    /**
     * The newItems value of each onRangeChanged call, in order.
     */
    private final List<Integer> ranges = new ArrayList<>();

    /**
     * By default five pages labelled page 0 to page 4; the second constructor lets a test swap in
     * a shorter adapter with different text.
     */
    private class Pages extends ViewAdapter {
        final int count;
        final String name;
        Pages() { this(5, "page "); }
        Pages(int count, String name) { this.count = count; this.name = name; }
        @Override public int getCount() { return count; }
        @Override public View getView(int position, View convertView, ViewGroup parent) {
            asked.add(position);
            TextView view = new TextView(parent.getContext());
            view.setText(name + position);
            return view;
        }
        @Override public void onRangeChanged(int newItems, int oldItems) { ranges.add(newItems); }
    }

    /**
     * The adapter is set before the pager joins the content at 100 by 100 px, so each page is 100
     * px wide; idling the looper then lets the first layout happen.
     */
    private PagerLayout showPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PagerLayout pager = new PagerLayout(activity);
        pager.setAdapter(new Pages());
        activity.setContentView(pager, new ViewGroup.LayoutParams(100, 100));
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    private static void settle(PagerLayout pager) {
        shadowOf(Looper.getMainLooper()).idle();
        pager.computeScroll();
        pager.computeScroll();
    }

    @Test
    public void turnsPagesThroughItsAdapter() {
        PagerLayout pager = showPages();
        // At the first page only page 0 and its right neighbour are built.
        assertEquals(List.of(0, 1), asked);
        assertEquals(2, pager.getChildCount());

        pager.scrollToNext(false);
        settle(pager);
        assertEquals(1, pager.getCurrentScreen());
        // One page to the right at 100 px per page.
        assertEquals(100, pager.getScrollX());
        // Moving to page 1 builds only page 2; pages 0 and 1 are kept, giving three children.
        assertEquals(List.of(0, 1, 2), asked);
        assertEquals(3, pager.getChildCount());
        assertEquals("page 1", ((TextView) pager.currentView).getText().toString());

        pager.scrollToPrevious(false);
        settle(pager);
        pager.scrollToPrevious(false);
        settle(pager);
        assertEquals(0, pager.getCurrentScreen());
        // Across the forward turn and both backward ones only two range changes arrive, with new
        // items 1 and then 0; the second backward turn starts at page 0 and the screen stays 0.
        assertEquals(List.of(1, 0), ranges);
        assertEquals("page 0", ((TextView) pager.currentView).getText().toString());
    }

    @Test
    public void anAnimatedTurnScrollsOverTime() {
        PagerLayout pager = showPages();

        // With animation, one computeScroll pass leaves the scroller running and the current
        // screen still 0.
        pager.scrollToNext(true);
        shadowOf(Looper.getMainLooper()).idle();
        pager.computeScroll();
        assertEquals(0, pager.getCurrentScreen());
        assertEquals(false, pager.scroller.isFinished());
    }

    private static String text(View page) {
        return ((TextView) page).getText().toString();
    }

    @Test
    public void aShorterAdapterShowsItsOwnLastPage() {
        PagerLayout pager = showPages();
        // Four turns reach the last of the five pages, index 4 at 400 px.
        for (int i = 0; i < 4; i++) {
            pager.scrollToNext(false);
            settle(pager);
        }
        assertEquals(4, pager.getCurrentScreen());

        // The replacement has only four pages, so index 4 no longer exists; the pager must land on
        // index 3 at 300 px with views from the new adapter.
        pager.setAdapter(new Pages(4, "new page "));
        settle(pager);
        assertEquals(3, pager.getCurrentScreen());
        assertEquals(300, pager.getScrollX());
        assertEquals("new page 3", text(pager.currentView));
        assertEquals("new page 2", text(pager.leftView));
        // On the last page there is no right neighbour, so only the current and left pages remain.
        assertEquals(2, pager.getChildCount());
    }
}
