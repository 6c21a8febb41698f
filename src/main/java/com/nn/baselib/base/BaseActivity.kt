/*
 * Base activity that runs a fixed setup in onCreate: it sets the status bar icons, installs a
 * StrictMode VM policy, inflates getLayoutId, then calls initMyTitle, initView and initData in
 * that order. Subclasses annotated with TypeMarker are registered with EventHelper on create and
 * unregistered on destroy, and while registered they receive ResultData events on the main thread.
 * It also owns a LoadingDialog created on first use, resets the resource configuration to defaults
 * on each getResources call, and offers helpers for the status bar, backgrounds, intent extras and
 * lifecycle-bound Rx transformers.
 */
package com.nn.baselib.base

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import com.nn.velrilia.R
import app.model.ResultData
import app.view.capture.LogUtil
import app.view.capture.StatusBarUtils
import app.view.capture.TypeMarker
import app.dialog.LoadingDialog
import app.ui.EventHelper
import app.ui.FontScaleListener
import com.trello.rxlifecycle4.LifecycleTransformer
import com.trello.rxlifecycle4.android.ActivityEvent
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : RxAppCompatActivity() {
    /**
     * Stays null until the first showLoading call and is reused after that, so hide calls made
     * before then do nothing.
     */
    private var mDialog: LoadingDialog? = null
    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected abstract fun initMyTitle()
    protected abstract fun initData()

    /**
     * Makes the status bar translucent with dark icons; lightMode below does the same with light
     * icons.
     */
    fun darkMode() {
        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.setDarkStatusIcon(this, true)
    }

    /**
     * Returns the extra stored under tag, or an empty string when the extra is missing or empty,
     * so callers never get null.
     */
    fun getIntentString(tag: String): String {
        val result = intent.getStringExtra(tag)
        return if (TextUtils.isEmpty(result)) "" else result!!
    }

    fun lightMode() {
        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.setDarkStatusIcon(this, false)
    }

    /**
     * Runs on every resource lookup: a new Configuration reset to defaults (font scale 1.0 among
     * them) is applied to the shared Resources before they are returned; any exception is only
     * printed.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        try {
            //禁止改变系统字体大小
            val config = Configuration()
            config.setToDefaults()
            res.updateConfiguration(config, res.displayMetrics)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.info("进入:" + this.javaClass.name)
        StatusBarUtils.setDarkStatusIcon(this, true)
        super.onCreate(savedInstanceState)
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        // The init hooks run after setContentView, so they can reach the inflated layout.
        setContentView(getLayoutId())
        initMyTitle()
        initView()
        initData()
        // Only subclasses that carry TypeMarker are registered; onDestroy makes the same check, so
        // registration and unregistration stay paired.
        if (this.javaClass.isAnnotationPresent(TypeMarker::class.java)) {
            EventHelper.registerEvent(this)
        }
    }

    override fun onDestroy() {
        // Hides a dialog that may still be showing before the activity goes away; the call is
        // skipped when showLoading was never called.
        mDialog?.hide()
        if (this.javaClass.isAnnotationPresent(TypeMarker::class.java)) {
            EventHelper.unregisterEvent(this)
        }
        super.onDestroy()
    }


    fun setGrayBg(view: View) {
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.actGrayBg))
    }

    fun setYellowBg(view: View) {
        view.setBackgroundColor(Color.parseColor("#FEF5EE"))
    }

    fun setTransparentBg(view: View) {
        // An alpha byte of 00 makes this color fully transparent.
        view.setBackgroundColor(Color.parseColor("#00FFFFFF"))
    }

    fun getColorCompat(id: Int): Int {
        return ContextCompat.getColor(this, id)
    }



    /**
     * Creates the dialog once and shows it; later calls reuse the same instance.
     */
    open fun showLoading() {
        if (mDialog == null) {
            mDialog = LoadingDialog(mContext)
        }
        mDialog?.let {
            it.show()
        }
    }

    /**
     * Hides without dismissing, so showLoading can show the same dialog again.
     */
    open fun hideLoading() {
        if (mDialog != null) {
            mDialog!!.hide()
        }
    }

    private fun setCustomDensity(application: Application, activity: Activity) {
        val appDisplayMetrics = application.resources.displayMetrics
        if (0f == aNoncompatDensity) {
            aNoncompatDensity = appDisplayMetrics.density
            aNoncompatScaledDensity = appDisplayMetrics.scaledDensity
            application.registerComponentCallbacks(FontScaleListener(this, application))
        }
        // 以 360 宽为基准计算目标密度
        val targetDensity = (appDisplayMetrics.widthPixels / 360.0).toFloat()
        val targetScaleDensity = targetDensity * (aNoncompatScaledDensity / aNoncompatDensity)
        val targetDensityDpi = (DisplayMetrics.DENSITY_DEFAULT * targetDensity).toInt()
        appDisplayMetrics.density = targetDensity
        appDisplayMetrics.scaledDensity = targetScaleDensity
        appDisplayMetrics.densityDpi = targetDensityDpi
        val activityDisplayMetrics = activity.resources.displayMetrics
        activityDisplayMetrics.density = targetDensity
        activityDisplayMetrics.scaledDensity = targetScaleDensity
        activityDisplayMetrics.densityDpi = targetDensityDpi
    }


    /**
     * EventBus calls this on the main thread, but only while the activity is registered, which for
     * TypeMarker subclasses is between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusCome(event: ResultData<Any>) {
        receiveEvent(event)
    }

    private fun receiveEvent(event: ResultData<Any>) {
    }

    /**
     * Points at this activity and is set when the object is built, before onCreate; the dialog and
     * the gray background use it as their Context.
     */
    var mContext: Activity = this

    var aNoncompatDensity: Float = 0f
    var aNoncompatScaledDensity: Float = 0f

    //绑定生命周期
    fun <T> bindToLife(): LifecycleTransformer<T> {
        // Streams composed with this transformer end when the activity reaches DESTROY, so their
        // subscriptions do not outlive it.
        return bindUntilEvent(ActivityEvent.DESTROY)
    }
}
