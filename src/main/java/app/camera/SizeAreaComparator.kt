/*
 * Orders camera sizes by pixel area, largest first, with equal areas tying; getBestPreviewSize
 * relies on this so that index 0 is the largest.
 */
package app.camera

import android.hardware.Camera

import java.util.Comparator

object SizeAreaComparator : Comparator<Camera.Size> {

    override fun compare(lhs: Camera.Size, rhs: Camera.Size): Int {
        val lhsArea = lhs.height * lhs.width
        val rhsArea = rhs.height * rhs.width
        if (rhsArea < lhsArea) {
            return -1
        } else if (rhsArea > lhsArea) {
            return 1
        } else {
            return 0
        }
    }
}
