/*
 * Supplies the device UUID from DeviceIdentity as a string.
 */
package app.injection.providers

import device.DeviceIdentity
import uv.d_2

class DeviceIdProvider(private val idSource: Poly1305Utils) : d_2<Any> {

    override fun get() = DeviceIdentity.uuid.toString()
}
