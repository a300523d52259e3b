/*
 * Emits the view's system-bar insets once as a Rect by registering a WindowInsetsSender, then
 * suspends until that sender closes the channel.
 */
package app.main.callbacks

import android.graphics.Rect
import android.view.View
import app.ui.inset.ViewUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Rect>.applyWindowInsetsFlow(view: View) {
    ViewUtils.doOnApplyWindowInsets(view, WindowInsetsSender(this))
    awaitClose { }
}
