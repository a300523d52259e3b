/*
 * The default zoom step is a tenth of the gap between scaled and base content height, so a scaled
 * height of 800 and a base of 500 give 30.
 */
package app.zoom.engine

interface ZoomStepProvider {
  fun step(engine: ZoomEngine): Float

  companion object {
    @JvmField
    val DEFAULT = object : ZoomStepProvider {
      override fun step(engine: ZoomEngine): Float {
        val content = engine.contentDimensions
        return (content.scaledHeight - content.baseHeight) * 0.1f
      }
    }
  }
}
