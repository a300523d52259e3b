/*
 * Request body with no arguments whose req field is fixed to traits.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.request

class TraitsRequest(
    @Suppress("unused") val req: String = "traits"
) : Request(1026)
