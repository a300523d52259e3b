/*
 * Wraps a non-null list of credit cards, which may be empty.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.payments

import com.telsaria.taxi.mobile.driver.db.data.CreditCard

data class LoadCreditCardsResponse(val creditCards: List<CreditCard>)
