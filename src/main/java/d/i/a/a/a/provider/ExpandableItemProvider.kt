package d.i.a.a.a.provider

import d.i.a.a.a.f.a.b_2
import d.i.a.a.a.i_2

abstract class ExpandableItemProvider : BaseItemProvider<b_2>() {

    /**
     * Null when the adapter is gone or is not an i_2.
     */
    override val adapter: i_2?
        get() = super.adapter as? i_2
}
