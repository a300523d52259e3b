package com.telsaria.taxi.mobile.driver.network.pojo.news

import com.telsaria.taxi.mobile.driver.db.data.DriverNews

/**
 * The wrapper object for news response
 *
 * @param news list of news
 */
data class LoadNewsResponse(val news: List<DriverNews>)
