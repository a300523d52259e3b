/*
 * Holds one PriteLor event for a screen and exposes the tracker's countdownSeconds flow as
 * LiveData. Clearing the model is logged as a warning.
 */
package app.pritelor

import androidx.lifecycle.asLiveData
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker
import logging.Logger

class PriteLorViewModel(
    val event: PriteLorEvent
) : BaseViewModel() {

    @Suppress("VIRTUAL_MEMBER_HIDDEN") val state = PriteLorTracker.countdownSeconds.asLiveData()

    override fun onCleared() {
        Logger.w("PriteLorEventDialogViewModel: onCleared")
        super.onCleared()
    }
}
