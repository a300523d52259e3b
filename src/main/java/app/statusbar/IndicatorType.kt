package app.statusbar

import androidx.annotation.DrawableRes
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * The small icons the status bar shows on its right side, each for one condition.
 */
enum class IndicatorType(@DrawableRes val iconRes: Int) {
    MESSAGE(R.drawable.ic_hamburger_menu_chat),
    GPS_OFF(R.drawable.ic_main_gps),
    NO_CONNECTION(R.drawable.ic_main_connection_problem),
}
