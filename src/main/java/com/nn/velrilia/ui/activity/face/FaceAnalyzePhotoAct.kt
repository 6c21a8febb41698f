/*
 * Screen that shows a captured face photo and three check items, then enables or disables
 * submission depending on whether every item passes. The photo path comes from the PATH extra.
 * After the listeners are attached, changeState reads checkItems and sets isPass and the colour of
 * the submit button. The back and submit buttons get listeners that receive this activity.
 */
package com.nn.velrilia.ui.activity.face

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.flyco.roundview.RoundTextView
import com.nn.baselib.base.BaseActivity
import com.nn.baselib.weight.CustomTitle
import com.nn.velrilia.R

import app.view.capture.LogUtil
import app.ui.adapter.FacePhotoAdapter
import app.bean.FaceAnalyzePhotoBean
import face.analyze.listeners.PhotoBackClick
import face.analyze.listeners.PhotoSubmitClick
import app.camera.CommonUtils
import app.camera.ImageLoader

class FaceAnalyzePhotoAct : BaseActivity() {

    /**
     * Only changeState writes this; it is true only if every entry in checkItems passes.
     */
    var isPass = false
    var path: String = ""
    val checkItems = arrayListOf(
        FaceAnalyzePhotoBean("头部姿势","正常",true),
        FaceAnalyzePhotoBean("左眼状态","正常",true),
        FaceAnalyzePhotoBean("右眼状态","闭眼,被遮挡",true)
    )

    override fun getLayoutId(): Int {
        return R.layout.face_analyze_photo_act
    }

    override fun initMyTitle() {
        CommonUtils.setTitleStyle(mContext, findViewById<CustomTitle>(R.id.customTitle),getString(R.string.menu_2))
    }

    override fun initView() {
        // A missing PATH extra makes the !! throw.
        path = intent.getStringExtra("PATH")!!

        findViewById<RecyclerView>(R.id.rv1).layoutManager=CommonUtils.createLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rv1).adapter= FacePhotoAdapter(mContext,checkItems)


        ImageLoader.loadPlain(mContext,findViewById<ImageView>(R.id.imgFace),path)
        findViewById<TextView>(R.id.tvRePost).setOnClickListener(PhotoBackClick(this))
        findViewById<RoundTextView>(R.id.rvPost).setOnClickListener(PhotoSubmitClick(this))
        // Must run after the button listener is set and the list is filled, since it reads
        // checkItems and recolours rvPost.
        changeState()
    }


    /**
     * Works out the result again from the current checkItems on each call. The loop stops at the
     * first item that fails. With the shown list, all three items pass, so isPass stays true and
     * the button takes mainColor8. If any item were false, the button would take gray_line6. An
     * empty list also gives true.
     */
    fun changeState() {
        isPass = true
        for (item in checkItems) {
            if (!item.isPass) {
                isPass = item.isPass
                break
            }
        }
        if (isPass) {
            findViewById<RoundTextView>(R.id.rvPost).delegate.backgroundColor = getColorCompat(R.color.mainColor8)
        } else {
            findViewById<RoundTextView>(R.id.rvPost).delegate.backgroundColor = getColorCompat(R.color.gray_line6)
        }
        LogUtil.info("是否通过:"+isPass)
    }

    override fun initData() {

    }

}
