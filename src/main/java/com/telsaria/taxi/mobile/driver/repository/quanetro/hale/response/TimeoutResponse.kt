/*
 * Has no default tag; the caller supplies it, so this one class can carry any tag.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

data class TimeoutResponse(
    @Transient override val tag: Int
) : Response(tag)
