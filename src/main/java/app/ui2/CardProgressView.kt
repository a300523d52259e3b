/*
 * A square FrameLayout overlay for a card widget that holds a progress bar. It builds fade-in and
 * fade-out animations, each with a listener that receives this view, before inflating its layout.
 * Construction throws NullPointerException, naming the resource, if the card_loading bar is
 * missing from that layout. The view starts invisible, with a background clipped to its outline.
 * Its square size is applied only once it is attached to a window.
 */
package app.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class CardProgressView(context: Context, set: AttributeSet?):
    FrameLayout(context, set, R.attr.textInputStyle) {
    val showAnimation: Animation
    val hideAnimation: Animation

    init {
        var animation = AnimationUtils.loadAnimation(context, R.anim.stripe_card_widget_progress_fade_in)
        animation.setAnimationListener(ShowAnimationListener(this))
        showAnimation = animation
        animation = AnimationUtils.loadAnimation(context, R.anim.stripe_card_widget_progress_fade_out)
        animation.setAnimationListener(HideAnimationListener(this))
        hideAnimation = animation
        LayoutInflater.from(context).inflate(R.layout.stripe_card_widget_progress_view, this)
        ViewBindings.findChildViewById<ProgressBar>(this, R.id.card_loading)
            ?: throw NullPointerException("Missing required view with ID: "
                + resources.getResourceName(R.id.card_loading))
        setBackgroundResource(R.drawable.stripe_card_progress_background)
        setClipToOutline(true)
        visibility = INVISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val context = getContext()
        val size =
            context.getResources().getDimensionPixelSize(R.dimen.stripe_card_widget_progress_size)
        // A view gets layout params only when a parent adds it, so in init they can still be null.
        // Setting width and height here makes both equal to the progress-size dimension.
        val layoutParams = getLayoutParams() as ViewGroup.LayoutParams
        layoutParams.width = size
        layoutParams.height = size
        setLayoutParams(layoutParams)
    }
}
