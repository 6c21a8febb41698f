// Stand-in for MobViewPager's scroll interpolator (com.mob.tools.gui), which no served library holds: eases the page scroll out.
package app.paging;

import android.view.animation.Interpolator;

public class ScrollInterpolator implements Interpolator {

    public final PagerLayout pager;

    public ScrollInterpolator(PagerLayout pager) {
        this.pager = pager;
    }

    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
