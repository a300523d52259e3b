/*
 * Supplies the pan step for each axis. The default takes a tenth of the engine's matching setting,
 * so a horizontal step setting of 50 gives 5.
 */
package app.zoom.engine

interface PanStepProvider {
  fun stepFor(engine: ZoomEngine, horizontal: Boolean): Float

  companion object {
    @JvmField
    val DEFAULT = object : PanStepProvider {
      override fun stepFor(engine: ZoomEngine, horizontal: Boolean): Float = when (horizontal) {
        true -> engine.settings.panStepHorizontal * 0.1F
        false -> engine.settings.panStepVertical * 0.1F
      }
    }
  }
}
