/*
 * Serializable UUID entity for a service, whose constructor arguments back the overridden id, name
 * and imageType properties.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import com.telsaria.taxi.mobile.driver.db.data.enums.ServiceType
import java.io.Serializable
import java.util.UUID

open class Service(
        id: UUID,
        name: String?,
        imageType: String? = null,
        var type: ServiceType
) : UuidEntity(), IService, Serializable {

    override var id: UUID = id
    /**
     * A null name is stored as an empty string, so the property is never null.
     */
    override val name: String = name ?: ""
    override val imageType: String? = imageType

}
