/*
 * Wraps a BaseBinderAdapter that draws a mixed result list from dataList. Each element is drawn by
 * the binder registered for its class: TitleTimeBean, PlainBean, ShowTypeStateBean, ShowTypeBean,
 * ShowTypeFlagBean and ShowTypeItemsBean each map to their own fortune binder. Registration
 * happens once in init, before the data is attached.
 */
package app.ui.adapter

import app.bean.PlainBean
import app.bean.ShowTypeBean
import app.bean.ShowTypeFlagBean
import app.bean.ShowTypeItemsBean
import app.bean.ShowTypeStateBean
import app.bean.TitleTimeBean
import app.fortune.binder.FortuneDoAndNotDoBinder
import app.fortune.binder.FortuneLabelBinder
import app.fortune.binder.FortuneLuckItemBinder
import app.fortune.binder.FortuneToolBinder
import app.fortune.binder.OpenLuckBinder
import app.fortune.binder.SynthesizeBinder
import com.chad.library.adapter.base.BaseBinderAdapter

class ResultMultiTypeHolder(dataList: ArrayList<Any>) {
    val adapter = BaseBinderAdapter()

    init {
        adapter.let {
            // TitleTimeBean is the only type given a diff callback, FortuneLabelDiffer. The other
            // five types pass null.
            it.addItemBinder(
                    TitleTimeBean::class.java,
                    FortuneLabelBinder(),
                    FortuneLabelBinder.FortuneLabelDiffer()
            )
            it.addItemBinder(
                    PlainBean::class.java,
                    FortuneToolBinder(),
                    null
            )
            it.addItemBinder(
                    ShowTypeStateBean::class.java,
                    SynthesizeBinder(),
                    null
            )
            it.addItemBinder(
                    ShowTypeBean::class.java,
                    FortuneDoAndNotDoBinder(),
                    null
            )
            it.addItemBinder(
                    ShowTypeFlagBean::class.java,
                    OpenLuckBinder(),
                    null
            )
            it.addItemBinder(
                    ShowTypeItemsBean::class.java,
                    FortuneLuckItemBinder(),
                    null
            )
            // Because setNewInstance runs after all six registrations, the first bind can already
            // find a binder for every listed type. Elements of any other class cannot be drawn.
            it.setNewInstance(dataList)
        }

    }
}
