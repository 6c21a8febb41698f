/*
 * Keeps the tab bar in step with swipes: a selected page becomes the current tab, and (1,
 * position) is passed to the adapter's optional callback.
 */
package d.t.a.tabs

import androidx.viewpager.widget.ViewPager

class PageChangeListener(private val pagerAdapter: TabPagerAdapter) : ViewPager.OnPageChangeListener{
    override fun onPageScrollStateChanged(state: Int) {
    }
    override fun onPageSelected(position: Int) {
        pagerAdapter.tl.setCurrentTab(position)
        pagerAdapter.pageChangeListener?.invoke(1,position)
    }
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }
}
