/*
 * Lists the login outcomes a driver login can report, each carrying its wire string as the IdEnum
 * id, and maps every outcome to a drawable for showing that status on screen.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth.enums

import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Each id equals its constant's name, so renaming a constant leaves the string sent or stored
 * unchanged unless the id is edited too.
 */
enum class LoginStatus(override val id: String) : IdEnum<String> {
    SUCCESS("SUCCESS"),
    SELECT_VEHICLE("SELECT_VEHICLE"),
    LOGIN_ERROR_SHIFT("LOGIN_ERROR_SHIFT"),
    LOGIN_ERROR_SETUP("LOGIN_ERROR_SETUP"),
    LOGIN_ERROR_BAN("LOGIN_ERROR_BAN"),
    LOGIN_ERROR_SESSIONS("LOGIN_ERROR_SESSIONS"),
    LOGIN_ERROR_LICENCE("LOGIN_ERROR_LICENCE"),
    LOGIN_ERROR_CREDENTIALS("LOGIN_ERROR_CREDENTIALS"),
    LOGIN_ERROR_UPDATE("LOGIN_ERROR_UPDATE"),
    LOGIN_ERROR_QUICK_ACTIVATION("LOGIN_ERROR_QUICK_ACTIVATION"),
    CONFIRMATION_REQUIRED("CONFIRMATION_REQUIRED"),
    LOGIN_ERROR_DRIVER_HAS_DEBT("LOGIN_ERROR_DRIVER_HAS_DEBT"),
    LOGIN_ERROR_STRIPE_CONNECT("LOGIN_ERROR_STRIPE_CONNECT");

    /**
     * SUCCESS, SELECT_VEHICLE, CONFIRMATION_REQUIRED and LOGIN_ERROR_QUICK_ACTIVATION have no own
     * branch, so they fall to else and get the connection-error icon.
     */
    fun getStatusIconResId() = when (this) {
        LOGIN_ERROR_SHIFT -> R.drawable.ic_login_error_shift
        LOGIN_ERROR_SETUP -> R.drawable.ic_login_error_setup
        LOGIN_ERROR_SESSIONS -> R.drawable.ic_login_error_sessions
        LOGIN_ERROR_LICENCE -> R.drawable.ic_login_error_licence
        LOGIN_ERROR_CREDENTIALS -> R.drawable.ic_login_error_credentials
        LOGIN_ERROR_UPDATE -> R.drawable.ic_login_error_update
        // These three statuses share one icon.
        LOGIN_ERROR_BAN, LOGIN_ERROR_DRIVER_HAS_DEBT, LOGIN_ERROR_STRIPE_CONNECT -> R.drawable.ic_login_error_ban
        else -> R.drawable.ic_login_error_connection
    }
}
