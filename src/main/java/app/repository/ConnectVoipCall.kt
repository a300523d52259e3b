/*
 * Calls callController on the given CallApi and returns its result.
 */
package app.repository

import app.network.CallApi

class ConnectVoipCall {
    suspend operator fun invoke(api: CallApi) = api.callController()
}
