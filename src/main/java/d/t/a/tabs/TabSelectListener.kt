/*
 * Moves the pager to the tapped tab's position; reselecting a tab does nothing.
 */
package d.t.a.tabs

import com.flyco.tablayout.listener.OnTabSelectListener

class TabSelectListener(private val pagerAdapter: TabPagerAdapter) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        pagerAdapter.vp.currentItem = position
    }
    override fun onTabReselect(position: Int) {
    }
}
