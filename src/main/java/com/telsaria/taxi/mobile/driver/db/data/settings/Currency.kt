/*
 * Pairs a currency code with a format text string, compared by both values.
 */
package com.telsaria.taxi.mobile.driver.db.data.settings

data class Currency(val code: String, val formatText: String)
