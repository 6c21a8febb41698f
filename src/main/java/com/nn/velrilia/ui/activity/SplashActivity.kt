/*
 * Runs the splash screen that opens the main screen once the user has agreed to the privacy terms,
 * and otherwise shows the user-rules popup. onCreate applies darkMode before the base setup and
 * pushes the activity onto ActivityStack. initMyTitle builds the popup, wires the bottom text,
 * loads the background image and starts two one-second timers. One timer schedules the popup and
 * the other opens the main screen, and each checks the opposite result of isAgreed. onDestroy
 * disposes both timers.
 */
package com.nn.velrilia.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.nn.baselib.base.BaseActivity
import com.nn.velrilia.R
import app.camera.ActivityStack
import app.camera.GoActionUtil
import app.camera.ImageLoader
import app.camera.LocalDataUtil
import app.ui.popup.PopUserRuler
import app.velrilia.ui.book.LocalDataClickListener
import app.velrilia.ui.book.PopupDelayConsumer
import app.velrilia.ui.book.SplashInitCallback
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 引导页（未同意隐私政策时弹出用户协议弹窗，已同意则进入主页）
 */
class SplashActivity: BaseActivity() {
    companion object {
        /**
         * Opens the main screen through the activity's context and then finishes the splash, so
         * back navigation does not return to it.
         */
        fun jumpToMain(activity: SplashActivity) {
            GoActionUtil.openMain(activity.mContext)
            activity.finish()
        }
    }

    var pop: PopUserRuler? = null
    /**
     * Held so that onDestroy can cancel the pending goMain call if the activity is destroyed
     * before the second passes.
     */
    var mainTimer: Disposable?=null
    var popupTimer: Disposable?=null


    override fun initData() {}

    private fun goMain() {
        // If the user has not agreed, nothing happens and the splash stays up for the popup path.
        if(LocalDataUtil.getInstance().isAgreed()){
            GoActionUtil.openMain(mContext)
            finish()
        }
    }

    @SuppressLint("CheckResult")
    fun showPop(time: Int=1) {
        if(!LocalDataUtil.getInstance().isAgreed()){
            try {
                popupTimer = Observable.timer(time.toLong(), TimeUnit.SECONDS)
                    .subscribe(PopupDelayConsumer(this))
            }catch (e: Exception){
                showPop()
            }
        }
    }

    override fun initView() {
    }

    override fun getLayoutId(): Int = R.layout.splash_act

    @SuppressLint("CheckResult")
    override fun initMyTitle() {
        pop= PopUserRuler(mContext,SplashInitCallback(this))
        findViewById<TextView>(R.id.tvBottomT).setOnClickListener(LocalDataClickListener)

        // Both delays are one second, so with an unchanged agreement flag only one of the two
        // timers has any effect.
        showPop()
        ImageLoader.load(mContext, findViewById<ImageView>(R.id.imgBg),R.mipmap.splash_bg)
        mainTimer = Observable.timer(1, TimeUnit.SECONDS)
            .subscribe { goMain() }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        darkMode()
        super.onCreate(savedInstanceState)
        ActivityStack.push(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The safe-call operators cover a timer that was never started.
            popupTimer?.dispose()
            mainTimer?.dispose()
        }catch (e: Exception) {
        }
    }
}
