/*
 * Runnable for the today and tomorrow periods that passes a title item, then pairs of state, type
 * and flag beans, then a PlainBean, to loadDataSuc with 99. The period is read from the fragment
 * when run executes, after the delay, not when the loader is created.
 */
package app.mine.fortune

import app.bean.PlainBean
import app.bean.ShowTypeBean
import app.bean.ShowTypeFlagBean
import app.bean.ShowTypeStateBean
import app.bean.TitleTimeBean

internal class TodayDataLoader(val fragment: FortuneTypeFragment) : Runnable {

    override fun run() {
        // In each pair, the second bean differs only by its true flag, passed positionally for
        // ShowTypeStateBean and as isShowTag for the other two types.
        fragment.loadDataSuc(
            arrayListOf(
                TitleTimeBean(
                "今日运势",
                "1994"
            )   , ShowTypeStateBean(fragment.period),
                ShowTypeStateBean(fragment.period,true),
                ShowTypeBean(
                    fragment.period,
                    ),
                ShowTypeBean(
                    fragment.period,
                    isShowTag = true
                ),
                ShowTypeFlagBean(
                    fragment.period,
                ),
                ShowTypeFlagBean(
                    fragment.period,
                    isShowTag = true
                ),
               PlainBean()
            )
            ,99 )
    }
}
