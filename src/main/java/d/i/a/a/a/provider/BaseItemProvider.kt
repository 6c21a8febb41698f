/*
 * Base class for one view type in a BaseProviderMultiAdapter. A subclass supplies its layout, its
 * view type and the convert binding, and can override click, long-click, payload and holder hooks,
 * which otherwise do nothing or return false. The adapter is kept only through a WeakReference set
 * by setAdapter, so adapter is null before that call or after the adapter is collected.
 */
package d.i.a.a.a.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.util.getItemView
import java.lang.ref.WeakReference

abstract class BaseItemProvider<T> {
    /**
     * Must be assigned before first use, otherwise reading it throws.
     */
    lateinit var context: Context
    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * Created without synchronization, so it assumes access from a single thread.
     */
    private val itemClickList by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    private val childClickList by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Int>()
    }

    /**
     * Returns the list itself, so later additions show through.
     */
    val itemClickIds
        get() = itemClickList

    val childClickIds
        get() = childClickList

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        adapterRef = WeakReference(adapter)
    }

    open val adapter: BaseProviderMultiAdapter<T>?
        get() = adapterRef?.get()

    /**
     * 可重写该方法，来创建自定义的 viewHolder
     */
    open fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflates getLayoutId() with parent as the layout parent and does not attach it.
        return BaseViewHolder(parent.getItemView(getLayoutId()))
    }

    open fun onViewHolderCreated(holder: BaseViewHolder){
        // optional operation
    }

    open fun onViewDetachedFromWindow(holder: BaseViewHolder){
    }

    open fun onViewHolderBound(viewHolder: BaseViewHolder, position: Int){
    }

    open fun onChildClick(helper: BaseViewHolder, view: View, item: T, position: Int){

    }

    open fun onChildLongClick(
        helper: BaseViewHolder,
        view: View,
        item: T,
        position: Int
    ): Boolean{
        return false
    }

    open fun onItemClick(helper: BaseViewHolder, view: View, item: T, position: Int){

    }

    open fun onItemLongClick(
        helper: BaseViewHolder,
        view: View,
        item: T,
        position: Int
    ): Boolean{
        return false
    }

    abstract fun convert(holder: BaseViewHolder, item: T)

    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>){
        // optional operation
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getItemViewType(): Int

    /**
     * Keeps duplicates, so adding an id twice stores it twice.
     */
    fun addItemClickIds(@IdRes vararg ids: Int){
        for (id in ids) {
            itemClickList.add(id)
        }
    }

    fun addChildClickIds(@IdRes vararg ids: Int){
        for (id in ids) {
            childClickList.add(id)
        }
    }
}
