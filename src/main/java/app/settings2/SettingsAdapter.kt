/*
 * Shows settings entries as rows, each with an icon and a title from a SettingItem. Callers fill
 * the public items list directly, and the adapter issues no change notifications of its own. Each
 * row click is handed to SettingItemClickListener along with this adapter and the clicked item.
 */
package app.settings2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsItemClickHandler
import com.telsaria.taxi.mobile.driver.databinding.LayoutItemSettingsBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class SettingsAdapter(
    val listener: SettingsItemClickHandler
) : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {

    val items = mutableListOf<SettingItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item = items[position]
        // Set on each bind so a recycled row points at its current item.
        holder.itemView.setOnClickListener(SettingItemClickListener(this, item))
        holder.binding.run {
            imageView.setImageResource(item.iconRes)
            textView.setText(item.titleRes)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SettingsViewHolder(LayoutItemSettingsBinding.bind(inflater.inflate(R.layout.layout__item_settings, parent, false)))

    }

    /**
     * Being inner, each holder keeps a reference to its adapter.
     */
    inner class SettingsViewHolder(val binding: LayoutItemSettingsBinding) : RecyclerView.ViewHolder(binding.root)
}
