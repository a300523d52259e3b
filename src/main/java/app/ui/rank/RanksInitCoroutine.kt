/*
 * On a CloseRankFragment event, emits true into the ranks view model's refreshing flow without
 * reading the event's contents.
 */
package app.ui.rank

import com.telsaria.taxi.mobile.driver.db.data.events.CloseRankFragment
import com.telsaria.taxi.mobile.driver.ui.rank.vm.RanksViewModel

internal class RanksInitCoroutine(private val viewModel: RanksViewModel){
    suspend operator fun invoke(it: CloseRankFragment) {
        with(viewModel){
            refreshing.emit(true)
        }
    }
}
