/*
 * Returns true for a map entry whose Pair value carries a timestamp older than the configured
 * stop-and-wait alert delay.
 */
package app.service.jobs

import com.telsaria.taxi.mobile.driver.db.data.settings.PriteLorSettings

class AlertDelayPredicate(
    private val now: Long,
    private val settings: PriteLorSettings
) : (Map.Entry<*, *>) -> Boolean {

    override fun invoke(data: Map.Entry<*, *>): Boolean {
        val timestamp = ((data.value as Pair<*, *>).second as Number).toLong()
        val diffMs = now - timestamp
        // Minutes become milliseconds plus one second: 2 minutes gives 121000 ms.
        val delayMs = settings.stopAndWaitAlertDelayMin * 60000L + 1000L
        return diffMs > delayMs
    }
}
