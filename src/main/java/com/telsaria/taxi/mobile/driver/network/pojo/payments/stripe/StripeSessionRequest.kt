/*
 * Carries one session action, which the nested enum limits to either create or manage.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe

data class StripeSessionRequest(val action: SessionAction) {

    enum class SessionAction {
        CREATE,
        MANAGE
    }
}
