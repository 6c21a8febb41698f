/*
 * Shows a share sheet that previews an image loaded from sharePicPath together with a generated QR
 * code, and hands sharing to OnekeyShare. Click handling goes to separate action objects, each
 * given this dialog. Callers set sharePicPath and sharePlatform before showing. saveOrShare first
 * renders llTop to an image through ViewSaver while shareImagePath is still empty, and otherwise
 * shares at once.
 */
package app.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.LinearLayout
import app.camera.CommonUtils
import app.view.capture.ViewSaver
import app.dialog.BaseDialog
import com.nn.velrilia.R
import cn.sharesdk.onekeyshare.OnekeyShare
import com.mob.MobSDK

class ShareDialog(var mContext: Context) :
    BaseDialog(mContext, R.layout.dialog_share, R.style.MyDialog, true) {

    lateinit var llTop: LinearLayout
    var sharePlatform = ""
    var sharePicPath = ""
    var shareImagePath = ""


    override fun initViews() {
        llTop = getView(R.id.llTop)
        // sharePicPath is read here for the first show; show() reads it again for every later one.
        val bitmap = ViewSaver.getBitmap(sharePicPath)
        setImageBitmap(R.id.imgSharePic, bitmap)
        // The QR bitmap is built at 400 by 400 from the app resources.
        setImageBitmap(
            R.id.imgCode, CommonUtils.createQrBitmap(
                mContext.getResources(), "测试测试", 400, 400, true
            )
        )
        setClickListener(R.id.tvCancel, ShareDismissAction(this))
        setClickListener(R.id.llWx, WechatShareAction(this))
        setClickListener(R.id.llPYQ, WechatMomentsShareAction(this))
        setDismissListener(DismissCleanupListener(this))
    }

    fun saveOrShare() {
        // An empty shareImagePath means the composed layout has not been saved yet, so
        // ImageSavedListener, given this dialog, receives the save result instead of sharing going
        // ahead here.
        if (TextUtils.isEmpty(shareImagePath)) {
            ViewSaver.saveViewImage(
                mContext,
                llTop,
                "保存成功",
                "拒绝将无法保存",
                "sharePic", ImageSavedListener(this)
            )
        } else {
            shareContent()
        }
    }


    fun shareContent() {
        val share = OnekeyShare()
        share.setPlatform(sharePlatform)
        share.setTitle("标题")
        share.setText("我是分享文本")
        share.setImagePath(shareImagePath)
        // The share UI is shown with the SDK's own context rather than mContext.
        share.show(MobSDK.getContext())
    }


    override fun show() {
        super.show()
        // Reloading here makes a sharePicPath changed after the first show appear on the next
        // show.
        setImageBitmap(R.id.imgSharePic, ViewSaver.getBitmap(sharePicPath))
    }

    fun showDialog() {
        show()
    }
}
