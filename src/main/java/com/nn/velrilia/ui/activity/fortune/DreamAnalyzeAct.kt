/*
 * Shows a fixed two-entry list of dream categories, each holding its own list of strings, in a
 * RecyclerView through DreamAnalyzeAdapter. The list is built once in a field initializer and
 * handed to the adapter in initView, while initData does nothing.
 */
package com.nn.velrilia.ui.activity.fortune

import com.nn.baselib.base.BaseActivity
import com.nn.velrilia.R
import app.ui.adapter.DreamAnalyzeAdapter
import app.bean.DreamAnalyzeBean
import app.camera.CommonUtils
import kotlinx.android.synthetic.main.dream_analyze_act.*

class DreamAnalyzeAct :BaseActivity() {
    private var dreamList = arrayListOf(
        DreamAnalyzeBean("动物", arrayListOf("呵呵哒", "444")),
        DreamAnalyzeBean("植物", arrayListOf("呵呵洗", "22", "333", "呵呵洗", "22", "333", "呵呵洗", "22", "333", "呵呵洗", "22", "333"))
    )
    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.dream_analyze_act
    }

    override fun initMyTitle() {
        CommonUtils.setTitleStyle(mContext, customTitle, getString(R.string.fortune_dream_analyze))
    }

    override fun initView() {
        setYellowBg(llContent)

        rvDream.layoutManager = CommonUtils.createLayoutManager(mContext)

        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        rvDream.isNestedScrollingEnabled = false
        rvDream.adapter = DreamAnalyzeAdapter(mContext, dreamList)
    }
}
