/*
 * Reply with two optional parts, each holding a build number and checksum; only UpdateInfo adds
 * forceUpdate.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.update

data class CheckUpdateResponse(
    val preload: PreloadInfo?,

    val update: UpdateInfo?
) {
    class PreloadInfo(
        val buildNumber: Long,

        val checksum: String
    )

    class UpdateInfo(
        val buildNumber: Long,

        val forceUpdate: Boolean,

        val checksum: String
    )
}
