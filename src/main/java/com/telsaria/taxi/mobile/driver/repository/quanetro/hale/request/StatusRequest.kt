/*
 * Status request body with a fixed req value and no arguments.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.request

class StatusRequest(
    @Suppress("unused") val req: String = "status"
) : Request(1025)
