/*
 * Adapts a PageDataSource to Android's BaseAdapter by forwarding every adapter call unchanged to
 * the held source. This lets list and grid widgets use the source directly as their adapter.
 * Because the source field is public, replacing it sends all later calls to the new source.
 */
package app.paging;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A delegate around a {@link PageDataSource} so that it implements the {@link BaseAdapter}.
 */
public class AdapterDelegate extends BaseAdapter {

    /**
     * Receives every forwarded call; a null source would make every adapter method throw.
     */
    public PageDataSource source;

    public AdapterDelegate(PageDataSource source) {

        this.source = source;
    }

    @Override
    public int getCount() {

        return source.getCount();
    }

    @Override
    public Object getItem(int position) {

        return source.getItem(position);
    }

    @Override
    public long getItemId(int position) {

        return source.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {

        return source.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The source's getView receives the same recycling argument, so it may reuse convertView
        // instead of inflating a new view.
        return source.getView(position, convertView, parent);
    }

    @Override
    public int getViewTypeCount() {

        return source.getViewTypeCount();
    }
}
