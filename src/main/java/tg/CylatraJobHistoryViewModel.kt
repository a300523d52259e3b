package tg

import androidx.lifecycle.MutableLiveData
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.cylatra.db.data.settings.CylatraDriverSettings
import app.jobhistory.JobHistoryViewModel
import java.util.Calendar
import app.repository.PaymentsRepositoryHolder2 as PaymentsRepositoryHolder
import kotlinx.coroutines.flow.FlowCollector

class CylatraJobHistoryViewModel : JobHistoryViewModel() {

    val historyPeriodFilterEnabled = MutableLiveData<Boolean>()

    init {
        launch {
            PaymentsRepositoryHolder.paymentsRepository.driverSettingsFlow().collect(PeriodFilterCollector())
        }
    }

    override fun setDefaultPeriod() {
        // the default period is applied when the settings are collected
    }

    inner class PeriodFilterCollector : FlowCollector<DriverSettings> {

        override suspend fun emit(value: DriverSettings) {
            // The cast throws ClassCastException if the settings are not CylatraDriverSettings,
            // so this view model only works when the repository emits that subtype.
            val settings = value as CylatraDriverSettings
            // A null flag counts as disabled.
            historyPeriodFilterEnabled.value = settings.enableJobsHistoryPeriodFilter == true

            if(settings.enableJobsHistoryPeriodFilter == true) {
                super@CylatraJobHistoryViewModel.setDefaultPeriod()
            }
            else {
                // With the filter disabled, the period is the last 24 hours: from one day before
                // now up to now.
                val calendar = Calendar.getInstance()
                val to = calendar.time
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                val from = calendar.time

                updatePeriod(
                    startDate = from,
                    endDate = to
                )
            }
        }
    }
}
