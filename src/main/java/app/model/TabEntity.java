/*
 * Adapts a title and two icon resource ids to the tab layout library's CustomTabEntity so tabs can
 * be built from plain values and read back through its getters.
 */
package app.model;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unselectedIcon;

    /**
     * Title-only tab: both icons are set to 0, Android's null resource id, so no icon is supplied
     * for either state.
     */
    public TabEntity(String title) {
        this.title = title;
        selectedIcon = 0;
        unselectedIcon = 0;
    }

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
