package com.telsaria.taxi.mobile.driver.ui.main.vm

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The emergency request as a coroutine body that Java hands to the view model's launch.
 */
class EmergencyRequestLambda(
    private val checkDriver: Boolean,
    private val model: EmergencyRequestViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SendEmergencyRequestAction(checkDriver, model)()
}
