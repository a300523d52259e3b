/*
 * Carries a single non-null UUID as its only field, named id.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.payments

import java.util.UUID

data class DeleteCreditCardRequest(val id: UUID)
