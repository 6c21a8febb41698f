/*
 * On each countdown tick, writes the seconds left into the photo example dialog's time label.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import com.nn.velrilia.R
import io.reactivex.functions.Consumer

class CountdownTickConsumer(private val dialog: PhotoExampleDialog, private val totalSeconds: Long) : Consumer<Long> {
    @SuppressLint("SetTextI18n")
    override fun accept(t: Long?) {
        // With totalSeconds 4, ticks 0 to 3 show 3, 2, 1 and 0.
        dialog.tvTime.text = String.format(dialog.mContext.getString(R.string.face_time), totalSeconds - t!! - 1)
    }
}
