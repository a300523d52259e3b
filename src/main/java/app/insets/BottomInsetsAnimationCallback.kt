/*
 * Tracks one keyboard inset animation for an ImeInsetsBehavior, marking it in owner.animatingType
 * from onPrepare until onEnd. onStart reapplies the insets saved at onPrepare, so the view starts
 * from its old place. onProgress feeds each frame's insets to adjustImeInsets. onEnd clears the
 * mark and reapplies the latest insets in full.
 */
package app.insets

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class BottomInsetsAnimationCallback(val owner: ImeInsetsBehavior) : WindowInsetsAnimationCompat.Callback(1)
{
    lateinit var windowInsetsBeforeAnimation: WindowInsetsCompat

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (owner.animatingType == animation.typeMask) {
            owner.animatingType = -1
            owner.applyWindowInsets(owner.latestWindowInsets)
        }
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        val type = animation.typeMask
        // Claims the animation only when none is tracked and its mask includes the keyboard type,
        // so a second overlapping animation is ignored.
        if (owner.animatingType == -1 && (type and owner.imeType) != 0) {
            owner.animatingType = type
            windowInsetsBeforeAnimation = owner.latestWindowInsets
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        for (animation in runningAnimations) {
            if (animation.typeMask == owner.animatingType) {
                owner.adjustImeInsets(insets)
                break
            }
        }
        return insets
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        if (owner.animatingType == animation.typeMask) {
            owner.adjustImeInsets(windowInsetsBeforeAnimation)
        }
        return bounds
    }

}
