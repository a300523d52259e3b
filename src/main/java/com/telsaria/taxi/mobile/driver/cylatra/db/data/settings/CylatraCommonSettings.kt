package com.telsaria.taxi.mobile.driver.cylatra.db.data.settings

import com.telsaria.taxi.mobile.driver.db.data.settings.CommonSettings

/**
 * Only enablePelmeVikInDoingJob is nullable, so null stays distinct from an explicit false.
 */
open class CylatraCommonSettings(
    val enablePelmeVikInDoingJob: Boolean? = null,
    val enableEmptyTime: Boolean = false,
    val emptyTimeConnectionTimeout: Int = 10,
    val belvinoAcceptTimeout: Int = 0,
    val promiseArrivedThresholdMeters: Int = 0
) : CommonSettings()
