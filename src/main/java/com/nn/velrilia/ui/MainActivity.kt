/*
 * Hosts a three-tab home screen where the bottom TabLayout decides which of three fragments is
 * shown in frameContent. initTabList inflates the tab views. Selection callbacks swap each tab's
 * icon and text color, then call switchFragment, which hides the previous fragment and adds or
 * shows the new one. An event with code 4098 can select a tab from elsewhere, and the back key
 * needs two presses within 2000 ms to close the task.
 */
package com.nn.velrilia.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.core.app.ActivityCompat
import com.google.android.material.tabs.TabLayout
import com.nn.baselib.base.BaseActivity
import app.model.ResultData
import app.view.capture.LogUtil
import app.view.capture.StatusBarUtils
import app.view.capture.TypeMarker
import com.nn.velrilia.R
import app.divination.ui.FaceFragment
import app.divination.ui.FortuneFragment
import app.divination.ui.MineFragment
import app.camera.GoActionUtil
import app.camera.ImageLoader
import com.blankj.utilcode.util.ToastUtils
import kotlinx.android.synthetic.main.activity_main.*

/**
 * des:主页
 *
 */
@TypeMarker
class MainActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    // Time of the last back press that showed the exit hint; starting at 0 means the first press
    // always shows the hint.
    private var exitTime: Long = 0
    // Fragment now visible in frameContent; null until the first tab selection, and compared by
    // reference so reselecting it does nothing.
    private var currentFragment: Fragment? = null
    // Index i here matches tab position i, tabIcons[i], tabIconsSelected[i] and tabMsgLayouts[i],
    // so each icon array needs at least as many entries as this list.
    private val tabTitles = ArrayList<String>()
    private val tabIcons = intArrayOf(R.mipmap.menu_1, R.mipmap.menu_2, R.mipmap.menu_3)
    private val tabIconsSelected = intArrayOf(R.mipmap.menu_1, R.mipmap.menu_2, R.mipmap.menu_3)
    private val tabMsgLayouts = ArrayList<LinearLayout>()
    private var mineFrg: MineFragment? = null//我的
    private var fortuneFrg: FortuneFragment? = null//命理
    private var faceFrg: FaceFragment? = null//面相

    override fun onCreate(savedInstanceState: Bundle?) {
        lightMode()
        super.onCreate(savedInstanceState)
    }

    override fun onEventBusCome(event: ResultData<Any>) {
        super.onEventBusCome(event)
        LogUtil.info("接收事件event:" + event.code)
        try {
            // Only code 4098 is handled and its data must be an Int tab index; a non-Int value
            // throws ClassCastException, which the catch prints and ignores.
            if (event.code == 4098) {
                val index = event.data as Int
                LogUtil.info("选择index:$index")
                layoutTab.selectTab(layoutTab.getTabAt(index));
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initData() {
        GoActionUtil.openReservedPage(mContext);
    }

    override fun initMyTitle() {
        // The listener is registered before any tab exists because TabLayout selects the first tab
        // added and reports it, so tab 0 fires onTabSelected and shows FaceFragment on start.
        layoutTab.addOnTabSelectedListener(this);
        if (tabTitles.isEmpty()) {
            tabTitles.add(getString(R.string.menu_1))
            tabTitles.add(getString(R.string.menu_2))
            tabTitles.add(getString(R.string.menu_3))
        }
        initTabList()
    }

    override fun initView() {

    }
    // Example: the first selection of tab 0 has currentFragment null, so face is only added; tab 1
    // then hides face and adds fortune; returning to 0 finds face added and just hides fortune and
    // shows face. Fragments are hidden, never removed, so their views stay attached.
    private fun switchFragment(targetFragment: Fragment) {
        if (currentFragment != targetFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            if (!targetFragment.isAdded) {
                //第一次使用switchFragment()时currentFragment为null，所以要判断一下
                if (currentFragment != null) {
                    transaction.hide(currentFragment!!)
                }
                transaction.add(R.id.frameContent, targetFragment).commitAllowingStateLoss()
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment!!).show(targetFragment).commitAllowingStateLoss()
                }
            }
            currentFragment = targetFragment
        }
    }

    private fun exit() {
        // Example: a press at t shows the hint and stores t; a press at t+1500 gives a gap not
        // over 2000, so finishAffinity closes this activity and those below it in the task; at
        // t+2500 the hint shows again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showShort("再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            ActivityCompat.finishAffinity(this)
        }
    }

    @SuppressLint("InflateParams")
    private fun initTabList() {
        tabMsgLayouts.clear()
        val num = tabTitles.size
        for (i in 0 until num) {
            val view = LayoutInflater.from(this).inflate(R.layout.tab_home, null)
            val tabText = view.findViewById<TextView>(R.id.tvTab)
            val msgLayout = view.findViewById<LinearLayout>(R.id.frgMsgNum)
            val imgIcon = view.findViewById<ImageView>(R.id.imgIcon)
            tabText.text = tabTitles[i]
            tabMsgLayouts.add(msgLayout)
            ImageLoader.load(mContext, imgIcon, tabIcons[i])
            // Every tab starts in the unselected color; only onTabSelected applies the selected
            // look.
            tabText.setTextColor(getColorCompat(R.color.contentColor))
            layoutTab.addTab(
                    layoutTab.newTab().setCustomView(view)
            )
        }
    }

    /**
     * 返回监听
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed without calling super, so only exit decides whether the activity
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val position = tab!!.position
        tab.customView!!.let {
            val title = it.findViewById<TextView>(R.id.tvTab)
            val icon = it.findViewById<ImageView>(R.id.imgIcon)
            ImageLoader.load(mContext, icon, tabIconsSelected[position])
            title.setTextColor(getColorCompat(R.color.menuSelect))
            when (position) {
                0 -> {
                    statusBar.setVisibility(View.VISIBLE)
                    StatusBarUtils.setMarshmallowDarkMode(this, true)
                    // Each fragment is created once, on first selection, with a "type" argument of
                    // 0, and is reused afterwards.
                    if (faceFrg == null) {
                        faceFrg = FaceFragment()
                        val bundle = Bundle()
                        bundle.putInt("type", 0)
                        faceFrg!!.setArguments(bundle)
                    }
                    switchFragment(faceFrg!!)
                }
                1 -> {
                    statusBar.setVisibility(View.VISIBLE)
                    StatusBarUtils.setMarshmallowDarkMode(this, true)
                    if (fortuneFrg == null) {
                        fortuneFrg = FortuneFragment()
                        val bundle = Bundle()
                        bundle.putInt("type", 0)
                        fortuneFrg!!.setArguments(bundle)
                    }
                    switchFragment(fortuneFrg!!)
                }
                2 -> {
                    statusBar.setVisibility(View.VISIBLE)
                    StatusBarUtils.setMarshmallowDarkMode(this, true)

                    if (mineFrg == null) {
                        mineFrg = MineFragment()
                        val bundle = Bundle()
                        bundle.putInt("type", 0)
                        mineFrg!!.setArguments(bundle)
                    }
                    switchFragment(mineFrg!!)
                }
            }
        }
    }

    // Puts back the contentColor text and the unselected icon that initTabList set.
    override fun onTabUnselected(tab: TabLayout.Tab) {
        val position = tab.position
        tab.customView!!.let {
            val title = it.findViewById<TextView>(R.id.tvTab)
            val icon = it.findViewById<ImageView>(R.id.imgIcon)
            ImageLoader.load(mContext, icon, tabIcons[position])
            title.setTextColor(getColorCompat(R.color.contentColor))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after the superclass writes its state, overwriting the entry under this key with
        // null so saved fragment state is not kept in the bundle.
        outState.putParcelable("android:support:fragments", null)
    }
}
