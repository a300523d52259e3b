package views

import android.animation.LayoutTransition
import android.view.ViewGroup

object ViewAnimations {
    /** Whether a container animates its children appearing, going and resizing. */
    enum class Mode { Animated, None }
}

fun ViewGroup.setAnimated(mode: ViewAnimations.Mode) {
    layoutTransition = if (mode == ViewAnimations.Mode.Animated) LayoutTransition() else null
}
