package app.service.jobs

import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuanetroUsedFlow(
        private val flow: Flow<DriverSettings>
) : Flow<Boolean> {

    /**
     * Each collect subscribes to the settings flow anew and maps every value to its quanetro
     * flag.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(QuanetroUsedCollector(collector))
    }

}
