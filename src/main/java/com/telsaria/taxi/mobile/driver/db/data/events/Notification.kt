/*
 * Minimal contract for anything shown as a notification: a title and a message text.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

interface Notification {
    val title: String
    val message: String
}
