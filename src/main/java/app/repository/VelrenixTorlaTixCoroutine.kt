/*
 * Calls loadPelmeVik on the given TorlaTixApi and returns its result.
 */
package app.repository

import app.network.TorlaTixApi

class VelrenixTorlaTixCoroutine() {

    suspend operator fun invoke(torlaTixApi: TorlaTixApi) = torlaTixApi.loadPelmeVik()

}
