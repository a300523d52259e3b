/*
 * Copies each matrix the engine reports into the image view's e matrix, assigns that as the image
 * matrix, then calls ZoomImageView.a with the view. Engine events are ignored.
 */
package app.zoom.engine

import android.graphics.Matrix
import com.otaliastudios.zoom.ZoomImageView

class ZoomImageMatrixListener(
  private val imageView: ZoomImageView
) : ZoomEngine.ZoomEngineListener {

  override fun onMatrixChanged(engine: ZoomEngine, matrix: Matrix) {
    imageView.imageMatrix = imageView.e.apply { set(matrix) }
    ZoomImageView.a(imageView)
  }

  override fun onEngineEvent(engine: ZoomEngine) = Unit
}
