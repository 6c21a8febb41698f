/*
 * Runnable for the month period that passes a fixed list to loadDataSuc: a tagged summary item, a
 * month title item, and a detailed item with two tip strings, with 99 as the second argument.
 */
package app.mine.fortune

import app.bean.ShowTypeItemsBean
import app.bean.TitleTimeBean

internal class MonthDataLoader(val fragment: FortuneTypeFragment) : Runnable {

    override fun run() {
        // Runs on the Handler's thread once the one-second delay ends, through the fragment
        // reference kept in the field.
        fragment.loadDataSuc(
            arrayListOf(
                ShowTypeItemsBean(
                    "", "综合运势", "在这段时间，你的钱财运势没有出现任何好兆头"
                    , arrayListOf(),isTag = true
                ),
                TitleTimeBean(
                    "本月运势",
                    "1994"
                ),
                ShowTypeItemsBean(
                    "", "综合运势", "在这段时间，你的钱财运势没有出现任何好兆头。\n" +
                            "首先，你可能会遭遇财务困难或不",
                    arrayListOf("开运秘籍：多向周围人请教问题",
                            "解压方式：为恋人制造惊喜")
                ),
                ),99 )
    }
}
