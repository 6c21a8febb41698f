package d.i.a.a.a.provider

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

abstract class ExpandableItemProvider : BaseItemProvider<BaseNode>() {

    /**
     * Null when the adapter is gone or is not a BaseNodeAdapter.
     */
    override val adapter: BaseNodeAdapter?
        get() = super.adapter as? BaseNodeAdapter
}
