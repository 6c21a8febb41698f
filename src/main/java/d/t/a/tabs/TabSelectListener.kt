package d.t.a.tabs

import d.k.b.a.b_2

class TabSelectListener(private val pagerAdapter: TabPagerAdapter) : b_2 {
    override fun ra(position: Int) {
        // Moves the pager to this index, so tab indices must match page indices.
        pagerAdapter.vp.currentItem = position
    }
    override fun o(position: Int) {
    }
}
