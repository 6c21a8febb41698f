/*
 * Posts a sticky ResultData event with code 4097 and an empty string.
 */
package app.mine.handlers

import android.view.View
import app.model.ResultData
import app.ui.EventHelper

object ReportEventClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        EventHelper.postStickyEvent(ResultData(4097, ""))
    }
}
