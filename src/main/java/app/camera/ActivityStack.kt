/*
 * A process-wide activity list shared by all callers; push appends even duplicates, and pop drops
 * the first equal entry.
 */
package app.camera

import android.app.Activity

class ActivityStack {
    //    注册act
    companion object {

        var activities = arrayListOf<Activity>()

        fun push(act: Activity) {
            activities.add(act)
        }

        fun pop(act: Activity) {
            activities.remove(act)
        }

    }


}
