/*
 * A mutable float point: plus returns a new point, while set and setFrom overwrite this one in
 * place.
 */
package app.zoom.engine

data class AbsolutePoint(
  var x: Float = 0f,
  var y: Float = 0f
) {
  operator fun plus(absolutePoint: AbsolutePoint) = AbsolutePoint(x + absolutePoint.x, y + absolutePoint.y)

  operator fun set(x: Float, y: Float) {
    this.x = x
    this.y = y
  }

  fun setFrom(other: AbsolutePoint) {
    set(other.x, other.y)
  }
}
