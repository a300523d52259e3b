/*
 * Shows reports as a list of checkbox rows, and each row passes taps to a ReportClickListener.
 * Every submitted list is rebuilt from new ReportListItem wrappers, so later in-place changes to
 * isChecked on the caller's items cannot alter the items the differ already holds.
 * ReportDiffCallback then matches rows by report id and redraws a row when its checked flag
 * differs.
 */
package reports

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telsaria.taxi.mobile.driver.db.data.Report
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

internal class ReportListAdapter(private val clickListener: ReportClickListener) :
        ListAdapter<ReportListItem, ReportListAdapter.ReportViewHolder>(ReportDiffCallback()) {
    override fun submitList(newList: List<ReportListItem>?) {
        // Report objects stay shared; only the wrapper that holds the mutable flag is new.
        val copy = newList!!.map { ReportListItem(it.report, it.isChecked) }
        super.submitList(copy)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.titleView.text = item.report.fileName
            holder.checkBox.setImageResource(
                    if (item.isChecked) R.drawable.ic_systems_check_box_check
                    else R.drawable.ic_systems_check_box_empty
            )
            // The click listener is set again on every bind, so a recycled row reports the report
            // it now shows.
            holder.rootView.setOnClickListener { clickListener.onReportClick(item.report) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout__item_reports, parent, false)
        return ReportViewHolder(itemView, clickListener)
    }

    internal class ReportViewHolder(
            val rootView: View,
            val clickListener: ReportClickListener
    ) : RecyclerView.ViewHolder(rootView) {
        val titleView: TextView = rootView.findViewById(R.id.report_title)
        val checkBox: AppCompatImageView = rootView.findViewById(R.id.report_checkbox)

    }

    internal interface ReportClickListener {
        fun onReportClick(report: Report)
    }

    private class ReportDiffCallback : DiffUtil.ItemCallback<ReportListItem>() {
        override fun areItemsTheSame(oldItem: ReportListItem, newItem: ReportListItem) = oldItem.report.id == newItem.report.id
        /**
         * Contents compare only the checked flag, so rows with the same id and the same flag count
         * as unchanged.
         */
        override fun areContentsTheSame(oldItem: ReportListItem, newItem: ReportListItem) = oldItem.isChecked == newItem.isChecked
    }
}
