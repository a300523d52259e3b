/*
 * Lists the meter's possible states as a sealed hierarchy, so a `when` over it can be exhaustive;
 * every state is a singleton except MeterFailure, which carries its Throwable.
 */
package app.text2

sealed class MeterState {

    data object NotInitialized : MeterState()

    data object Stopped : MeterState()

    data object ForHire : MeterState()

    data object Hired : MeterState()

    data object Reserved : MeterState()

    data object Pause : MeterState()

    data object SignedOff : MeterState()

    data object Test : MeterState()

    data object Off : MeterState()

    data object Workshop : MeterState()

    data object LicenseExpired : MeterState()

    data class MeterFailure(val exception: Throwable) : MeterState()

}
