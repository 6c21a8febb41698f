/*
 * Supplies the week period's list: a week title item, a tagged summary item, and a detailed item
 * with two tip strings.
 */
package app.mine.fortune

import app.bean.ShowTypeItemsBean
import app.bean.TitleTimeBean

/**
 * Posted with a delay from FortuneTypeFragment; it only builds fixed items and hands them to
 * loadDataSuc.
 */
internal class WeekDataLoader(val fragment: FortuneTypeFragment) : Runnable {

    override fun run() {
        // Unlike the month loader, the title comes first here. The same 99 is passed as the second
        // argument, as in the other loaders.
        fragment.loadDataSuc(
            arrayListOf(
                TitleTimeBean(
                    "本周运势",
                    "1994"
                ),
                ShowTypeItemsBean(
                    "", "综合运势", "在这段时间，你的钱财运势没有出现任何好兆头"
                    , arrayListOf(),isTag = true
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
