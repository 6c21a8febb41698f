/*
 * A stateless click action that posts a sticky ResultData(4098, 1) when invoked.
 */
package app.fortune.binder

import app.model.ResultData
import app.ui.EventHelper

object OpenLuckLockClick : Function0<Unit> {
    override fun invoke() {
        EventHelper.postStickyEvent(ResultData(4098, 1))
    }
}
