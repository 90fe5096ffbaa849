package app.animation

import android.view.animation.Interpolator
import kotlin.math.cos

/** Eases a rotation in and out: slow at the start and the end, fastest halfway. */
class RotationInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float =
        (cos((input + 1) * Math.PI) / 2.0 + 0.5).toFloat()
}
