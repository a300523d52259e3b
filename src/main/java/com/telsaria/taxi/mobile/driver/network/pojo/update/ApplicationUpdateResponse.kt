/*
 * Update reply whose three fields are all nullable, so each may be absent.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.update

import com.telsaria.taxi.mobile.driver.db.data.enums.UpdateType

data class ApplicationUpdateResponse(
    val updateType: UpdateType?,

    val applicationLink: String?,

    val message: String?
)
