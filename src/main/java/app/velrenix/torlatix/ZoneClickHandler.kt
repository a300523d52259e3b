/*
 * Adapts the list's (zone, position) click callback to the adapter's zoneClickListener, dropping
 * the position.
 */
package app.velrenix.torlatix

import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix

class ZoneClickHandler(private val adapter: TorlaTixAdapter) : (VelrenixTorlaTix, Int) -> Unit{

  override fun invoke(obj: VelrenixTorlaTix, position: Int) {
    adapter.zoneClickListener.invoke(obj)
  }
}
