/*
 * Lists main menu entries in a RecyclerView backed by the public items list, which its owner
 * fills. Each bound row takes its enabled state, title and icon from the entry's type. Each row
 * also gets a MenuItemClickListener built from this adapter and that entry.
 */
package menu2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.driver.menu.MenuItemsViewModel.MenuItem
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import menu.MenuItemClickReference

internal class MainMenuAdapter(
    val listener: MenuItemClickReference
) : RecyclerView.Adapter<MainMenuAdapter.MainMenuViewHolder>() {

    /**
     * The adapter never notifies itself of changes. After changing this list, the owner must call
     * a notify method, or the shown rows stay stale.
     */
    val items : MutableList<MenuItem> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MainMenuViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.run {
            isEnabled = item.enabled
            setBackgroundResource(R.drawable.selector__main_menu_item_layout)
            setOnClickListener(MenuItemClickListener(this@MainMenuAdapter, item))

            val type = item.type
            holder.titleView.text = context.getString(type.textResId)
            holder.iconView.setImageResource(type.iconResId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainMenuViewHolder {
       return MainMenuViewHolder(LayoutInflater.from(parent.context)
           .inflate(R.layout.layout__item_menu, parent, false))
    }

    /**
     * Both child views are looked up once, when the holder is created, so binding a row does no
     * view searches.
     */
    class MainMenuViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val titleView: TextView = itemView.findViewById(R.id.mainMenuItemTextView)
        val iconView: ImageView = itemView.findViewById(R.id.mainMenuItemImageView)
    }
}
