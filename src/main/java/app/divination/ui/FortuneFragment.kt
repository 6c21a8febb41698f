/*
 * Builds the fortune screen: a tab bar and ViewPager with one FortuneTypeFragment per TimeRange
 * value, plus an account popup whose selection writes the account's name into tvName. initView
 * creates the popup before initData attaches the click listener to the user row, so
 * DropdownClickListener finds it set. Tab titles, page titles and each page's "GO_TYPE" argument
 * all come from the same TimeRange values in the same order, so tabs and pages line up by index.
 */
package app.divination.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.camera.ImageLoader
import app.common.TimeRange
import app.mine.fortune.FortuneTypeFragment
import app.model.TabEntity
import app.ui.BaseFragment
import d.t.a.tabs.TabPagerAdapter
import app.ui.popup.AccountPopup
import com.flyco.tablayout.CommonTabLayout
import com.nn.velrilia.R
import com.blankj.utilcode.util.ScreenUtils
import com.flyco.tablayout.listener.CustomTabEntity

/**
 * 占命
 */
class FortuneFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fortune_frg
    var accountPopup: AccountPopup? = null
    val tabEntities = ArrayList<CustomTabEntity>()
    private val mFragments = ArrayList<Fragment>()

    private fun setupTabs() {
        requireView().findViewById<CommonTabLayout>(R.id.tl)
            .setIndicatorWidth(ScreenUtils.getScreenWidth() / 6 / ScreenUtils.getScreenDensity())
        val goTypes = TimeRange.values()
        // tabEntities and mFragments are fields, so without this check a second call would append
        // duplicate tabs and pages; they are built once per fragment instance.
        if (mFragments.isEmpty()) {
            goTypes.forEach {
                tabEntities.add(TabEntity(it.value))
            }
            goTypes.forEach {
                var frg = FortuneTypeFragment()
                val bundle = Bundle().apply { putString("GO_TYPE", it.value) }
                frg.arguments = bundle
                mFragments.add(frg)
            }
            requireView().findViewById<CommonTabLayout>(R.id.tl).setTabData(tabEntities)
            requireView().findViewById<ViewPager>(R.id.vp)
                .setAdapter(
                    TabPagerAdapter(
                        childFragmentManager,
                        mFragments,
                        mutableListOf<String>().apply {
                            goTypes.forEach {
                                add(it.value)
                            }
                        },
                        requireView().findViewById(R.id.tl),
                        requireView().findViewById(R.id.vp)
                    )
                )
        }
    }

    override fun initData() {
        setupTabs()
        ImageLoader.loadPlain(mContext, requireView().findViewById(R.id.imgFace), "")
        requireView().findViewById<LinearLayout>(R.id.llUser)
            .setOnClickListener(DropdownClickListener(this))
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The lambda runs with the chosen account and shows its name in tvName.
        accountPopup = AccountPopup(mContext) {
            requireView().findViewById<TextView>(R.id.tvName).text = it.name
        }
    }
}
