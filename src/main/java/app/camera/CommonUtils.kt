/*
 * Collects helpers used across screens: input checks that report their first failure as a short
 * toast, layout-manager and view-size helpers, fixed-zone date formatting, builders for option,
 * time and date pickers wired to callback objects, a RenderScript blur for view backgrounds, and
 * QR-code bitmaps. The only shared state is the two formatter instances in the companion object,
 * which every formatDate and formatDateTime call reuses. Each picker helper builds a view and
 * returns it, and showTimePicker can reuse one it was given, so callers can keep a picker across
 * shows.
 */
package app.camera

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.CountDownTimer
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nn.baselib.weight.CustomTitle
import com.nn.velrilia.R

import app.constant.Constants
import app.view.capture.PermissionRequester

import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.yzq.zxinglibrary.encode.CodeCreator
import kotlin.jvm.internal.Ref

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CommonUtils {
    companion object{
        /**
         * Both formatters pin the zone to GMT+8, so their output does not follow the device's
         * zone.
         */
        val dateFormat: SimpleDateFormat =SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply { timeZone = TimeZone.getTimeZone("GMT+8") }
        val dateTimeFormat: SimpleDateFormat =SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).apply { timeZone = TimeZone.getTimeZone("GMT+8") }
        // 号码格式不正确时返回 true
        private fun isInvalidPhone(phone: String): Boolean {
            // True means the number is rejected. "13800000000" passes, while
            // "2380000000", anything but 11 digits and any non-digit fail.
            return phone.length != 11 || !phone.startsWith("1") || !phone.all { it.isDigit() }
        }

        /**
         * Shows a toast-style message through ToastUtils.showShort and returns false on the first failed check.
         * Empty input is reported before bad format.
         */
        fun checkPhoneNumber(tel: String): Boolean {
            // StringUtils.isEmpty treats only null and "" as empty, so a blank string such as "  "
            // passes this check and is rejected by isInvalidPhone instead.
            if (StringUtils.isEmpty(tel)) {
                ToastUtils.showShort("请输入电话号码")
                return false
            }
            if (isInvalidPhone(tel)) {
                ToastUtils.showShort("请输入正确的电话号码")
                return false
            }
            return true
        }

        /**
         * Returns false with its message on the first failed check, true when both pass.
         * Checks run in order and stop at the first failure.
         */
        fun checkPassword(pwd: String, rePwd: String): Boolean {
            if (StringUtils.isEmpty(pwd)) {
                ToastUtils.showShort("请输入密码")
                return false
            }
            // Six characters or fewer are rejected, so the minimum is seven: "123456" fails and
            // "1234567" passes.
            if (pwd.length <= 6) {
                ToastUtils.showShort("密码需要大于6位数")
                return false
            }
            if (StringUtils.isEmpty(rePwd)) {
                ToastUtils.showShort("请输入重复密码")
                return false
            }
            if (rePwd != pwd) {
                ToastUtils.showShort("两次输入的密码不一致")
                return false
            }
            return true
        }

        /**
         * Asks for the STORAGE permission group through PermissionRequester, with
         * EmptyGrantedCallback and EmptyDeniedCallback as the outcome handlers, and returns
         * nothing to the caller.
         */
        fun requestStoragePermission(ctx: Context) {
            PermissionRequester.requestWithListeners(ctx, EmptyGrantedCallback, EmptyDeniedCallback, PermissionConstants.STORAGE)
        }

        // 0 纵向列表，1 横向列表，其他为网格
        fun createLayoutManager(ctx: Context, type: Int = 0, size: Int = 0): RecyclerView.LayoutManager {
            when (type) {
                0 -> return LinearLayoutManager(ctx).apply {this.orientation = RecyclerView.VERTICAL}
                1 -> return LinearLayoutManager(ctx).apply {this.orientation = RecyclerView.HORIZONTAL}
            }
            // Any type other than 0 or 1 lands here with size as the span count; GridLayoutManager
            // rejects a span count below 1, so the default size of 0 only suits types 0 and 1.
            return GridLayoutManager(ctx,size)
        }

        fun setViewMargins(v: View, left: Int, top: Int, right: Int, bottom: Int) {
            // The cast throws ClassCastException unless the view's params are RelativeLayout
            // params, and the margins change on the existing params object without reassigning it
            // or calling requestLayout.
            val layoutParams = v.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(left, top, right, bottom)
        }

        fun formatDate(date: Date): String {
            return dateFormat.format(date)
        }
        fun formatDateTime(date: Date): String {
            return dateTimeFormat.format(date)
        }

        /**
         * A null date starts from the current time. A negative day moves backwards, and Calendar
         * carries overflow, so adding 1 to the last day of a month gives the first day of the next
         * month. The result uses the device zone, not the GMT+8 of the formatters.
         */
        fun addDays(date: Date? = null, day: Int = 0): Date{
            val cal = Calendar.getInstance()
            date?.let { cal.setTime(date)}
            cal.add(Calendar.DAY_OF_MONTH,day)
            return cal.time
        }

        fun setViewSize(view: View,width:Int,height:Int){
            // The view must already have layout params; reassigning them and calling requestLayout
            // makes the new size apply.
            val layoutParams=view.layoutParams
            layoutParams.height = height
            layoutParams.width = width
            view.layoutParams = layoutParams
            view.requestLayout()
        }

        fun updateViewVisibility(view: View,width:Int,height:Int,
                                 waitWidth:Boolean=false,waitHeight:Boolean=false){
            val layoutParams=view.layoutParams
            // Visibility is reset first, so a view hidden by an earlier call shows again when both
            // sizes are non-zero.
            view.visibility=View.VISIBLE
            // A zero size leaves that param unchanged and hides the view only when its wait flag
            // is set. For example, width 200, height 0 and waitHeight true set the width to 200
            // and make the view GONE; with waitHeight false, the view stays visible at its old
            // height.
            if(height!=0){
                layoutParams.height = height
            }else{
                if(waitHeight) view.visibility=View.GONE
            }
            if(width!=0){
                layoutParams.width = width
            }else{
                if(waitWidth) view.visibility=View.GONE
            }
            view.layoutParams = layoutParams
            view.requestLayout()
        }
        fun setTitleStyle(ctx: Context,v: CustomTitle,title:String,mode:Int=Constants.TITLE_CUSTOM){
            v.titleText=title
            // Any mode other than the two handled changes only the title text.
            when(mode){
                Constants.TITLE_CUSTOM->{
                    v.titleBarBackground=ctx.resources.getColor(R.color.white)
                }
                Constants.MODE_LOAD_MORE->{
                    v.setTitleColor(ctx.resources.getColor(R.color.white),1f)
                    v.titleBarBackground=ctx.resources.getColor(R.color.transWhite)
                }
            }
        }

        fun <T> createListPicker(mContext: Context, data:List<T>, listen:(T)->Unit):OptionsPickerView<T>?{
            return createOptionPicker(mContext,data,false,listen)!!
        }

        /**
         * Builds a single-column picker over data. The same list goes to ItemSelectCallback and to
         * setPicker, setSelectOptions(0) opens the picker on the first item, and isDialog chooses
         * the dialog form.
         */
        fun <T> createOptionPicker(mContext: Context,
                                          data:List<T>,
                                          isDialog:Boolean=false,
                                          listen:(T)->Unit):OptionsPickerView<T>? {
            //参数配置
            val optionsPickerView: OptionsPickerView<T>? =
                OptionsPickerBuilder(mContext, ItemSelectCallback<T>(listen,data))
                    .setContentTextSize(20)
                    .setDividerColor(Color.LTGRAY)
                    .setSelectOptions(0)
                    .setSubmitColor(ContextCompat.getColor(mContext,R.color.mainColor))
                    .setCancelColor(ContextCompat.getColor(mContext,R.color.mainColor))
                    .setBgColor(Color.TRANSPARENT)
                    .isDialog(isDialog)
                    .build<T>()
            //设置单层数据(list)
            optionsPickerView?.setPicker(data)
            return optionsPickerView!!
        }

        fun createSmsCodeTimer(tv:TextView, res: Resources):CountDownTimer{
            // Counts down 60000 ms in 1000 ms ticks, about 60 ticks; the returned timer only runs
            // once the caller starts it.
            return SmsCodeTimer(tv,res,60000, 1000)
        }

        fun showTimePicker(
            context: Context,
            timePickerView: TimePickerView? = null,
            view: TextView? = null,
            show: Boolean = false,
            back: ((date:String?)->Unit)?,)
        :TimePickerView{
            var timePicker = timePickerView
            // A picker that is passed in is reused as it is, so back and view only take effect
            // when a new picker is built here.
            if(timePicker==null) {
                // The range passed is fixed at 1901–3000.
                timePicker=createTimePicker(context,
                     DateTextCallback(back, view),1901,3000)
            }
            // Without show, the picker is only built or returned, so a caller can build it once
            // and show it later.
            if(show){
                timePicker.show()
            }
            return timePicker
        }

        /**
         * 日期选择
         */
        @SuppressLint("SimpleDateFormat")
        fun createTimePicker(mContext: Context,
                             listen: (date:String)->Unit,
                             startYear:Int=1940,
                             endYear:Int=0,
                             hasTime:Boolean=true,
                             hasSegment: Boolean = true): TimePickerView {
            //控制时间范围
            val startCal = Calendar.getInstance()
            val endCal = Calendar.getInstance()
            val nowCal = Calendar.getInstance()
            startCal.set(startYear, Calendar.JANUARY, 1)
            // endCal and nowCal both start at the current moment, so with the default endYear of 0
            // the range ends now, and otherwise it ends on January 1 of endYear. startCal keeps
            // the current time of day.
            if (endYear != 0) {
                endCal.set(endYear, Calendar.JANUARY, 1)
            }

            // The flags follow year, month, day, hour, minute and second, so hasTime toggles the
            // day column, hasSegment toggles the hour column, and minutes and seconds stay hidden.
            return TimePickerBuilder(mContext,DateFormatCallback(listen))
                //年月日时分秒 的显示与否
                .setType(booleanArrayOf(true, true, hasTime, hasSegment, false, false))
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setDate(nowCal)
                .setRangDate(startCal, endCal)
                .setTitleColor(ContextCompat.getColor(mContext,R.color.mainColor))
                .setCancelColor(ContextCompat.getColor(mContext,R.color.mainColor))
                .setSubmitColor(ContextCompat.getColor(mContext,R.color.mainColor))
                .setCancelText("取消").setSubmitText("确认")
                .setDecorView(null)
                .build()
        }

        /**
         * 日历选择
         */
        fun createDatePicker(mContext: Context,
                             lunar:Boolean=false,
                             listener: (Date)->Unit):TimePickerView {
            val startYear = 1901
            val endYear = 2069
            val month=Calendar.MARCH
            val day=28
            val startCal = Calendar.getInstance()
            val endCal = Calendar.getInstance()
            val nowCal = Calendar.getInstance()
            // The range starts Feb 1 1901 and ends Mar 28 2069.
            startCal.set(startYear, Calendar.FEBRUARY, 1)
            endCal.set(endYear, month, day)
            //时间选择器
            val pvTime = Ref.ObjectRef<TimePickerView?>()
            // The fourth type flag, the hour column, follows lunar, and
            // R.layout.pickerview_custom_lunar replaces the default layout.
            pvTime.element = TimePickerBuilder(mContext,DatePickerCallback(listener))
                .setDate(nowCal)
                .setLabel("", "", "", "", "", "")
                .setRangDate(startCal, endCal)
                .setLayoutRes(R.layout.pickerview_custom_lunar,PickerLayoutHelper(pvTime,mContext))
                .setType(booleanArrayOf(true, true, true, lunar, false, false))
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build()
            return pvTime.element!!;
        }

        /**
         * The view must be measured before this call, because a zero measured width or height
         * makes Bitmap.createBitmap throw; bkg is read in the coordinates of the view's parent.
         */
        fun applyBlurBackground(ctx:Context,bkg: Bitmap, view: View) {
            //模糊度
            val radius = 20f
            //overlay使用的图像
            val overlay: Bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(overlay)
            // Shifting by the view's left and top moves the part of bkg behind the view to the
            // overlay's origin. For example, a 200x80 view at left 100 and top 50 receives the bkg
            // pixels from (100,50) to (300,130).
            canvas.translate(-view.left.toFloat(), -view.top.toFloat())
            canvas.drawBitmap(bkg, 0f, 0f, null)
            val rs = RenderScript.create(ctx)
            val overlayAlloc = Allocation.createFromBitmap(rs, overlay)
            val blur = ScriptIntrinsicBlur.create(
                rs,
                overlayAlloc.element
            )
            blur.setInput(overlayAlloc)
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 20 is in range.
            blur.setRadius(radius)
            // The blur reads and writes the same allocation, and copyTo moves the result back into
            // overlay before overlay becomes the background.
            blur.forEach(overlayAlloc)
            overlayAlloc.copyTo(overlay)

            view.background = BitmapDrawable(ctx.resources, overlay)
            // The RenderScript context is destroyed only after the pixels have been copied out of
            // its allocation.
            rs.destroy()
        }

        fun createQrBitmap(res: Resources,
                           content:String?,
                           QR_WIDTH:Int,
                           QR_HEIGHT:Int,
                           hasIcon:Boolean):Bitmap?{
            // The launcher icon is decoded on every call, but it is passed to CodeCreator only
            // when hasIcon is true.
            val icon = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher)
            return CodeCreator.createQRCode(content,QR_WIDTH,QR_HEIGHT,if(hasIcon) icon else null)
        }

    }

}
