/*
 * Stateless callable that asks SumupApi to test the Sumup token and returns its result.
 */
package app.repository

import app.network.SumupApi

internal class SumupTestCredentialsLambda() {
    suspend operator fun invoke(api: SumupApi) = api.testSumupToken()
}
