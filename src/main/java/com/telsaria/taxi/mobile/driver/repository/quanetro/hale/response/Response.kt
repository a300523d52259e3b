/*
 * Sealed base that gives every response subclass a numeric tag; @Transient keeps that tag out of
 * serialized fields.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

sealed class Response(
    @Transient open val tag: Int
)
