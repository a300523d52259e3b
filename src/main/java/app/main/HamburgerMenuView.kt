/*
 * Builds the side panel's rows from item ids. addItem inflates a row, fills its icon and label
 * from the id, and stores it in a sorted map. The map's order decides where the row goes in
 * menuContainer. removeItem takes the row out of both, and setItemCount changes its badge.
 * menuContainer must be assigned before any of these calls.
 */
package app.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.LayoutItemHamburgerMenuBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.TreeMap

/**
 * The side panel: the hamburger button (portrait only, driverState) above menuContainer, a column
 * of item buttons. Items are added and removed by id and kept in id order; a tap on one hands the
 * tapped view and its id to the callback set by setOnMenuButtonClickListener.
 */
class HamburgerMenuView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {

    lateinit var menuContainer: ViewGroup
    var driverState: HamburgerMenu? = null
    @JvmField var clickHolder: MenuClickHolder? = null

    /**
     * Keyed and sorted by id, so it both blocks duplicates and gives the position of each new row.
     */
    private val items = TreeMap<Int, View>()

    class MenuClickHolder(@JvmField val callback: (View, Int) -> Unit)

    fun setOnMenuButtonClickListener(listener: (View, Int) -> Unit) {
        clickHolder = MenuClickHolder(listener)
    }

    fun addItem(id: Int) {
        // A repeated id is ignored, so each id has at most one row.
        if (items.containsKey(id)) return
        val item = LayoutItemHamburgerMenuBinding.inflate(LayoutInflater.from(context)).root
        item.findViewById<AppCompatImageView>(R.id.itemMapMenuLayout_imageView).setImageResource(iconFor(id))
        item.findViewById<TextView>(R.id.itemMapMenuLayout_labelTextView).setText(labelFor(id))
        // A new row has no badge until setItemCount gives it a positive count.
        item.findViewById<TextView>(R.id.itemMapMenuLayout_countTextView).isVisible = false
        item.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // The holder is read at tap time, so a listener set after the row was added still
                // applies; with none set, the tap does nothing.
                clickHolder?.callback?.invoke(v, id)
            }
        })
        items[id] = item
        // The index is the number of smaller ids. With rows 2 and 8 shown, adding 7 gives
        // headMap(7) = {2}, so index 1, between them. This holds only while menuContainer holds
        // these rows alone.
        menuContainer.addView(item, items.headMap(id).size)
    }

    fun removeItem(id: Int) {
        // An unknown id removes nothing.
        items.remove(id)?.let { menuContainer.removeView(it) }
    }

    /** A count of 0 hides the badge. */
    fun setItemCount(id: Int, count: Int) {
        // An unknown id changes nothing.
        items[id]?.findViewById<TextView>(R.id.itemMapMenuLayout_countTextView)?.apply {
            text = count.toString()
            // A negative count also hides the badge, though its text is still set.
            isVisible = count > 0
        }
    }

    private fun iconFor(id: Int): Int = when (id) {
        2 -> R.drawable.ic_hamburger_menu_chat
        6 -> R.drawable.ic_velrenix_heat_zone_marker_driver
        7 -> R.drawable.ic_main_menu_scheduled_jobs
        8 -> R.drawable.ic_job_recycler_item_decline
        9 -> R.drawable.ic_hamburger_menu_no_show
        else -> R.drawable.ic_main_menu_change_status
    }

    /**
     * Id 9 has no branch of its own, so it and any unlisted id get the no-show label, while
     * iconFor gives unlisted ids the change-status icon.
     */
    private fun labelFor(id: Int): Int = when (id) {
        2 -> R.string.passengerActionsDialog_item_chat
        6 -> R.string.ranksRecyclerFragment_zonesTab
        7 -> R.string.mainMenuFragment_scheduledJobs
        8 -> R.string.common_cancel
        else -> R.string.hamburgerMenuFragment_noShow
    }
}
