/*
 * Pairs a required job UUID with an actor UUID that stays null unless set.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.voip

import java.util.UUID

data class CallCustomerRequest(
    val jobId: UUID,
    var actorId: UUID? = null
)
