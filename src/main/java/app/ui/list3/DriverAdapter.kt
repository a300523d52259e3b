/*
 * Shows login drivers as a single-choice radio list, checking the row whose index equals
 * selectedIndex and passing a tapped driver to the DriverSelectCallback.
 */
package app.ui.list3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.login.DriverSelectCallback
import holders.SettingsRadioButtonHolder
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginDriverDto
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class DriverAdapter(
    val drivers: List<LoginDriverDto>,
    val listener: DriverSelectCallback
) : RecyclerView.Adapter<SettingsRadioButtonHolder>() {
    /**
     * Starts at NO_POSITION, which matches no row, so nothing is checked until the caller sets it;
     * this adapter never changes it or refreshes rows.
     */
    var selectedIndex = RecyclerView.NO_POSITION

    override fun getItemCount(): Int {
        return drivers.size
    }

    override fun onBindViewHolder(holder: SettingsRadioButtonHolder, position: Int) {
        val radioButton = holder.radioButton
        radioButton.text = drivers[position].name
        radioButton.isChecked = selectedIndex == position
        // The click only notifies the listener; the checked state follows selectedIndex the next
        // time the row is bound.
        radioButton.setOnClickListener { listener(drivers[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsRadioButtonHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view__select_driver_list_item,
            parent, false
        )
        return SettingsRadioButtonHolder(view)
    }
}
