/*
 * Base for page content objects. It captures the host's context once at construction and keeps the
 * host as parent. Data-change notifications go up to the host's onDataSetChanged. The add, remove,
 * attach, detach and recycle hooks do nothing unless a subclass overrides them.
 */
package app.paging;

import android.content.Context;
import android.view.View;

public abstract class PageHostBase {

    public Context context;
    public PageHost parent;

    public PageHostBase(PageHost parent) {

        // The parent must be non-null, since its context is read immediately; later context
        // changes on the host are not picked up.
        this.context = parent.getContext();
        this.parent = parent;
    }

    /**
     * Gets the context of the page.
     */
    public Context getContext() {

        return context;
    }

    /**
     * Gets the parent of the active page.
     */
    public PageHost getParent() {

        return parent;
    }

    public void notifyDataSetChanged() {

        // Subclasses that override this call super first, so the host hears of the change before
        // their own adapter refreshes.
        parent.onDataSetChanged();
    }

    public void onItemAdded(int position) {

    }

    public abstract View createItemView();

    public abstract View getHeaderView();

    public abstract ScrollSource getContentView();

    public abstract boolean isAtStart();

    public abstract boolean isAtEnd();

    public void onItemRemoved(int position) {

    }

    public void onAttached() {

    }

    public void onDetached() {

    }

    public void onRecycle() {

    }
}
