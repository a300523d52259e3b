/*
 * Opens the ranks list when the rank flow's first value is null or it is empty, otherwise that
 * rank's services.
 */
package com.telsaria.taxi.mobile.driver.ui

import kotlinx.coroutines.flow.firstOrNull

internal suspend fun MainActivityViewModel.showRanksCoroutine() {
    val currentState = rankInteractor.rankRepository.rankFlow().firstOrNull()
    if (currentState == null) {
        setState(MainActivity.State.Ranks)
    } else {
        setState(MainActivity.State.RankServices(currentState))
    }
}
