/*
 * Backs the nearby-rank list: tabsState, the latest rank load and driver settings are combined by
 * RanksStateCombiner into state, which starts as Loading. loadRanks runs from init and can be
 * called again to reload. selectRank requests details for every service queue of the picked rank.
 * Close-rank events from the coordinator's UI effects are handled by RanksInitCoroutine for the
 * view model's lifetime.
 */
package com.telsaria.taxi.mobile.driver.ui.rank.vm

import androidx.lifecycle.viewModelScope
import app.core.CoordinatorHolder
import app.repository.PaymentsRepositoryHolder2
import app.ui.rank.CloseRankEventFlow
import app.ui.rank.DriversComparator
import app.ui.rank.RanksInitCoroutine
import app.ui.rank.ZonesComparator
import app.ui.rank2.RankTab
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Rank
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import providers.ComponentHolder

class RanksViewModel : BaseViewModel() {
    private val rankInteractor = ComponentHolder.component.rankComponent().rankInteractor()

    @JvmField
    internal val zonesComparator = ZonesComparator()
    @JvmField
    internal val tabs = arrayOf(RankTab.ZONES, RankTab.DRIVERS)

    /**
     * Comparator for the particular sorting tab.
     */
    @JvmField
    internal val comparators = hashMapOf<RankTab, Comparator<Rank>>(
            RankTab.ZONES to zonesComparator,
            RankTab.DRIVERS to DriversComparator())

    class RankItem(val rank: Rank, val selected: Boolean)
    class RanksState(val tabsState: TabsState, val ranks: List<RankItem>) : ScreenState()
    data class TabsState(@JvmField val selectedIndex: Int, @JvmField val isAscending: Boolean)

    val tabsState = MutableStateFlow(TabsState(0, true))
    /**
     * Stays null until the first load finishes; filterNotNull keeps combine from emitting before
     * then, so state shows Loading.
     */
    private val screenState = MutableStateFlow<ScreenState?>(null)
    /**
     * WhileSubscribed(1000L, 2000L): upstream collection stops 1 s after the last subscriber
     * leaves, and 2 s later the cached value resets to Loading.
     */
    @Suppress("VIRTUAL_MEMBER_HIDDEN") val state = combine(
            tabsState,
            screenState.filterNotNull(),
            PaymentsRepositoryHolder2.paymentsRepository.driverSettingsFlow(),
            RanksStateCombiner(this, null) as suspend (TabsState, ScreenState, DriverSettings) -> ScreenState
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000L, 2000L), ScreenState.Loading)

    val refreshing = MutableStateFlow(false)
    val refreshingState = refreshing.asStateFlow()

    init {
        // Started in init, so the first load begins as soon as the view model is created.
        loadRanks()

        CloseRankEventFlow(CoordinatorHolder.coordinator().uiEffects)
                .onEach(RanksInitCoroutine(this)::invoke)
                .launchIn(viewModelScope)
    }

    fun loadRanks() {
        viewModelScope.launch {
            // Each reload replaces the previous result; a result equal to the current value is
            // dropped by MutableStateFlow and causes no recombination.
            screenState.emit(rankInteractor.loadNearbyRanks())
        }
    }

    /**
     * Joins every service queue of the picked rank; once joined, the coordinator's JoinedRank
     * closes the rank list (refreshing).
     */
    fun selectRank(item: RankItem) {
        viewModelScope.launch {
            rankInteractor.requestRankDetails(item.rank.serviceQueues.map { it.id })
        }
    }
}
