package com.telsaria.taxi.mobile.driver.network.pojo.news

/**
 * Request to load news wrapper.
 *
 * @param timePeriod time period of the news to load, may be null
 * @param skip number of news to skip
 * @param limit maximum number of news to return
 */
data class LoadNewsRequest(val timePeriod: Int?, val skip: Int = 0, val limit: Int = 0)
