/*
 * Data-less navigation effect that shares its simple name with the news data class.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

object DriverNews : UiEffect.Navigation
