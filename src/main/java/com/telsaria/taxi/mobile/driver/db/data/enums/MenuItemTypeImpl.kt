/*
 * Lists the main menu entries, each pairing a string resource for its label with a drawable for
 * its icon through the MenuItemType properties. PAY_RENT and PAYMENTS share the same icon.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * textResId is a var, and each enum entry is a single shared instance, so assigning it changes
 * that entry's label everywhere in the process.
 */
enum class MenuItemTypeImpl(override var textResId: Int, override val iconResId: Int)
    : MenuItemType {
    CALL_CONTROLLER(R.string.mainMenuFragment_callController, R.drawable.ic_main_menu_call_controller),
    SETTINGS(R.string.mainMenuFragment_settings, R.drawable.ic_main_menu_settings),
    SCHEDULED_JOBS(R.string.mainMenuFragment_scheduledJobs, R.drawable.ic_main_menu_scheduled_jobs),
    JOB_HISTORY(R.string.mainMenuFragment_jobHistory, R.drawable.ic_main_menu_job_history),
    STATISTICS(R.string.mainMenuFragment_statistic, R.drawable.ic_main_menu_statistics),
    CHANGE_STATUS(R.string.mainMenuFragment_changeStatus, R.drawable.ic_main_menu_change_status),
    PAY_RENT(R.string.mainMenuFragment_payRent, R.drawable.ic_main_menu_pay_balance),
    PAYMENTS(R.string.mainMenuFragment_payments, R.drawable.ic_main_menu_pay_balance),
    DRIVER_NEWS(R.string.mainMenuFragment_driverNews, R.drawable.ic_main_menu_driver_news),
    LOGOUT(R.string.mainMenuFragment_logout, R.drawable.ic_main_menu_logout)
}
