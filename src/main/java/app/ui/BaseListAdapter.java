/*
 * Base for list adapters that fixes BaseQuickAdapter's holder type to MyViewHolder, so subclasses
 * supply only the item type, a layout id and the binding.
 */
package app.ui;

import com.nn.baselib.base.MyViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseQuickAdapter<T, MyViewHolder> {
    public BaseListAdapter(int layoutResId, @org.jetbrains.annotations.Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Starts with no data list; items are supplied later through BaseQuickAdapter.
     */
    public BaseListAdapter(int layoutResId) {
        super(layoutResId);
    }
}
