/*
 * Request body with no arguments whose req field is fixed to tots.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.request

class TotalizersRequest(
    @Suppress("unused") val req: String = "tots"
) : Request(1030)
