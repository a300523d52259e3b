/*
 * Pass-through step for a successful bids-count result: it publishes the count to the owner's
 * bidsState and hands the same state on unchanged.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.pojo.booking.bids.BidsCountResponse

@Suppress("UNCHECKED_CAST")
class BidsCountCoroutine(
    private val owner: BidRepository
) : suspend (ScreenState.Success<Any?>) -> ScreenState.Success<Any?> {

    override suspend fun invoke(p1: ScreenState.Success<Any?>): ScreenState.Success<Any?> {
        // Unchecked cast, so the payload must be a BidsCountResponse.
        val screenState = p1 as ScreenState.Success<BidsCountResponse>
        owner.bidsState.emit(ScreenState.Success(screenState.data.bidsCount))
        return p1
    }

}
