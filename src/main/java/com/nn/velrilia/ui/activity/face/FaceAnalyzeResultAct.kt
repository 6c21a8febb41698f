/*
 * Loads a face image from a file path passed in the starting intent and fills two RecyclerViews
 * from fixed in-memory lists of FaceAnalyzeResultBean entries. A click on rvEnter is handled by
 * ReportDetailClick, which receives this activity.
 */
package com.nn.velrilia.ui.activity.face

import com.nn.baselib.base.BaseActivity
import com.nn.velrilia.R
import app.camera.CommonUtils
import app.camera.ImageLoader
import app.bean.FaceAnalyzeResultBean
import face.analyze.listeners.ReportDetailClick
import app.ui.adapter.FaceResultAdapter
import kotlinx.android.synthetic.main.face_analyze_result_act.*

class FaceAnalyzeResultAct : BaseActivity() {

    var path:String = ""

    override fun initData() {

    }

    override fun initView() {
        CommonUtils.setTitleStyle(mContext, customTitle, "")
    }

    override fun initMyTitle() {

        // The activity must be launched with a "PATH" string extra. The !! throws
        // NullPointerException when that extra is absent.
        path = intent.getStringExtra("PATH")!!


        ImageLoader.loadPlain(mContext,imgFace, path)

        rvEnter.setOnClickListener(ReportDetailClick(this))


        rv1.layoutManager =  CommonUtils.createLayoutManager(mContext, 2,3)
        rv1.adapter = FaceResultAdapter(mContext,surnameList)

        rv2.layoutManager =  CommonUtils.createLayoutManager(mContext, 2,3)
        rv2.adapter = FaceResultAdapter(mContext,ageList)
    }

    override fun getLayoutId(): Int {
        return R.layout.face_analyze_result_act
    }


    // Property initializers run when the activity object is constructed. So this list is already
    // filled when initMyTitle reads it, even though it is declared further down.
    private val surnameList : ArrayList<FaceAnalyzeResultBean> = arrayListOf(
        FaceAnalyzeResultBean("姓王","10"),
        FaceAnalyzeResultBean("姓司马","70"),
        FaceAnalyzeResultBean("姓赵","20")
    )

    private val ageList : ArrayList<FaceAnalyzeResultBean> = arrayListOf(
        FaceAnalyzeResultBean("21岁","10"),
        FaceAnalyzeResultBean("23岁","70"),
        FaceAnalyzeResultBean("29岁","90")
    )

}
