/*
 * Fragment pager adapter that links a CommonTabLayout and a ViewPager in both directions, with tab
 * taps moving the pager and page changes moving the tabs. Pages and titles are parallel lists, so
 * mTitles needs at least as many entries as mFragments.
 */
package d.t.a.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.FragmentPagerAdapter
import com.flyco.tablayout.CommonTabLayout

/**
 * @see tablayout指示器控制ViewPager切换
 * #offscreen_2
 */
class  TabPagerAdapter(
    fm: FragmentManager,
    var mFragments: List<Fragment>,
    var mTitles: MutableList<String>,
    var tl: CommonTabLayout,
    var vp: ViewPager,
     var pageChangeListener:((Int,Int)->Unit)?=null
) : FragmentPagerAdapter(fm) {
    init {
            tl.setOnTabSelectListener(TabSelectListener(this))
            vp.addOnPageChangeListener(PageChangeListener(this))

            // Keeps two pages on each side of the current one created.
            vp.offscreenPageLimit = 2
    }
    override fun getPageTitle(position: Int): CharSequence = mTitles.get(position)
    override fun getCount() = mFragments.size
    override fun getItem(position: Int) = mFragments.get(position)
    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }
}
