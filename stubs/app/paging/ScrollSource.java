// Stand-in for MobTools' Scrollable (com.mob.tools.gui.Scrollable), which no served library holds: a view that reports its scrolling.
package app.paging;

public interface ScrollSource {

    interface ScrollListener {

        void onScrolled(ScrollSource view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
