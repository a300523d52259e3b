package app.ui.list3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginVehicleHandler
import holders.SettingsRadioButtonItemHolder
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginVehicleDto
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class VehicleAdapter(
    val vehicles: List<LoginVehicleDto>,
    val listener: LoginVehicleHandler
) : RecyclerView.Adapter<SettingsRadioButtonItemHolder>() {
    /**
     * Starts as NO_POSITION, which matches no row, so nothing starts checked.
     */
    var selectedIndex = RecyclerView.NO_POSITION

    override fun getItemCount(): Int {
        return vehicles.size
    }

    override fun onBindViewHolder(holder: SettingsRadioButtonItemHolder, position: Int) {
        val radioButton = holder.radioButton
        radioButton.text = vehicles[position].regNumber
        // Assigned on every bind, checked or not, so recycled holders drop the previous row's
        // state.
        radioButton.isChecked = selectedIndex == position
        // The position is captured at bind time; the click sets selectedIndex, runs the handler and
        // refreshes the previous and the new row.
        radioButton.setOnClickListener(ItemSelectClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsRadioButtonItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view__select_vehicle_list_item,
            parent, false
        )
        return SettingsRadioButtonItemHolder(view)
    }
}
