/*
 * Holds one job-service row for a RecyclerView adapter. It looks up the row's icon and its
 * service, passenger, large-bag and regular-bag text views once, so binding can reuse them.
 */
package ui.jobservice

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class JobServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup runs once when the holder is built, so rebinding only sets values on these
     * views.
     */
    val serviceIcon: AppCompatImageView = itemView.findViewById(R.id.lineJobServiceItem_imageView)
    val serviceText: TextView = itemView.findViewById(R.id.lineJobServiceItem_serviceTextView)
    val passengerNumber: TextView = itemView.findViewById(R.id.lineJobServiceItem_passengerNumberView)
    val largeBagNumber: TextView = itemView.findViewById(R.id.lineJobServiceItem_largeBagNumberView)
    val regularBagNumber: TextView = itemView.findViewById(R.id.lineJobServiceItem_regularBagNumberView)
}
