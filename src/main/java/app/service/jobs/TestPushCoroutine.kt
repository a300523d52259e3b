package app.service.jobs

import app.repository.BaseRepository
import app.repository.FormSpecProvider
import com.telsaria.taxi.mobile.driver.network.RestManager
import kotlinx.coroutines.delay

/**
 * Requests a test push 3 times with 3 min interval,
 * then reports a missing push.
 */
class TestPushCoroutine {
    suspend operator fun invoke() {
        repeat(3) {
            FormSpecProvider.getFormSpec().run {
                RestManager.execute({ pushStabilityData() }, BaseRepository.api.stabilityApi)
            }
            // 3 × 60 × 1000 = 180,000 ms between requests.
            delay(3 * 60 * 1000L)
        }
        // Reached after all three requests, whether or not a push arrived.
        FormSpecProvider.getFormSpec().reportPushNotReceived()
    }
}
