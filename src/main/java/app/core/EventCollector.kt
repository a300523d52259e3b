/*
 * Hands each action from the coordinator's event channel back to the coordinator in arrival order;
 * a throwing handler is logged and the loop moves on to the next action.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import logging.Logger

suspend fun CoroutineScope.collectEvents(coordinator: NotificationCoordinator) {
    for (action in coordinator.eventChannel) {
        try {
            coordinator.handleEvent(action)
        } catch (error: Throwable) {
            Logger.error(error)
        }
    }
}
