// Stand-in for MobTools' PullToRequestView (com.mob.tools.gui), which no served library holds: the view a page's content lives in.
package app.paging;

import android.content.Context;
import android.widget.FrameLayout;

public class PageHost extends FrameLayout {

    public PageHost(Context context) {
        super(context);
    }

    /**
     * The page's data changed: the host lays its content out again.
     */
    public void onDataSetChanged() {
        requestLayout();
        invalidate();
    }

    public static void performUpdate(PageHost host) {
        host.onDataSetChanged();
    }
}
