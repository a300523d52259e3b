/*
 * Adapts an (item, position) callback to a listener that takes only the item, dropping the
 * position.
 */
package app.velrenix.torlatix

import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixPointInfo

class PointInfoClickHandler(private val listener: (VelrenixTorlaTixPointInfo) -> Unit) : (VelrenixTorlaTixPointInfo, Int) -> Unit{

  override fun invoke(obj: VelrenixTorlaTixPointInfo, position: Int) {
    listener.invoke(obj)
  }
}
