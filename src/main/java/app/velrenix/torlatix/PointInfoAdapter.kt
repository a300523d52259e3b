/*
 * Lists point entries as rows showing a type icon and a title, built on HeaderFooterAdapter, which
 * holds the items and the optional footer and calls these methods to create and bind holders. Item
 * rows and the footer inflate the same layout.
 */
package app.velrenix.torlatix

import android.view.LayoutInflater
import android.view.ViewGroup
import app.factory.HeaderFooterAdapter
import app.factory.HeaderFooterAdapter.BaseViewHolder
import app.factory.HeaderFooterAdapter.ItemViewHolder
import com.telsaria.taxi.mobile.driver.databinding.LayoutItemClusterInfoBinding
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixPointInfo
import com.telsaria.taxi.mobile.driver.db.data.enums.VelrenixTorlaTixPointType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class PointInfoAdapter(items: MutableList<VelrenixTorlaTixPointInfo>, hasFooter: Boolean)
  : HeaderFooterAdapter<VelrenixTorlaTixPointInfo>(items, hasFooter) {

  inner class PointInfoViewHolder(parent: ViewGroup): ItemViewHolder(LayoutInflater.from(parent.context)
      .inflate(R.layout.layout__item_cluster_info, parent, false)) {
    val binding = LayoutItemClusterInfoBinding.bind(itemView)
  }

  override fun createItemViewHolder(parent: ViewGroup): ItemViewHolder {
    return PointInfoViewHolder(parent)
  }

  override fun createFooter(parent: ViewGroup): BaseViewHolder {
    return PointInfoViewHolder(parent)
  }

  /**
   * The footer reuses the item row layout, but bindFooter sets no icon or text, and resource 0
   * removes the row's background.
   */
  override fun bindFooter(holder: BaseViewHolder) {
    holder.itemView.setBackgroundResource(0)
  }

  override fun bindItem(holder: ItemViewHolder, position: Int) {
    // Holders of any other type are left unbound.
    val b = (holder as? PointInfoViewHolder)?.binding ?: return
    val item = items[position]
    val iconImageView = b.iconImageView
    // Because this when is used as an expression, it must cover every point type, so a new type
    // will not compile until it gets an icon.
    val iconRes = when(item.type) {
      VelrenixTorlaTixPointType.PREBOOK -> R.drawable.ic_velrenix_heat_zone_marker_prebook
      VelrenixTorlaTixPointType.BID -> R.drawable.ic_velrenix_heat_zone_marker_bid
      VelrenixTorlaTixPointType.DRIVER -> R.drawable.ic_velrenix_heat_zone_marker_driver
    }
    iconImageView.setImageResource(iconRes)
    b.descTextView.text = item.title
  }

}
