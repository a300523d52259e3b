/*
 * Dialog that reads a list of line-job services from its arguments, turns each one into a
 * LineJobItem with its own selection callback, and shows them through LineJobServiceAdapter under
 * a fixed title.
 */
package app.main.callbacks

import androidx.recyclerview.widget.RecyclerView
import ui.jobservice.JobServiceViewHolder
import app.dialog3.BaseListDialog
import com.telsaria.taxi.mobile.driver.db.data.LineJobService
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

open class LineJobServiceListDialog : BaseListDialog<LineJobItem, JobServiceViewHolder>() {
    
    override fun getItems(): List<LineJobItem> {
        // Requires ARG_SERVICE_LIST to hold a serializable list of LineJobService; a missing
        // argument or another element type makes the casts here fail.
        return (requireArguments().getSerializable("ARG_SERVICE_LIST") as ArrayList<*>).map {
            LineJobItem(it as LineJobService, LineJobSelectedLambda(it, this)::invoke)
        }
    }
    
    override fun getTitleText(): String = getString(R.string.lineJobServiceListDialog_title)
    
    /**
     * The adapter takes an ArrayList, and toMutableList returns one on the JVM, so the copy can be
     * cast to it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(items: List<LineJobItem>): RecyclerView.Adapter<JobServiceViewHolder> =
        LineJobServiceAdapter(items.toMutableList() as ArrayList<LineJobItem>)
}
