package app.divination.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.image.AppRes
import app.camera.ImageLoader
import app.common.TimeRange
import app.divination.ui.fortune.FortuneTypeFragment
import app.model.TabEntity
import app.ui.BaseFragment
import app.ui.TabPagerAdapter
import app.ui.popup.AccountPopup
import b.j.m.b_2
import com.flyco.tablayout.CommonTabLayout
import com.nn.velrilia.R
import d.f.a.b.Ma
import d.k.b.a.a_2

/**
 * 占命
 */
class FortuneFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fortune_frg
    var presenter: AccountPopup? = null
    val tabEntities = ArrayList<a_2>()
    private val mFragments = ArrayList<Fragment>()

    /**
     * Guarded by mFragments being empty, so tabs and pages are built only once even if this runs
     * again.
     */
    private fun setupTabs() {
        requireView().findViewById<CommonTabLayout>(AppRes.AppIds.tl)
            .setIndicatorWidth(Ma.rM() / 6 / Ma.oM())
        val goTypes = TimeRange.values()
        if (mFragments.isEmpty()) {
            // Builds one tab per TimeRange value, in enum order, matching the page order below.
            goTypes.forEach {
                tabEntities.add(TabEntity(it.value))
            }
            goTypes.forEach {
                var frg = FortuneTypeFragment()
                // Each page learns its time range through the "GO_TYPE" argument.
                val bundle = b_2.b("GO_TYPE" to it.value)
                frg.arguments = bundle
                mFragments.add(frg)
            }
            requireView().findViewById<CommonTabLayout>(AppRes.AppIds.tl).setTabData(tabEntities)
            requireView().findViewById<ViewPager>(AppRes.AppIds.vp)
                .setAdapter(
                    TabPagerAdapter(
                        childFragmentManager,
                        mFragments,
                        mutableListOf<Any>().apply {
                            goTypes.forEach {
                                add(it.value)
                            }
                        },
                        requireView().findViewById(AppRes.AppIds.tl),
                        requireView().findViewById(AppRes.AppIds.vp)
                    )
                )
        }
    }

    override fun onInitData() {
        setupTabs()
        ImageLoader.loadImage(mContext, requireView().findViewById(AppRes.AppIds.imgFace), "")
        requireView().findViewById<LinearLayout>(AppRes.AppIds.llUser)
            .setOnClickListener(DropdownClickListener(this))
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // The callback shows the chosen account's name in tvName.
        presenter = AccountPopup(mContext) {
            requireView().findViewById<TextView>(AppRes.AppIds.tvName).text = it.name
        }
    }
}
