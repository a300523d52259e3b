/*
 * When show is called, sends a toast notification that carries both the message and the text to
 * the coordinator.
 */
package app.common

import app.core.CoordinatorHolder.coordinator
import com.telsaria.taxi.mobile.driver.db.data.events.ToastMessageNotification

class ShowToastMessageCoroutine(val message: String, val text: String) {
    suspend fun show() {
        coordinator().sendNotification(ToastMessageNotification(message, text))
    }
}
