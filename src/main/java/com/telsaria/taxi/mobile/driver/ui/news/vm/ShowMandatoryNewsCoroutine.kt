/*
 * Takes the first value of the repository's news flow and, if it is not null, waits 500 ms before
 * posting it as ShowMandatoryNews; a null result posts nothing.
 */
package com.telsaria.taxi.mobile.driver.ui.news.vm

import app.repository.NewsRepositoryHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull

suspend fun MandatoryNewsViewModel.showMandatoryNewsIfExist() {
    val firstNews = NewsRepositoryHolder.getNewsRepository().newsFlow.firstOrNull()
    if (firstNews != null) {
        delay(500)
        postState(MandatoryNewsViewModel.State.ShowMandatoryNews(firstNews))
    }
}
