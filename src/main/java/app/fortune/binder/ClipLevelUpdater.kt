package app.fortune.binder

import android.animation.ValueAnimator
import android.graphics.drawable.ClipDrawable
import kotlin.jvm.internal.Ref

internal class ClipLevelUpdater(
    private val drawable: ClipDrawable,
    private val fraction: Ref.FloatRef
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The fraction is from 0 to 1. The ClipDrawable level runs from 0 to 10000, so
     * with 0.6 the level ends at 6000.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = (animation.animatedValue as Float)
        drawable.level = (10000 * fraction.element * scale).toInt()
    }
}
