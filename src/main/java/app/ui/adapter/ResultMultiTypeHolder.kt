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
import d.i.a.a.a.a_2

/**
 * Six bean types are each paired with a binder. Only TitleTimeBean gets a differ. The other five
 * pass null.
 */
class ResultMultiTypeHolder(dataList: ArrayList<Any>) {
    val adapter = a_2()

    init {
        adapter.let {
            it.a(
                    TitleTimeBean::class.java,
                    FortuneLabelBinder(),
                    FortuneLabelBinder.FortuneLabelDiffer()
            )
            it.a(
                    PlainBean::class.java,
                    FortuneToolBinder(),
                    null
            )
            it.a(
                    ShowTypeStateBean::class.java,
                    SynthesizeBinder(),
                    null
            )
            it.a(
                    ShowTypeBean::class.java,
                    FortuneDoAndNotDoBinder(),
                    null
            )
            it.a(
                    ShowTypeFlagBean::class.java,
                    OpenLuckBinder(),
                    null
            )
            it.a(
                    ShowTypeItemsBean::class.java,
                    FortuneLuckItemBinder(),
                    null
            )
            // The data list is handed over after every type is paired, so each item in it needs
            // one of the six bean types.
            it.d(dataList)
        }

    }
}
