/*
 * Reports a click on a zone's favourite checkbox to the adapter's favouriteChangeListener with its
 * new checked state; the clicked view must be a CheckBox.
 */
package app.velrenix.torlatix

import android.view.View
import android.widget.CheckBox
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix

class FavouriteClickListener(private val adapter: TorlaTixAdapter,
                             private val zone: VelrenixTorlaTix
) : View.OnClickListener {

  override fun onClick(v: View?) {
    val value = (v as CheckBox).isChecked
    adapter.favouriteChangeListener.invoke(zone, value)
  }
}
