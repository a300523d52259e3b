/*
 * A single function object whose branch is picked by tag. Tag 0 pushes a new list of card brands
 * into the CardMultilineWidget held as payload. Any other tag checks the payload job status
 * against the argument with Booking.matchesFareStatus and returns that result.
 */
package app.ui2

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.QuanetroDataByStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.stripe.android.model.CardBrand
import com.stripe.android.view.CardMultilineWidget

class CardBrandCallback(val payload: Any, val tag: Int): (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return  when (tag) {
            0 -> {
                val widget = payload as CardMultilineWidget
                p1 as List<CardBrand>
                val set = p1
                val cardBrandView = widget.s
                val selectedBrand = cardBrandView.brand
                cardBrandView.possibleBrands = set
                // The old selection is kept only if the new list still contains it; otherwise it
                // is reset to Unknown.
                if (!set.contains(selectedBrand)) {
                    cardBrandView.brand = CardBrand.Unknown
                }
                // An empty list gives CardBrand.Unknown; otherwise the first brand is passed on.
                val brandToShow = set.firstOrNull() as CardBrand? ?: CardBrand.Unknown
                widget.u.f(brandToShow, widget.F, widget.G, widget.z)
                Unit
            }
            else -> {
                val fareStatus = payload as JobStatus
                val value = p1 as QuanetroDataByStatus
                Booking.matchesFareStatus(fareStatus, value)
            }
        }
    }
}
