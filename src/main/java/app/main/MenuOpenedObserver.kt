/*
 * Property delegate for the menu's opened flag, starting at false without touching any view, so
 * construction triggers no animation. After each assignment, even one that keeps the value, it
 * sets the icon animation for the new value and starts it. It also fades the progress view out on
 * opening and back in on closing, over 150 ms.
 */
package app.main

import android.graphics.drawable.AnimatedVectorDrawable
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class MenuOpenedObserver(
    private val menu: HamburgerMenu
) : ObservableProperty<Boolean>(false) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean
    ) {
        menu.menuButton.setImageResource(if (newValue) R.drawable.ic_hamburger_menu_button_menu_to_close else R.drawable.ic_hamburger_menu_button_close_to_menu)

        val drawable = menu.menuButton.drawable

        (if (drawable is AnimatedVectorDrawableCompat) drawable.start() else (drawable as AnimatedVectorDrawable).start())

        menu.menuButtonProgressView.animate().alpha(if (newValue) 0f else 1f).setDuration(150).start()
    }
}
