/*
 * Loads the form spec, then runs the test push-received request through RestManager against the
 * stability API.
 */
package app.service.jobs

import app.repository.BaseRepository
import app.repository.FormSpecProvider
import app.repository.TestPushReceivedLambda
import com.telsaria.taxi.mobile.driver.network.RestManager

class PushReceivedTestJob {

    suspend fun run() {
        FormSpecProvider.getFormSpec()
        RestManager.execute(
            { TestPushReceivedLambda()(this) },
            BaseRepository.getApi().stabilityApi
        )
    }
}
