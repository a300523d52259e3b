/*
 * Adds the engine's global layout listener when the view is attached to a window and removes it on
 * detach, so registration follows the view's attachment.
 */
package app.zoom.engine

import android.view.View

class ViewAttachListener(
  private val engine: ZoomEngine
) : View.OnAttachStateChangeListener {

  override fun onViewAttachedToWindow(view: View) {
    view.viewTreeObserver.addOnGlobalLayoutListener(engine.globalLayoutListener)
  }

  override fun onViewDetachedFromWindow(view: View) {
    view.viewTreeObserver.removeOnGlobalLayoutListener(engine.globalLayoutListener)
  }
}
