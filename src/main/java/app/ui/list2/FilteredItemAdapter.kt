/*
 * A base RecyclerView adapter that keeps only visible items and sends each row's click to the
 * item's action through a debounced listener. Subclasses supply the row layout, a view holder
 * factory and the binding. Inflation and click wiring stay here.
 */
package app.ui.list2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.DebouncedClickListener

abstract class FilteredItemAdapter<T : ListItem, VH : RecyclerView.ViewHolder>(list: ArrayList<T>) :
    RecyclerView.Adapter<VH>() {

    // Only visible items are kept
    val items: ArrayList<T> = ArrayList(list.filter { it.visible })

    /**
     * Rebuilds the whole list and refreshes every row. Hidden items in data are dropped, so
     * positions count visible items only.
     */
    fun replaceItems(data: List<T>) {
        items.clear()
        items.addAll(data.filter { it.visible })
        notifyDataSetChanged()
    }

    @get:LayoutRes
    abstract val layoutRes: Int

    abstract fun bindItem(holder: VH, item: T)

    abstract fun createViewHolder(view: View): VH

    final override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        // A new listener is set on every bind, so a recycled row calls the item now at its
        // position, not the previous one.
        holder.itemView.setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    item.onClick()
                }
            }
        )
        bindItem(holder, item)
    }

    final override fun onCreateViewHolder(group: ViewGroup, viewType: Int): VH {
        // Inflated with attachToRoot false, since the RecyclerView attaches the view itself.
        val view = LayoutInflater.from(group.context).inflate(layoutRes, group, false)
        return createViewHolder(view)
    }
}
