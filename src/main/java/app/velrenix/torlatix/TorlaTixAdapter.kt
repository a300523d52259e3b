/*
 * Shows a list of zones, each row giving a name, counts, a distance and a favourite checkbox, and
 * keeps that list sorted. setItems hands the list to the base adapter, then sortZones orders it by
 * sortOrder and ascending with an optional tiebreak and moves favourites to the top. A checkbox
 * click goes through FavouriteClickListener back to favouriteChangeListener, and zoneClickListener
 * is held here for ZoneClickHandler to call.
 */
package app.velrenix.torlatix

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.bids.FavouriteChangeReference
import app.bids.TorlaTixClickReference
import app.bids.SortOrder
import app.common.TextFormatUtils
import app.factory.HeaderFooterAdapter
import app.factory.HeaderFooterAdapter.ItemViewHolder
import com.telsaria.taxi.mobile.driver.databinding.LayoutItemVelrenixTorlaTixBinding
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class TorlaTixAdapter(
    val zoneClickListener: TorlaTixClickReference,
    val favouriteChangeListener: FavouriteChangeReference): HeaderFooterAdapter<VelrenixTorlaTix>(mutableListOf(), false) {

  /**
   * Only sortZones reads these settings, and the defaults give names in descending order. Changing
   * them has no effect until sortZones or setItems runs.
   */
  var sortOrder = SortOrder.ALPHABETICAL
  var ascending = false
  /**
   * When false, bidsCount is still written, but its view is GONE, so the row leaves no space for
   * it.
   */
  var showBidsCount = true

  override fun createItemViewHolder(parent: ViewGroup): ItemViewHolder {
    return TorlaTixViewHolder(parent)
  }

  inner class TorlaTixViewHolder(parent: ViewGroup): ItemViewHolder(
      LayoutInflater.from(parent.context)
          .inflate(R.layout.layout__item_velrenix_heat_zone, parent, false)) {
    val binding = LayoutItemVelrenixTorlaTixBinding.bind(itemView)
  }

  override fun bindItem(holder: ItemViewHolder, position: Int) {
    // Returns early if the holder is not a TorlaTixViewHolder, leaving that row unbound.
    val b = (holder as? TorlaTixViewHolder)?.binding ?: return
    val item = items[position]

    val nameTextView: TextView = b.nameTextView
    val favouriteCheckBox: CheckBox = b.favouriteCheckBox
    val bidsCountTextView: TextView = b.bidsCountTextView

    nameTextView.text = item.name
    b.velrenixCountTextView.text = item.velrenixCount.toString()
    b.driversCountTextView.text = item.driversCount.toString()
    bidsCountTextView.text = item.bidsCount.toString()
    b.distanceTextView.text = TextFormatUtils.formatDistance(item.distance)
    bidsCountTextView.visibility = if (showBidsCount) View.VISIBLE else View.GONE

    favouriteCheckBox.isChecked = item.favourite
    // A new listener is set on every bind because holders are recycled. Keeping the old one would
    // report the zone the holder showed before.
    favouriteCheckBox.setOnClickListener(FavouriteClickListener(this, item))
    // The arrow is shown only when the base adapter has a listener set.
    b.arrowImageView.visibility = if (listener == null) View.GONE else View.VISIBLE

    // The checks run in order, so more jobs than drivers wins first. Jobs 3 with drivers 2 gives
    // green, jobs 1 with drivers 4 gives yellow, and jobs 0 gives the plain layout.
    val background = when {
      item.jobsCount > item.driversCount -> R.drawable.selector__prebook_heat_zone_item_green
      item.jobsCount > 0 -> R.drawable.selector__prebook_heat_zone_item_yellow
      else -> R.drawable.selector__clickable_layout_rect
    }
    holder.itemView
        .setBackgroundResource(background)
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun setItems(items: List<VelrenixTorlaTix>) {
    // Sorts after the base class stores the list, then redraws everything, because any row may
    // have moved.
    super.setItems(items)
    sortZones()
    notifyDataSetChanged()
  }

  /**
   * Sorts the adapter's items in place without notifying. A caller outside setItems must call
   * notifyDataSetChanged afterwards.
   */
  fun sortZones() {
    val comparator: Comparator<VelrenixTorlaTix>
    val tieComparator: Comparator<VelrenixTorlaTix>?

    when (sortOrder) {
      SortOrder.ALPHABETICAL -> {
        comparator = if (ascending) NameAscendingComparator() else NameDescendingComparator()
        tieComparator = null
      }
      SortOrder.DRIVER_COUNT -> {
        comparator = if (ascending) DriversCountAscendingComparator() else DriversCountDescendingComparator()
        tieComparator = DistanceAscendingComparator()
      }
      SortOrder.JOBS_COUNT -> {
        comparator = if (ascending) JobsCountAscendingComparator() else JobsCountDescendingComparator()
        tieComparator = DistanceTieAscendingComparator()
      }
      SortOrder.DISTANCE -> {
        comparator = if (ascending) DistanceOnlyAscendingComparator() else DistanceDescendingComparator()
        tieComparator = NameTieAscendingComparator()
      }
    }

    val items = items
    // With no tiebreak, zones with equal names keep their previous relative order, because
    // sortWith is stable.
    if (tieComparator == null) {
      items.sortWith(comparator)
    } else {
      // then consults the tiebreak only when the main comparator returns 0. For example, two zones
      // with 5 drivers at distances 1.2 and 0.8 end up with the 0.8 zone first.
      items.sortWith(comparator.then(tieComparator))
    }

    // favourite zones are moved to the top, keeping the order above
    if (items.size > 1) {
      // Skipped for lists of zero or one zone, where there is nothing to reorder.
      items.sortWith(FavouriteFirstComparator())
    }
  }

  /**
   * compareValues orders null before any non-null value, so if names can be null, those zones come
   * first in ascending order.
   */
  private class NameAscendingComparator : Comparator<VelrenixTorlaTix> {
    override fun compare(o1: VelrenixTorlaTix, o2: VelrenixTorlaTix): Int {
      return compareValues(o1.name, o2.name)
    }
  }

  private class NameDescendingComparator : Comparator<VelrenixTorlaTix> {
    override fun compare(o1: VelrenixTorlaTix, o2: VelrenixTorlaTix): Int {
      return compareValues(o2.name, o1.name)
    }
  }

  private class DriversCountAscendingComparator : Comparator<VelrenixTorlaTix> {
    override fun compare(o1: VelrenixTorlaTix, o2: VelrenixTorlaTix): Int {
      return compareValues(o1.driversCount, o2.driversCount)
    }
  }

  private class DriversCountDescendingComparator : Comparator<VelrenixTorlaTix> {
    override fun compare(o1: VelrenixTorlaTix, o2: VelrenixTorlaTix): Int {
      return compareValues(o2.driversCount, o1.driversCount)
    }
  }

  private class JobsCountAscendingComparator : Comparator<VelrenixTorlaTix> {
    override fun compare(o1: VelrenixTorlaTix, o2: VelrenixTorlaTix): Int {
      return compareValues(o1.jobsCount, o2.jobsCount)
    }
  }

  private class JobsCountDescendingComparator : Comparator<VelrenixTorlaTix> {
    override fun compare(o1: VelrenixTorlaTix, o2: VelrenixTorlaTix): Int {
      return compareValues(o2.jobsCount, o1.jobsCount)
    }
  }

  private class DistanceAscendingComparator : Comparator<VelrenixTorlaTix> {
    override fun compare(o1: VelrenixTorlaTix, o2: VelrenixTorlaTix): Int {
      return compareValues(o1.distance, o2.distance)
    }
  }

  private class DistanceDescendingComparator : Comparator<VelrenixTorlaTix> {
    override fun compare(o1: VelrenixTorlaTix, o2: VelrenixTorlaTix): Int {
      return compareValues(o2.distance, o1.distance)
    }
  }

  private class DistanceTieAscendingComparator : Comparator<VelrenixTorlaTix> {
    override fun compare(o1: VelrenixTorlaTix, o2: VelrenixTorlaTix): Int {
      return compareValues(o1.distance, o2.distance)
    }
  }

  private class DistanceOnlyAscendingComparator : Comparator<VelrenixTorlaTix> {
    override fun compare(o1: VelrenixTorlaTix, o2: VelrenixTorlaTix): Int {
      return compareValues(o1.distance, o2.distance)
    }
  }

  private class NameTieAscendingComparator : Comparator<VelrenixTorlaTix> {
    override fun compare(o1: VelrenixTorlaTix, o2: VelrenixTorlaTix): Int {
      return compareValues(o1.name, o2.name)
    }
  }

  /**
   * The arguments are reversed to put favourites first. For a favourite o1 and a non-favourite o2,
   * compareValues(false, true) is negative, so o1 sorts ahead.
   */
  private class FavouriteFirstComparator : Comparator<VelrenixTorlaTix> {
    override fun compare(o1: VelrenixTorlaTix, o2: VelrenixTorlaTix): Int {
      return compareValues(o2.favourite, o1.favourite)
    }
  }
}
