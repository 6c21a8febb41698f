/*
 * On click, replaces the items of the activity's dialog with a fixed list of eight UnLockBean
 * entries. The list is built fresh on each click, so nothing is shared between calls.
 */
package fortune.analyze.listeners

import android.view.View
import app.bean.UnLockBean
import com.nn.velrilia.ui.activity.fortune.MoneyAnalyzeAct

class ShowTypeListClick(private val activity: MoneyAnalyzeAct) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Every entry passes false as its last argument, and only the fourth entry has a different
        // second argument.
        activity.dialog.refreshItems(
                arrayListOf(
                        UnLockBean("事业运势", "1", "2", false),
                        UnLockBean("事业运势2", "1", "2", false),
                        UnLockBean("事业运势3", "1", "2", false),
                        UnLockBean("事业运势4", "122222", "2", false),
                        UnLockBean("事业运势5", "1", "2", false),
                        UnLockBean("事业运势6", "1", "2", false),
                        UnLockBean("事业运势7", "1", "2", false),
                        UnLockBean("事业运势8", "1", "2", false))
        )

    }
}
