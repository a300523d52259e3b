package quavirix.item

import android.view.View
import quavirix.adapter.BookingItem

/**
 * A tap on a switch-job row runs the row's own action (selecting its booking).
 */
class BookingClickListener(private val item: BookingItem) : View.OnClickListener {
    override fun onClick(view: View) {
        item.onClick()
    }
}
