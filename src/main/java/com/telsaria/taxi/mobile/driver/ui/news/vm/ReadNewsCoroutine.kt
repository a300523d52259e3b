/*
 * Marks one news item read in the repository, posts NewsHasBeenRead, then checks in a child
 * coroutine for the next news to show.
 */
package com.telsaria.taxi.mobile.driver.ui.news.vm

import app.repository.NewsRepositoryHolder
import java.util.UUID

fun MandatoryNewsViewModel.readNews(newsId: UUID) = launch {
    NewsRepositoryHolder.getNewsRepository().readNewsForDriver(newsId)
    postState(MandatoryNewsViewModel.State.NewsHasBeenRead)
    launch {
        showMandatoryNewsIfExist()
    }
}
