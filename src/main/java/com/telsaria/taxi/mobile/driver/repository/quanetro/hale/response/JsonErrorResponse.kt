/*
 * Error response holding a code and an optional description; tag defaults to -1 when none is
 * given.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

data class JsonErrorResponse(
    @Transient override val tag: Int = -1,
    val error: Error
) : Response(tag) {
    data class Error(
        val code: Int,
        val desc: String?
    )
}
