/*
 * Wraps a BaseBinderAdapter that draws each element of dataList with the binder registered for
 * that element's class. The pairs are PathDescBean with FaceTopBinder, FacePhotoTipItem with
 * FaceAgeBinder, ContentUnlockBean with FaceResultBinder, and EmptyBean with FaceTwoButtonBinder.
 * The list can mix these types in any order.
 */
package app.ui.adapter

import app.bean.ContentUnlockBean
import app.bean.EmptyBean
import app.bean.FacePhotoTipItem
import app.bean.PathDescBean
import app.fortune.binder.FaceAgeBinder
import app.fortune.binder.FaceResultBinder
import app.fortune.binder.FaceTopBinder
import app.fortune.binder.FaceTwoButtonBinder
import com.chad.library.adapter.base.BaseBinderAdapter

class MultiTypeAdapterHolder(dataList: ArrayList<Any>) {
    val adapter = BaseBinderAdapter()

    init {
        adapter.let {
            // All binders are registered before setNewInstance hands over the data. None of the
            // four passes a diff callback.
            it.addItemBinder(
                PathDescBean::class.java,
                FaceTopBinder(),
                null
            )
            it.addItemBinder(
                FacePhotoTipItem::class.java,
                FaceAgeBinder(),
                null
            )
            it.addItemBinder(
                ContentUnlockBean::class.java,
                FaceResultBinder(),
                null
            )
            it.addItemBinder(
                EmptyBean::class.java,
                FaceTwoButtonBinder(),
                null
            )
            // Elements of any class without a binder above cannot be drawn, so dataList should
            // hold only the four registered types.
            it.setNewInstance(dataList)
        }

    }
}
