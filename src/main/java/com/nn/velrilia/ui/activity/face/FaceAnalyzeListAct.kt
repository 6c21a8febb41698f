/*
 * Activity that shows a face analysis result as a multi-type list. It builds on BaseListActivity
 * by handing it the layout, refresh layout, loading frame, RecyclerView, layout manager and
 * adapter through its overrides. When getData runs, it reads the PATH extra and passes a fixed
 * list of beans to loadDataSuc. The adapter reads from the same list that backs mData. Taps on the
 * lock row go to FaceListClick, and incoming events are logged by their code.
 */
package com.nn.velrilia.ui.activity.face

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.nn.baselib.base.BaseListActivity
import app.model.ResultData
import face.analyze.listeners.FaceListClick
import app.view.capture.LogUtil
import app.view.capture.TypeMarker
import com.nn.baselib.weight.CustomTitle
import com.nn.baselib.weight.load.FrameLayout4Loading
import com.nn.velrilia.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.ui.adapter.MultiTypeAdapterHolder
import app.bean.ContentUnlockBean
import app.bean.FacePhotoTipItem
import app.bean.PathDescBean
import app.bean.EmptyBean
import app.camera.CommonUtils

@TypeMarker
class FaceAnalyzeListAct : BaseListActivity<Any>() {

    /**
     * Set from the PATH extra on each getData call, then placed into the first list item.
     */
    var path: String = ""
    //页面数据
    var mList: ArrayList<Any> = ArrayList()
    /**
     * Built from mList, the same object that mData refers to below, so the adapter and the base
     * class work on one list.
     */
    val adapterHolder=MultiTypeAdapterHolder(mList)
    override var mData: ArrayList<Any> = mList

    override fun getLayoutId(): Int {
        return R.layout.face_analyze_list_act
    }

    override fun getRefreshView(): SmartRefreshLayout? {
        return findViewById<SmartRefreshLayout>(R.id.refreshLayout)
    }


    override fun getStateView(): FrameLayout4Loading? {
        return findViewById(R.id.frameLoad)
    }

    override fun initData() {
        // Switches the base list into the mode named by this string before any data is loaded.
        changeMode("ONLY_REFRESH")
        // Fills the format string resource with the argument "8".
        findViewById<TextView>(R.id.tvUnLock2).text=String.format(resources.getString(R.string.fortune_unlock_num),"8")
        // The listener gets this activity, so a tap on the lock row can reach the page's state.
        findViewById<LinearLayout>(R.id.llLock).setOnClickListener(FaceListClick(this))
    }

    override fun initMyTitle() {
        CommonUtils.setTitleStyle(mContext, findViewById<CustomTitle>(R.id.customTitle),getString(R.string.menu_2))
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        // The RecyclerView receives the adapter that adapterHolder holds, not the holder itself.
        return adapterHolder.adapter
    }

    override fun getLineManager(): RecyclerView.LayoutManager? {
        return CommonUtils.createLayoutManager(mContext)
    }

    override fun getRecyclerView(): RecyclerView? {
        return findViewById<RecyclerView>(R.id.recyclerView)
    }

    /**
     * Ignores curPage and pageSize and delivers the same eight items on every call. The PATH extra
     * must be present, or the !! throws a NullPointerException. The list holds one PathDescBean,
     * one FacePhotoTipItem, five ContentUnlockBean entries that mix false and true flags with ""
     * and "1" as their last argument, and a closing EmptyBean.
     */
    override fun getData(curPage: Int, pageSize: Int) {
        path=intent.getStringExtra("PATH")!!
        loadDataSuc(
            arrayListOf(
                PathDescBean(path,"测试1","测试2","测试3","测试4","测试5"),
                FacePhotoTipItem("王","29","狗","壬申 癸丑 癸丑 乙卯"),
                ContentUnlockBean("面缘性格", false, "从脸型来看，你的意志力很强，具有冒险犯难、临危不乱的特性。心胸宽广，行动力很强，人缘好，既能广结善缘，有丰沛的人脉，又有旺盛的进取心，做事容易成功。",
                    "阻碍", "由于面相三庭不均等，未少年、中年、老年运况增加阻碍，更添奔波劳碌。",
                    "——你是否天生富贵相？\n——未来5年内有哪些赚钱机遇？\n——哪些行业适合你发财？\n——破财漏财如何改善？\n", ""),
                ContentUnlockBean("面缘性格", false, "从脸型来看，你的意志力很强，具有冒险犯难、临危不乱的特性。心胸宽广，行动力很强，人缘好，既能广结善缘，有丰沛的人脉，又有旺盛的进取心，做事容易成功。",
                    "阻碍", "由于面相三庭不均等，未少年、中年、老年运况增加阻碍，更添奔波劳碌。", "", "1"),

                ContentUnlockBean("面缘性格", true, "从脸型来看，你的意志力很强，具有冒险犯难、临危不乱的特性。心胸宽广，行动力很强，人缘好，既能广结善缘，有丰沛的人脉，又有旺盛的进取心，做事容易成功。",
                    "阻碍", "由于面相三庭不均等，未少年、中年、老年运况增加阻碍，更添奔波劳碌。", "", "1"),
                ContentUnlockBean("面缘性格", true, "从脸型来看，你的意志力很强，具有冒险犯难、临危不乱的特性。心胸宽广，行动力很强，人缘好，既能广结善缘，有丰沛的人脉，又有旺盛的进取心，做事容易成功。",
                    "阻碍", "由于面相三庭不均等，未少年、中年、老年运况增加阻碍，更添奔波劳碌。",
                    "——你是否天生富贵相？\n——未来5年内有哪些赚钱机遇？\n——哪些行业适合你发财？\n——破财漏财如何改善？\n", ""),
                ContentUnlockBean("面缘性格", true, "从脸型来看，你的意志力很强，具有冒险犯难、临危不乱的特性。心胸宽广，行动力很强，人缘好，既能广结善缘，有丰沛的人脉，又有旺盛的进取心，做事容易成功。",
                    "", "", "", "1"),
                EmptyBean()
            )
                )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looks up frameLoad only after super.onCreate has run its setup.
        setTransparentBg(findViewById<FrameLayout4Loading>(R.id.frameLoad))
    }

    /***********
     * 收到事件
     *************/
    override fun onEventBusCome(event: ResultData<Any>) {
        // The base class handles the event first; this page then only logs its code.
        super.onEventBusCome(event)
        LogUtil.info("接收事件event:"+event.code)
        when (event.code) {
        }
    }


}
