/*
 * Shows one fortune period as a refreshable list, with the period taken from the "GO_TYPE"
 * argument. initView stores the period and sets the lock overlay, then defers to BaseListFragment,
 * which uses the recycler, adapter, state and refresh views supplied here. getData dispatches on
 * the period to one of three Runnable loaders, each posted with a one-second delay, and each
 * passes fixed items to loadDataSuc.
 */
package app.mine.fortune

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nn.baselib.weight.load.FrameLayout4Loading
import com.nn.velrilia.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.camera.CommonUtils
import app.common.TimeRange
import app.ui.BaseListFragment
import app.ui.adapter.ResultMultiTypeHolder
import kotlinx.android.synthetic.main.fortune_frg_content.*

class FortuneTypeFragment : BaseListFragment<Any>() {

    // Declared before adapterHolder and mData because Kotlin initialises properties in order, and
    // both are given this same list instance.
    private var dataList: ArrayList<Any> = ArrayList()
    var period: String = ""

    private val adapterHolder = ResultMultiTypeHolder(dataList)

    override var mData: ArrayList<Any> = dataList


    override fun getLayoutId(): Int = R.layout.fortune_frg_content

    override fun getRecyclerView(): RecyclerView? = recyclerView

    override fun getAdapter(): RecyclerView.Adapter<*>? = adapterHolder.adapter

    override fun getStateView(): FrameLayout4Loading? = frameLoad

    override fun initData() {
    }

    override fun getLineManager(): RecyclerView.LayoutManager? =
        CommonUtils.createLayoutManager(mContext)

    override fun getRefreshView(): SmartRefreshLayout? = refreshLayout

    override fun initView(view: View?, savedInstanceState: Bundle?) {

        changeMode("ONLY_REFRESH")

        // With no arguments, the period keeps its default and updateLockView is not called, so
        // llLock keeps its layout visibility.
        arguments?.let {
            period = it.getString("GO_TYPE", "")
            updateLockView()
        }
        super.initView(view, savedInstanceState)
        setYellowBg()
    }

    // TODAY and TOMORROW hide the overlay. WEEK shows it with "8" and MONTH with "99999" formatted
    // into fortune_unlock_num. Any other value leaves the overlay unchanged.
    private fun updateLockView() {
        //判断是否解锁
        when (period) {
            TimeRange.TODAY.value -> {
                llLock.visibility = View.GONE
            }
            TimeRange.TOMORROW.value -> {
                llLock.visibility = View.GONE
            }
            TimeRange.WEEK.value -> {
                llLock.visibility = View.VISIBLE
                tvUnLock1.text = resources.getString(R.string.fortune_unlock_1)
                tvUnLock2.text = String.format(
                    resources.getString(R.string.fortune_unlock_num), "8"
                )
            }
            TimeRange.MONTH.value -> {
                llLock.visibility = View.VISIBLE
                tvUnLock1.text = resources.getString(R.string.fortune_unlock_2)
                tvUnLock2.text = String.format(
                    resources.getString(R.string.fortune_unlock_num), "99999"
                )
            }
        }
    }

    // page and pageSize are not used. TOMORROW reuses the today loader, and each branch creates a
    // new Handler bound to the calling thread's Looper.
    override fun getData(page: Int, pageSize: Int) {
        when (period) {
            TimeRange.TODAY.value -> {
                loadTodayData()
            }
            TimeRange.TOMORROW.value -> {
                loadTodayData()
            }
            TimeRange.WEEK.value -> {
                Handler().postDelayed(WeekDataLoader(this), 1000)
            }
            TimeRange.MONTH.value -> {
                Handler().postDelayed(MonthDataLoader(this), 1000)
            }
        }
    }

    private fun loadTodayData() {
        Handler().postDelayed(TodayDataLoader(this), 1000)
    }


}
