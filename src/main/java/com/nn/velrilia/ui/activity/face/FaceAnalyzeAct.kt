/*
 * Shows a face image taken from the "PATH" intent extra while a scanning image slides up and down
 * and a timed stream reports progress. initView loads the image, binds the recycler to listData
 * (first filled from listData2), starts the endless animator and sizes two rows of four round
 * labels. initData starts a 400-tick stream whose ticks go to ProgressConsumer and whose end goes
 * to AnalyzeFinishRunnable, both handed this activity. onDestroy stops both.
 */
package com.nn.velrilia.ui.activity.face

import android.animation.ObjectAnimator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.flyco.roundview.RoundTextView
import com.nn.baselib.base.BaseActivity
import com.nn.baselib.weight.CustomTitle
import com.nn.velrilia.R

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import face.analyze.listeners.AnalyzeFinishRunnable
import face.analyze.listeners.ProgressConsumer

import app.view.capture.LogUtil
import app.ui.adapter.FaceAnalyzeAdapter
import app.bean.FaceAnalyzeBean
import app.camera.CommonUtils
import app.camera.ImageLoader

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class FaceAnalyzeAct : BaseActivity() {

    override fun getLayoutId() = R.layout.face_analyze_act

    lateinit var progressDisposable: Disposable
    var path = ""
    var objectAnimatorY: ObjectAnimator? =
        null

    override fun initData() {
        // With 400 ticks at 20 ms, the stream emits values 0 to 399 over 8 s after its delay; step
        // is 400 / 10 = 40.
        val total = 400L
        val step = total / 10
        // Ticks every 20 ms after a 1 s delay, driving the analysis progress
        progressDisposable = Flowable.intervalRange(0, total, 1000, 20, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ProgressConsumer(this, total, 10, step))
            .doOnComplete(AnalyzeFinishRunnable(this))
            .subscribe()
    }

    override fun initMyTitle() {
        CommonUtils.setTitleStyle(
            mContext,
            findViewById<CustomTitle>(R.id.customTitle),
            getString(R.string.face_analyze)
        )
    }

    /**
     * Computed when the activity object is built, as screen width minus 36 dp; for a 1080 px
     * screen at density 3 that is 1080 - 108 = 972 px.
     */
    val width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36f))

    var listData = arrayListOf<FaceAnalyzeBean>()
    var listData2 = arrayListOf<FaceAnalyzeBean>(
        FaceAnalyzeBean("上庭数据提取"), FaceAnalyzeBean("中庭数据提取"), FaceAnalyzeBean("下庭数据提取")
    )
    var listData3 = arrayListOf<FaceAnalyzeBean>(
        FaceAnalyzeBean("定位眉头-眉峰-眉尾"), FaceAnalyzeBean("定位眼长-眼高"),
        FaceAnalyzeBean("定位鼻高-鼻翼宽"), FaceAnalyzeBean("定位嘴宽-嘴唇厚度")
    )
    var listData4 = arrayListOf<FaceAnalyzeBean>(
        FaceAnalyzeBean("量取下颌角度"), FaceAnalyzeBean("对比各部位数据"), FaceAnalyzeBean("匹配五行格局")
    )

    override fun initView() {
        // Integer math, so a 1080 px screen gives 49 * 1080 / 750 = 70 px of top padding.
        val top = (49 * ScreenUtils.getScreenWidth()) / 750
        LogUtil.info("top:$top")
        findViewById<LinearLayout>(R.id.llTop).setPadding(0, top, 0, 0)
        // The !! throws if the activity was started without a "PATH" extra.
        path = intent.getStringExtra("PATH")!!
        ImageLoader.load(mContext, findViewById<ImageView>(R.id.imgFace), path)

        findViewById<RecyclerView>(R.id.rvAnalyze).layoutManager =
            CommonUtils.createLayoutManager(mContext)

        // Clearing first keeps a repeated initView from adding the same rows twice.
        listData.clear()
        listData.addAll(listData2)
        findViewById<RecyclerView>(R.id.rvAnalyze).adapter =
            FaceAnalyzeAdapter(mContext, listData)

        // The animator moves from the view's current offset to 168 dp and, with REVERSE and
        // INFINITE, back again, 2 s each way, until onDestroy cancels it.
        val translationY = SizeUtils.dp2px(168f).toFloat()
        objectAnimatorY = ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.imgScanning),
            "translationY",
            translationY
        )
        objectAnimatorY?.duration = 2000
        objectAnimatorY?.repeatCount = ObjectAnimator.INFINITE
        objectAnimatorY?.repeatMode = ObjectAnimator.REVERSE
        objectAnimatorY?.start()

        // 宽度
        LogUtil.info("width:$width")
        // One unit is a sixth of the inner width; with width 972 and 36 dp = 108 px, (972 - 108) /
        // 6 = 144 px. Each row's widths of 1, 2, 2 and 1 units add up to six units, 864 px.
        val unitWidth = (width - SizeUtils.dp2px(36f)) / 6
        LogUtil.info("width2:$unitWidth")
        CommonUtils.updateViewVisibility(
            findViewById<RoundTextView>(R.id.rt1),
            unitWidth, 0)
        CommonUtils.updateViewVisibility(findViewById<RoundTextView>(R.id.rt3), unitWidth * 2, 0)
        CommonUtils.updateViewVisibility(findViewById<RoundTextView>(R.id.rt5), unitWidth * 2, 0)
        CommonUtils.updateViewVisibility(findViewById<RoundTextView>(R.id.rt7), unitWidth, 0)

        // The second row repeats the first row's 1-2-2-1 unit split.
        CommonUtils.updateViewVisibility(findViewById<RoundTextView>(R.id.rt11), unitWidth, 0)
        CommonUtils.updateViewVisibility(findViewById<RoundTextView>(R.id.rt33), unitWidth * 2, 0)
        CommonUtils.updateViewVisibility(findViewById<RoundTextView>(R.id.rt55), unitWidth * 2, 0)
        CommonUtils.updateViewVisibility(findViewById<RoundTextView>(R.id.rt77), unitWidth, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        objectAnimatorY?.cancel()
        // progressDisposable is lateinit and set in initData, so this assumes initData ran before
        // destruction; disposing stops further ticks and the finish callback from touching a
        // destroyed activity.
        if (!progressDisposable.isDisposed) progressDisposable.dispose()
    }
}
