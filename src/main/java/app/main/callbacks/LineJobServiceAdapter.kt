/*
 * Binds each LineJobItem's service into a JobServiceViewHolder row of the filtered list, showing
 * the service name, its vehicle image and three counters for passengers, large bags and regular
 * bags. Each counter view is hidden when its count is null or zero and shown with the number
 * otherwise.
 */
package app.main.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.isNullOrZero
import ui.jobservice.JobServiceViewHolder
import app.ui.list2.FilteredItemAdapter
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class LineJobServiceAdapter(differ: ArrayList<LineJobItem>) : FilteredItemAdapter<LineJobItem, JobServiceViewHolder>(differ) {
    
    /**
     * Row layout for each service; the view created from it is passed to createViewHolder.
     */
    override val layoutRes: Int = R.layout.layout__item_line_job_service
    
    override fun bindItem(holder: JobServiceViewHolder, item: LineJobItem) {
        (holder as JobServiceViewHolder).run {
            val service = item.service
            serviceText.run { text = service.name }
            serviceIcon.setImageResource(service.vehicleImage)
    
            val passengersNumberText = service.numberOfPassengers
            // Both branches set visibility because holders are reused: a count of 0 must hide a
            // view that an earlier row made visible, and a count of 3 shows "3" again if an
            // earlier row hid the view.
            if (passengersNumberText.isNullOrZero()) {
                passengerNumber.visibility = View.GONE
            } else {
                passengerNumber.visibility = View.VISIBLE
                passengerNumber.text = passengersNumberText.toString()
            }
    
            val largeBagsNumberText = service.numberOfLargeBags
            if (largeBagsNumberText.isNullOrZero()) {
                largeBagNumber.visibility = View.GONE
            } else {
                largeBagNumber.visibility = View.VISIBLE
                largeBagNumber.text = largeBagsNumberText.toString()
            }
    
            val regularBagsNumberText = service.numberOfRegularBags
            if (regularBagsNumberText.isNullOrZero()) {
                regularBagNumber.visibility = View.GONE
            } else {
                regularBagNumber.visibility = View.VISIBLE
                regularBagNumber.text = regularBagsNumberText.toString()
            }
        }
    }
    
    /**
     * Only wraps the row view; bindItem fills the holder's views for each item.
     */
    override fun createViewHolder(view: View): JobServiceViewHolder {
        return JobServiceViewHolder(view)
    }
}
