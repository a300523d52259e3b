package pritelor.vm

import com.telsaria.taxi.mobile.driver.db.data.events.ClosePriteLorDialog

/**
 * PriteLorDataViewModel's handler of the close-dialog effect: it raises the loading flag, which the
 * event's dialog answers by closing itself.
 */
class SwitchContinuation(private val viewModel: PriteLorDataViewModel) : suspend (ClosePriteLorDialog) -> Unit {
    override suspend fun invoke(effect: ClosePriteLorDialog) {
        viewModel.loadingState.value = true
    }
}
