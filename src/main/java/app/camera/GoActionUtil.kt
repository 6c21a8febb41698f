/*
 * Static navigation helpers kept in a companion object, so callers need no instance. Most take
 * only a context and open a screen with no extras. The face-analysis screens also receive an image
 * path under the "PATH" extra, and the dream detail screen receives an id under "ID". The target
 * activities must read back exactly these keys.
 */
package app.camera

import android.content.Context
import android.content.Intent

import com.nn.velrilia.ui.MainActivity
import com.nn.velrilia.ui.activity.TestAct
import com.nn.velrilia.ui.activity.face.FaceAnalyzeAct
import com.nn.velrilia.ui.activity.face.FaceAnalyzeListAct
import com.nn.velrilia.ui.activity.face.FaceAnalyzePhotoAct
import com.nn.velrilia.ui.activity.face.FaceAnalyzeResultAct
import com.nn.velrilia.ui.activity.fortune.DoAndDoNotDetailAct
import com.nn.velrilia.ui.activity.fortune.DreamAnalyzeAct
import com.nn.velrilia.ui.activity.fortune.DreamAnalyzeDetailAct
import com.nn.velrilia.ui.activity.fortune.MoneyAnalyzeAct
import com.nn.velrilia.ui.activity.fortune.MoneyAnalyzeResultAct
import com.nn.velrilia.ui.activity.fortune.ToolEightAct
import com.nn.velrilia.ui.activity.fortune.ToolEightResultAct
import com.nn.velrilia.ui.activity.mine.AllReportsAct
import com.nn.velrilia.ui.activity.mine.CostRecordsAct
import com.nn.velrilia.ui.activity.mine.FeedBackAct
import com.nn.velrilia.ui.activity.mine.VipCenterAct
import com.nn.velrilia.ui.activity.book.LifeBookAct
import app.view.capture.LogUtil
import app.view.capture.PermissionRequester
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils

/**
 * Navigation entry points, one per screen. Each builds an explicit Intent from the given context
 * and hands it to ActivityUtils.startActivity rather than calling mContext.startActivity.
 */
class GoActionUtil {

    companion object {
        /**
         * Opens the detail screen with no extras; that screen gets no input through the Intent.
         */
        fun openDoAndDoNotDetail(mContext: Context) {
            ActivityUtils.startActivity(Intent(mContext, DoAndDoNotDetailAct::class.java))
        }

        /**
         * Logs the path first, so the value passed to the face screen can be traced. The path then
         * travels as the "PATH" string extra.
         */
        fun openFaceAnalyze(mContext: Context, path: String) {
            LogUtil.info(path)
            val intent = Intent(mContext, FaceAnalyzeAct::class.java)
            intent.putExtra("PATH", path)
            ActivityUtils.startActivity(intent)
        }

        /**
         * Same pattern as openFaceAnalyze: log the path, then pass it as "PATH" to the photo
         * screen.
         */
        fun openFaceAnalyzePhoto(mContext: Context, path: String) {
            LogUtil.info(path)
            val intent = Intent(mContext, FaceAnalyzePhotoAct::class.java)
            intent.putExtra("PATH", path)
            ActivityUtils.startActivity(intent)
        }

        /**
         * The result screen reads the analysed image location from the "PATH" extra, which is
         * logged here beforehand.
         */
        fun openFaceAnalyzeResult(mContext: Context, path: String) {
            LogUtil.info(path)
            val intent = Intent(mContext, FaceAnalyzeResultAct::class.java)
            intent.putExtra("PATH", path)
            ActivityUtils.startActivity(intent)
        }

        /**
         * The list screen also receives its path under "PATH". Renaming the key here means
         * changing it in the activity as well.
         */
        fun openFaceAnalyzeList(mContext: Context, path: String) {
            LogUtil.info(path)
            val intent = Intent(mContext, FaceAnalyzeListAct::class.java)
            intent.putExtra("PATH", path)
            ActivityUtils.startActivity(intent)
        }

        fun openReservedPage(mContext: Context) {

        }

        fun openUnimplementedPage(mContext: Context) {

        }

        private fun requestCameraAndStoragePermission(context: Context) {
            PermissionRequester.requestWithListeners(
                context,
                PermissionRequester.GrantedCallback {
                    openFaceAnalyzePhoto(context, "")
                },
                PermissionRequester.DeniedCallback {
                },
                PermissionConstants.CAMERA,
                PermissionConstants.STORAGE
            )
        }

        /**
         * Opens LifeBookAct with no extras.
         */
        fun openGuide(mContext: Context) {
            ActivityUtils.startActivity(Intent(mContext, LifeBookAct::class.java))
        }

        fun openMain(mContext: Context) {
            ActivityUtils.startActivity(Intent(mContext, MainActivity::class.java))
        }

        fun openTest(mContext: Context) {
            ActivityUtils.startActivity(Intent(mContext, TestAct::class.java))
        }

        fun openToolEight(mContext: Context) {
            ActivityUtils.startActivity(Intent(mContext, ToolEightAct::class.java))
        }

        fun openDreamAnalyze(mContext: Context) {
            ActivityUtils.startActivity(Intent(mContext, DreamAnalyzeAct::class.java))
        }

        /**
         * The id string is passed as the "ID" extra, which DreamAnalyzeDetailAct must read with
         * the same key. The key is case-sensitive.
         */
        fun openDreamDetail(mContext: Context,id: String) {
            val intent = Intent(mContext, DreamAnalyzeDetailAct::class.java)
            intent.putExtra("ID", id)
            ActivityUtils.startActivity(intent)
        }

        fun openMoneyAnalyze(mContext: Context) {
            ActivityUtils.startActivity(Intent(mContext, MoneyAnalyzeAct::class.java))
        }

        fun openJobAnalyze(mContext: Context) {
        }

        /**
         * Opens the result screen without extras, so any result data must reach it by some other
         * route than this Intent.
         */
        fun openToolEightResult(mContext: Context) {
            ActivityUtils.startActivity(Intent(mContext, ToolEightResultAct::class.java))
        }

        /**
         * Like openToolEightResult, this passes no data in the Intent.
         */
        fun openMoneyAnalyzeResult(mContext: Context) {
            ActivityUtils.startActivity(Intent(mContext, MoneyAnalyzeResultAct::class.java))
        }


        fun openAllReports(mContext: Context) {
            ActivityUtils.startActivity(Intent(mContext, AllReportsAct::class.java))
        }

        fun openCostRecords(mContext: Context) {
            ActivityUtils.startActivity(Intent(mContext, CostRecordsAct::class.java))
        }

        fun openVipCenter(mContext: Context) {
            ActivityUtils.startActivity(Intent(mContext, VipCenterAct::class.java))
        }

        fun openFeedBack(mContext: Context) {
            ActivityUtils.startActivity(Intent(mContext, FeedBackAct::class.java))
        }
    }
}
