package app.camera

import android.hardware.Camera

import java.util.Comparator

object SizeAreaComparator : Comparator<Camera.Size> {

    /**
     * Larger area sorts first. Products of real camera dimensions stay well within Int range.
     */
    override fun compare(lhs: Camera.Size, rhs: Camera.Size): Int {
        val lw = lhs.height * lhs.width
        val rw = rhs.height * rhs.width
        if (rw < lw) {
            return -1
        } else if (rw > lw) {
            return 1
        } else {
            return 0
        }
    }
}
