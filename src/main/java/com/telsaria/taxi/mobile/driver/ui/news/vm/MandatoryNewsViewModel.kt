package com.telsaria.taxi.mobile.driver.ui.news.vm

import app.repository.NewsRepositoryHolder
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.DriverNews
import kotlinx.coroutines.flow.filterNotNull

class MandatoryNewsViewModel : BaseViewModel() {
    sealed class State : ScreenState() {
        class ShowMandatoryNews(val news: DriverNews) : State()
        object NewsHasBeenRead : State()
    }

    init {
        launch {
            NewsRepositoryHolder.newsRepository.newsFlow.filterNotNull().collect {
                // Each non-null emission gets its own child coroutine, so the lookup and its delay
                // never hold up collection.
                launch {
                    showMandatoryNewsIfExist()
                }
            }
        }
    }
}
