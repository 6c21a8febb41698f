// Stand-in for MobViewPager's posted page change (com.mob.tools.gui), which no served library holds: moves the pager to a page.
package app.paging;

public class SetPageRunnable implements Runnable {

    public final PagerLayout pager;
    public final int position;
    public final boolean animate;

    public SetPageRunnable(PagerLayout pager, int position, boolean animate) {
        this.pager = pager;
        this.position = position;
        this.animate = animate;
    }

    @Override
    public void run() {
        PagerLayout.scrollToScreen(pager, position, animate);
    }
}
