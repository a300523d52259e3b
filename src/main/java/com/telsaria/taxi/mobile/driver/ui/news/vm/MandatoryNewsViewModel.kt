/*
 * Drives the mandatory news screen: each time the news repository's flow emits a non-null value,
 * it looks up the first news and posts it for display. A NewsHasBeenRead state comes out as a Unit
 * on newsRead.
 */
package com.telsaria.taxi.mobile.driver.ui.news.vm

import app.repository.NewsRepositoryHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.DriverNews
import kotlinx.coroutines.flow.filterNotNull

class MandatoryNewsViewModel : BaseViewModel() {
    sealed class State : ScreenState() {
        class ShowMandatoryNews(val news: DriverNews) : State()
        object NewsHasBeenRead : State()
    }

    /**
     * Emits once the news shown has been marked read.
     */
    val newsRead: LiveData<Unit> = MediatorLiveData<Unit>().apply {
        // Passes on only NewsHasBeenRead; ShowMandatoryNews states are ignored here.
        addSource(getState()) { if (it is State.NewsHasBeenRead) value = Unit }
    }

    init {
        launch {
            NewsRepositoryHolder.getNewsRepository().newsFlow.filterNotNull().collect {
                // A child launch for each emission keeps collection going while
                // showMandatoryNewsIfExist waits out its 500 ms delay.
                launch {
                    showMandatoryNewsIfExist()
                }
            }
        }
    }
}
