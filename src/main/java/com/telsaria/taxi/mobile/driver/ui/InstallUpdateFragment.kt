package com.telsaria.taxi.mobile.driver.ui

import androidx.core.os.bundleOf
import app.login.UpdateFragment

/**
 * The update screen the update alert opens over the main screen: the new version is downloaded at
 * once, its MD5 checked, and then handed to the package installer.
 */
class InstallUpdateFragment : UpdateFragment() {
    init {
        arguments = bundleOf("ARG_AUTO_UPDATE" to true)
    }
}
