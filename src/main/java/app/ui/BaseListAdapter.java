package app.ui;

import com.nn.baselib.base.MyViewHolder;

import d.i.a.a.a.p;

import java.util.List;

/**
 * Binds the item holder type to MyViewHolder so subclasses only supply the item type T.
 */
public abstract class BaseListAdapter<T> extends p<T, MyViewHolder> {
    public BaseListAdapter(int layoutResId, @k.c.a.e_2 List<T> data) {
        super(layoutResId, data);
    }

    public BaseListAdapter(int layoutResId) {
        super(layoutResId);
    }
}
