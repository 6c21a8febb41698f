/*
 * One-shot alpha fades on a view, lasting 1500 ms by default.
 */
package app.camera

import android.animation.ObjectAnimator
import android.view.View

class AnimationHelper {

    companion object {
        fun fadeOut(v: View, duration: Long = 1500) {
            val animator = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f)
            animator.duration = duration
            animator.start()
        }

        fun fadeIn(v: View, duration: Long = 1500) {
            // Set first so that a hidden view shows the fade; fadeOut never resets visibility,
            // which leaves the view visible at alpha 0.
            v.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f)
            animator.duration = duration
            animator.start()
        }
    }
}
