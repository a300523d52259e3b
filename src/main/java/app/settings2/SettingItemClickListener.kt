package app.settings2

import android.view.View
import app.ui.list.DebouncedClickListener

/**
 * Hands the tapped settings row on to the adapter's listener.
 */
class SettingItemClickListener(
    private val adapter: SettingsAdapter,
    private val item: SettingItem,
) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        adapter.listener(item)
    }
}
