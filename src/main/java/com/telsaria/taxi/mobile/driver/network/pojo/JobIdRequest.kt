/*
 * Wraps a single job UUID, which is allowed to be null.
 */
package com.telsaria.taxi.mobile.driver.network.pojo

import java.util.UUID

data class JobIdRequest(val jobId: UUID?)
