/*
 * Application entry point that installs MultiDex and the Tinker hotfix hook while the base context
 * is attached, then on creation stores itself as a process-wide instance and sets up utilities,
 * the RxJava error handler, MobSDK push and Bugly. The companion's application and getContext both
 * read mMyApplication, which is assigned only in onCreate, so calling them earlier throws an
 * uninitialized lateinit exception.
 */
package com.nn.velrilia.base

import android.content.Context
import app.push2.ErrorConsumer
import app.push2.PrivacyCallback
import app.push2.PushReceiver
import app.push2.UpgradeListener
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.Utils
import com.nn.baselib.base.BaseApplication
import com.nn.velrilia.R
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.mob.MobSDK
import com.mob.pushsdk.MobPush
import io.reactivex.plugins.RxJavaPlugins

class MyApplication : BaseApplication() {
    companion object {
        lateinit var mMyApplication: MyApplication

        val application: MyApplication
            get() = mMyApplication

        fun getContext(): Context = mMyApplication
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex has to be installed here, before classes from a secondary dex are loaded.
        MultiDex.install(this)
        Beta.installTinker()
    }

    override fun onCreate() {
        super.onCreate()
        mMyApplication = this
        Utils.init(this) // 初始化工具类
        setRxJavaErrorHandler()
        initMob()
        initBugLy()
        initPush()
    }

    private fun initBugLy() {
        /***** Beta高级设置*****/
        Beta.enableHotfix = true
        Beta.canAutoDownloadPatch = true
        Beta.canNotifyUserRestart = true
        Beta.canAutoPatch = true
        Beta.upgradeStateListener = UpgradeListener()
        Beta.upgradeDialogLayoutId = R.layout.update_custom
        // Bugly初始化 第三个参数为true,开启debug模式
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", true)
    }

    private fun setRxJavaErrorHandler() {
        // 设置RxJava全局错误处理
        RxJavaPlugins.setErrorHandler(ErrorConsumer)
    }

    private fun initMob() {
        // Privacy consent is reported as granted before the push receiver is registered.
        MobSDK.submitPolicyGrantResult(true, PrivacyCallback())
        MobPush.addPushReceiver(PushReceiver())
    }

    private fun initPush() {}
}
