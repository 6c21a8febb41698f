/*
 * Posts a sticky ResultData(4098, 1) unlock event, as OpenLuckBinder's lock click does.
 */
package app.fortune.binder

import app.model.ResultData
import app.ui.EventHelper

object PostUnlockEventAction : () -> Unit {
    override fun invoke() {
        // 解锁事件
        EventHelper.postStickyEvent(ResultData(4098, 1))
    }
}
