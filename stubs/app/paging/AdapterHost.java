// Stand-in for MobTools' MobViewPager side of ViewPagerAdapter (com.mob.tools.gui), which no served library holds: a view that shows an adapter's pages.
package app.paging;

public interface AdapterHost {

    void setAdapter(ViewAdapter adapter);
}
