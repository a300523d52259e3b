/*
 * Each invocation builds a fresh news source covering the driver news stored since a cutoff
 * hoursInterval hours before TimeSync.now(), and registers that source weakly with the manager's
 * listeners.
 */
package app.repository

import app.core.TimeSync
import app.db.dao.DriverNewsCursorMapper as NewsPagingSource
import java.lang.ref.WeakReference
import java.util.Calendar

class HistoryLoader(
    private val hoursInterval: Int,
    private val manager: DriverNewsManager
) : () -> NewsPagingSource {
    override fun invoke(): NewsPagingSource {
        val now       = TimeSync.now()
        val calendar = Calendar.getInstance().apply { time = now }
        // For example, hoursInterval 6 at 14:00 gives a cutoff of 08:00 the same day.
        calendar.add(Calendar.HOUR, -hoursInterval)
        val oldDate   = calendar.time
        return BaseRepository.database.driverNewsDao().loadSince(oldDate.time).also {
            // The weak reference lets a discarded source be garbage-collected while it is still in
            // the list.
            manager.listeners.add(WeakReference(it))
        }
    }
}
