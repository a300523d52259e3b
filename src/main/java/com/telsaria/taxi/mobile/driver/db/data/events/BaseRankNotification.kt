/*
 * Base class whose subclasses all share the single Rank group key.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

abstract class BaseRankNotification : AppNotification()
