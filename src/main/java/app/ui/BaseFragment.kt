/*
 * Base fragment that inflates the layout from getLayoutId, stores the host activity as both
 * mActivity and mContext, and then calls initData before initView. It saves isHidden and replays
 * it with a hide or show transaction when it is recreated. It registers with EventHelper in
 * onCreate and unregisters in onDestroy, in both cases only if the class carries TypeMarker.
 * Resume, pause, hidden changes and user-visible hints all lead to onVisibilityChange, and
 * showLoading and hideLoading share one lazily created LoadingDialog.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dialog.LoadingDialog
import app.view.capture.StatusBarUtils
import app.view.capture.TypeMarker

abstract class BaseFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws because it is lateinit; showLoading
     * depends on it.
     */
    lateinit var mContext: Context

    var mView: View? = null

    /**
     * 获取Activity
     */
    var mActivity: Activity? = null

    /**
     * Created on the first showLoading and reused afterwards; onDestroy only hides it.
     */
    private var mLoadingDialog: LoadingDialog? = null

    protected abstract fun getLayoutId(): Int

    /**
     * onViewCreated中调用的初始化数据
     */
    protected abstract fun initData()

    /**
     * onViewCreated中调用的初始化视图
     */
    protected abstract fun initView(view: View?, savedInstanceState: Bundle?)

    fun lightMode(){}

    /**
     * 恢复状态栏，字体颜色
     */
    fun restoreMode(){
        // Reads mActivity, which stays null until onCreateView has run.
        StatusBarUtils.setTranslucentStatus(mActivity)
        StatusBarUtils.setDarkStatusIcon(mActivity, false)
    }

    fun showLoading() {
        initLoadingDialog(true)
        mLoadingDialog?.show()
    }

    /**
     * Creates the dialog at most once; later calls keep the existing instance.
     */
    fun initLoadingDialog(isCancelable: Boolean) {
        if (mLoadingDialog == null)
            mLoadingDialog = LoadingDialog(mContext)
    }

    fun hideLoading() {
        mLoadingDialog?.hide()
    }
    /**
     * Gets true from onResume when the hint is set, from setUserVisibleHint while resumed, and
     * from onHiddenChanged(false); the opposite events pass false, so the same value can arrive
     * more than once in a row.
     */
    protected open fun onVisibilityChange(visible: Boolean?){}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is present only on recreation; the flag stored by onSaveInstanceState decides
        // whether this fragment is hidden or shown.
        savedInstanceState?.let {
            val isSupportHidden = it.getBoolean(SAVE_IS_HIDDEN_KEY)
            val ft = fragmentManager!!.beginTransaction()
            if (isSupportHidden) {
                ft.hide(this)
            } else {
                ft.show(this)
            }
            ft.commit()
        }
        //校验事件是否注册
        if(this.javaClass.isAnnotationPresent(TypeMarker::class.java)){ EventHelper.registerEvent(this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        //先校验是否 && 事件已被注册
        if (this.javaClass.isAnnotationPresent(TypeMarker::class.java)) { EventHelper.unregisterEvent(this) }
        mLoadingDialog?.hide()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onVisibilityChange(!hidden)
    }

    override fun onPause() {
        super.onPause()
        onVisibilityChange(false)
    }

    override fun onResume() {
        super.onResume()
        // A fragment that is resumed while its hint is false is not reported as visible here.
        if(userVisibleHint)
            onVisibilityChange(true)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before resume the change is not reported; onResume reports it later.
        if (isResumed)
            onVisibilityChange(isVisibleToUser)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(getLayoutId(), container, false)
        mActivity = activity
        // Throws if the fragment is not attached to an activity.
        mContext = mActivity!!
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so mView and mContext are set, and data is prepared before the
        // views.
        initData()
        initView(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVE_IS_HIDDEN_KEY, isHidden)
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        /**
         * Shared by onSaveInstanceState and onCreate.
         */
        protected const val SAVE_IS_HIDDEN_KEY = "STATE_SAVE_IS_HIDDEN"
    }
}
