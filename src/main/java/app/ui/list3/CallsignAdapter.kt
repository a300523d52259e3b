/*
 * Lists callsigns from a mutable list that the caller fills, each row showing the text and a
 * remove button that passes that callsign to the DriverStateHandler. The adapter never notifies
 * itself, so changes to callsigns need a notify call from the caller.
 */
package app.ui.list3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.login.DriverStateHandler
import holders.CallsignViewHolder
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class CallsignAdapter(
    val callback: DriverStateHandler
) : RecyclerView.Adapter<CallsignViewHolder>() {

    val callsigns: ArrayList<String> = ArrayList()

    override fun getItemCount(): Int = callsigns.size

    override fun onBindViewHolder(holder: CallsignViewHolder, position: Int) {
        val callsign = callsigns[position]
        holder.callsignView.text = callsign
        // The callsign string is captured, not the position, so the click reports the value that
        // was bound to this row.
        holder.removeButtonView.setOnClickListener { callback.invoke(callsign) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallsignViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view__driver_callsign, parent, false)
        return CallsignViewHolder(view)
    }
}
