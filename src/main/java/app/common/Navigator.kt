package app.common

import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * The turn-by-turn apps a stop's address can be handed to. The id is what the DEFAULT_NAVIGATOR
 * preference stores; installUrl is the store page opened when the app is missing.
 */
enum class Navigator(
    override val id: String,
    private val title: String,
    @JvmField val installUrl: String,
    @JvmField val iconRes: Int,
) : IdEnum<String> {
    GOOGLE("GOOGLE", "Google Maps", "market://details?id=com.google.android.apps.maps", R.drawable.ic_stop_navigate_to),
    WAZE("WAZE", "Waze", "market://details?id=com.waze", R.drawable.ic_stop_navigate_to);

    override fun toString() = title
}
