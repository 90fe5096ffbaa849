/*
 * Hides the main view of the locked front layout as soon as an animation starts.
 */
package app.cashback

import android.animation.Animator
import app.databinding.FragmentCcDashboardBinding
import app.util.hideView

class LockedFrontAnimListener(private val binding: FragmentCcDashboardBinding) : Animator.AnimatorListener{
    override fun onAnimationStart(animator: Animator) {
        binding.layoutLockedFront.viewMain.hideView()
    }

    /**
     * The repeat, end and cancel callbacks do nothing.
     */
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

}
