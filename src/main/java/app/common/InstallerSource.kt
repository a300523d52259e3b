package app.common

import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum

/**
 * The store an installation came from, by the installer's package name.
 */
enum class InstallerSource(override val id: String) : IdEnum<String> {
    GOOGLE_PLAY("com.android.vending"),
}
