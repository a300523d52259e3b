/*
 * Closed base for request bodies, each fixing a numeric tag held in a Java-transient field that
 * field-based serializers skip.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.request

sealed class Request(
    @Transient val tag: Int
)
