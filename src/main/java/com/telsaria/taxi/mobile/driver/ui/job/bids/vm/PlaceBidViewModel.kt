/*
 * Keeps the bid screen's state and, from construction on, collects bid-taken events from the
 * shared bid repository inside launch. For each event whose id differs from bidId, it posts a
 * BidTakenError carrying the event's message.
 */
package com.telsaria.taxi.mobile.driver.ui.job.bids.vm

import androidx.lifecycle.MutableLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import java.util.UUID
import livedata.MutableStateLiveData
import app.repository.BidRepositoryHolder
import app.util.ServiceLocator
import app.viewmodel.BaseViewModel

class PlaceBidViewModel : BaseViewModel() {

    /**
     * Created on first access, after which getState returns this same instance on every call.
     */
    @JvmField
    val stateLazy = ServiceLocator.lazyUnsynchronized { MutableStateLiveData<ScreenState>() }

    init {
        launch {
            BidRepositoryHolder.getBidRepository().bidTakenEvents.collect { launchInfo ->
                if (bidId != launchInfo.id) {
                    postState(BidTakenError(launchInfo.msg))
                }
            }
        }
    }

    override fun getState(): MutableLiveData<ScreenState> {
        return stateLazy.value
    }

    @JvmField
    var bidId: UUID? = null

    data class BidTakenError(val msg: String) : ScreenState()
}
