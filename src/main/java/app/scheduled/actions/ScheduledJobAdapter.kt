/*
 * Shows a paged list of scheduled jobs, one row per job inflated from a single layout.
 * onCreateViewHolder inflates that layout and wraps its binding in JobViewHolder. onBindViewHolder
 * then fills the row with the job's date, type, stops and price, and attaches two click actions
 * built from the adapter and the job. It also shows or hides a side button whose label, icon and
 * tint depend on the job type. JobDiffCallback matches rows by id and uses full equality to decide
 * whether a row must be rebound.
 */
package app.scheduled.actions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.jobdetails.JobActionHandler
import app.jobdetails.OpenDetailsAltRef
import app.jobdetails.OpenDetailsRef
import androidx.paging.PagingDataAdapter
import com.telsaria.taxi.mobile.driver.databinding.LayoutItemJobWithActionButtonsBinding
import com.telsaria.taxi.mobile.driver.db.data.ScheduledJob
import com.telsaria.taxi.mobile.driver.db.data.enums.JobType
import com.telsaria.taxi.mobile.driver.ui.job.JobListItemView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class ScheduledJobAdapter(
	openDetailsRef: OpenDetailsRef,
	val listener: OpenDetailsAltRef,
	val touchListener: JobActionHandler
) : PagingDataAdapter<ScheduledJob, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

	companion object {
		/**
		 * JobDiffCallback has no fields, so this one instance serves every adapter.
		 */
		val DIFF_CALLBACK = JobDiffCallback()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding = LayoutItemJobWithActionButtonsBinding.bind(
			inflater.inflate(
				R.layout.layout__item_job_with_action_buttons,
				parent,
				false
			)
		)

		return JobViewHolder(binding)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The cast holds because onCreateViewHolder only ever creates JobViewHolder.
		holder as JobViewHolder
		// Paging returns null for placeholders that are not loaded yet, and such a row is left as
		// it was last bound.
		val job = getItem(position) ?: return
		val context = holder.context
		val binding = holder.binding
		val jobListItemView = binding.jobListItemView
		val sideImageView = binding.actionButtonImageView
		val sideTextView = binding.actionButtonTextView
		val sideDivider = binding.buttonsDivider
		val sideView = binding.actionButtonLayout

		jobListItemView.populateJob(
			date = job.date,
			jobType = job.type,
			serviceName = job.serviceName,
			vehicle = job.vehicle,
			accountName = job.accountName,
			pickupAddress = job.stops.first().address,
			dropoffStation = if (job.stops.size == 1) null else job.stops.last().address,
			cost = job.formattedPrice,
			isWaitAndReturn = job.waitAndReturn,
			isDestinationUnknown = job.destinationUnknown,
			isAsDirected = job.asDirected,
			asDirectMinutes = job.asDirectedMinutes
		)

		// Both listeners are replaced on every bind, so a recycled row never acts on the job it
		// showed before.
		binding.detailsButtonLayout.setOnClickListener(ScheduledJobFirstAction(this, job))
		sideView.setOnClickListener(ScheduledJobSecondAction(this, job))

		// Only prebook-related jobs show the side action button
		when (job.type) {
			JobType.PREBOOK -> {
				sideView.visibility = View.VISIBLE
				sideDivider.visibility = View.VISIBLE
				sideTextView.text = context.getString(R.string.scheduledJobsItem_prebook)

				// The tint comes from a colour resource and is applied over the accept icon as a
				// colour filter.
				val iconTintColor = sideImageView.context.getColor(R.color.dialog_base_buttons_positive_icon)
				sideImageView.setImageResource(R.drawable.ic_job_recycler_item_accept)
				sideImageView.setColorFilter(iconTintColor)
			}
			JobType.PREBOOKED -> {
				sideView.visibility = View.VISIBLE
				sideDivider.visibility = View.VISIBLE
				sideTextView.text = context.getString(R.string.scheduledJobsItem_cancel)

				val iconTintColor = sideImageView.context.getColor(R.color.dialog_base_buttons_negative_icon)
				sideImageView.setImageResource(R.drawable.ic_scheduled_job_unprebook)
				sideImageView.setColorFilter(iconTintColor)
			}
			else -> {
				// Rows are recycled, so this branch hides the button and divider, and the two
				// prebook branches must set them visible again each time.
				sideView.visibility = View.GONE
				sideDivider.visibility = View.GONE
			}
		}
	}

	class JobDiffCallback() : DiffUtil.ItemCallback<ScheduledJob>() {
		override fun areItemsTheSame(oldItem: ScheduledJob, newItem: ScheduledJob): Boolean {
			return oldItem.id == newItem.id
		}

		override fun areContentsTheSame(oldItem: ScheduledJob, newItem: ScheduledJob): Boolean {
			// Any change to the job counts as changed content, so the row and its click actions
			// are rebound with the current job.
			return oldItem == newItem
		}
	}

	/**
	 * Being inner, the holder keeps a reference to the adapter. Its context comes from the row's
	 * root view and is used for string lookups while binding.
	 */
	inner class JobViewHolder(val binding: LayoutItemJobWithActionButtonsBinding) :
		RecyclerView.ViewHolder(binding.rootView) {
		val context: Context = binding.rootView.context
	}
}
