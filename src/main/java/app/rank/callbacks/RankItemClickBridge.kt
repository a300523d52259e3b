/*
 * Forwards each clicked rank item to the onItemClick function held by the given RankListAdapter.
 */
package app.rank.callbacks

import com.telsaria.taxi.mobile.driver.ui.rank.vm.RanksViewModel

class RankItemClickBridge(private val adapter: RankListAdapter) : (RanksViewModel.RankItem) -> Unit {
    override fun invoke(rankItem: RanksViewModel.RankItem) {
        adapter.onItemClick(rankItem)
    }
}
