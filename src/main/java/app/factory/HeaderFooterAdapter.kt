/*
 * Base RecyclerView adapter that shows a list of items with an optional trailing footer row.
 * Subclasses create and bind the item holders and may supply a footer. A click on an item row is
 * debounced and passes the item's position and the item to the selection listener. The adapter
 * owns the given list and replaces its contents in setItems.
 */
package app.factory

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.DebouncedClickListener
import app.util.ServiceLocator
import logging.LogMasker

/**
 * The constructor list is used directly as the backing list and is cleared and refilled by
 * setItems.
 */
abstract class HeaderFooterAdapter<T>(
    protected val items: MutableList<T>,
    private val hasFooter: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        ServiceLocator.lazyUnsynchronized { }
    }

    var listener: OnListItemSelected<T>? = null

    /**
     * Works on the list passed to the constructor, so any other holder of that list sees the
     * change. The whole data set is then redrawn.
     */
    open fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    final override fun getItemCount(): Int {
        // An empty list shows no rows at all, not even the footer. For example, 3 items with a
        // footer give 4 rows, with the footer at position 3.
        if (items.isEmpty()) return 0

        val baseCount = items.size
        return if (hasFooter) baseCount + 1 else baseCount
    }

    final override fun getItemViewType(position: Int): Int =
        when {
            // The last row is the footer only when hasFooter is set; every other position is an
            // item.
            hasFooter && position == itemCount - 1 -> {
                TYPE_FOOTER
            }

            else -> {
                TYPE_ITEM
            }
        }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_HEADER -> {
                val headerHolder = holder as BaseViewHolder
                headerHolder.itemView.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        listener?.let {
                            LogMasker.logMasked("OnListItemSelected.onHeaderSelected", null)
                        }

                    }
                })

            }

            TYPE_ITEM -> {
                val itemHolder = holder as ItemViewHolder
                // A new debounced click listener is attached on every bind, replacing the holder's
                // old one, before the subclass binds the item data.
                itemHolder.itemView.setOnClickListener(ItemClickListener(itemHolder, this))
                bindItem(itemHolder, position)
            }

            TYPE_FOOTER -> {
                // The cast also works when createFooter returned null and an ItemViewHolder is
                // used instead, because ItemViewHolder is a BaseViewHolder.
                val footerHolder = holder as BaseViewHolder
                footerHolder.itemView.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        listener?.let {
                            LogMasker.logMasked("OnListItemSelected.onFooterSelected", null)
                        }

                    }
                })
                bindFooter(footerHolder)
            }
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> createItemViewHolder(parent)
            TYPE_FOOTER -> {
                // Without a custom footer, the footer row falls back to an item holder.
                createFooter(parent) ?: createItemViewHolder(parent)
            }

            else -> createItemViewHolder(parent)
        }
    }

    abstract fun createItemViewHolder(parent: ViewGroup): ItemViewHolder

    protected open fun createFooter(viewGroup: ViewGroup): BaseViewHolder? {
        return null
    }

    protected open fun bindFooter(holder: BaseViewHolder) {}

    abstract fun bindItem(holder: ItemViewHolder, position: Int)

    open class ItemViewHolder(itemView: View) : BaseViewHolder(itemView)

    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ItemClickListener<T>(
        private val holder: ItemViewHolder,
        private val serviceTypesAdapter: HeaderFooterAdapter<T>
    ) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not
            // bound, and such clicks are ignored. Only item rows get this listener, so the
            // position indexes items directly.
            val position = holder.bindingAdapterPosition
            if (position >= 0) {
                val item = serviceTypesAdapter.items[position]
                val l = serviceTypesAdapter.listener
                l?.W(position, item)
            }
        }

    }

    companion object {

        const val TYPE_ITEM = 1
        private const val TYPE_HEADER = 0
        private const val TYPE_FOOTER = 2
    }
}
