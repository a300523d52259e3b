/*
 * Rebuilds the driver's main menu each time the payments repository emits a driver, and posts the
 * list as a success state. Items keep a fixed order, and several appear only when flags on the
 * driver, its settings or stored preferences allow them. Subclasses may override how the list is
 * built.
 */
package app.driver.menu

import app.core.AppPrefs
import app.core.StripeConnectTypeToken
import app.network.json.GsonProvider
import app.repository.PaymentsRepositoryHolder2
import app.util.isTrue
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.MenuItemType
import com.telsaria.taxi.mobile.driver.db.data.enums.MenuItemTypeImpl
import com.telsaria.taxi.mobile.driver.db.data.settings.StripeConnect

open class MenuItemsViewModel : BaseViewModel() {

    init {
        launch {
            PaymentsRepositoryHolder2.paymentsRepository.driverFlow().collect {
                postState(ScreenState.Success(buildMenuItems(it)))
            }
        }
    }

    /**
     * Settings, job history and logout are always present. The other items depend on the driver's
     * flags.
     */
    protected open fun buildMenuItems(driver: Driver): ArrayList<MenuItem> {
        val menuItems = ArrayList<MenuItem>()
        // Call controller is listed whenever the setting is true, but it is disabled while the
        // driver is offline.
        if (isTrue(driver.settings?.isCallControllerAvailable)) {
            menuItems.add(MenuItem(MenuItemTypeImpl.CALL_CONTROLLER, !driver.status.isOffline))
        }
        menuItems.add(MenuItem(MenuItemTypeImpl.SETTINGS, true))
        if (driver.isFutureJobsAvailable) {
            menuItems.add(MenuItem(MenuItemTypeImpl.SCHEDULED_JOBS, true))
        }
        menuItems.add(MenuItem(MenuItemTypeImpl.JOB_HISTORY, true))

        // Change status is offered only if some next status differs from the current one, so a
        // list holding just the current status hides it.
        val needShowChangeStatus = DriverStatus.nextStatuses(driver.status, driver.settings).any { status -> status != driver.status }
        if (needShowChangeStatus) {
            menuItems.add(MenuItem(MenuItemTypeImpl.CHANGE_STATUS, true))
        }
        if (driver.isEnableNews) {
            menuItems.add(MenuItem(MenuItemTypeImpl.DRIVER_NEWS, true))
        }
        // Stored Stripe Connect settings take precedence: when they are enabled, Payments is shown
        // instead of Pay rent. A missing preference leaves them null and falls back to
        // isEnablePayments.
        val stripeConnectSettings = AppPrefs.preferences.getString("STRIPE_CONNECT", null)
            ?.let { GsonProvider.getGson().fromJson<StripeConnect>(it, StripeConnectTypeToken().type) }
        if (isTrue(stripeConnectSettings?.isEnabled)) {
            menuItems.add(MenuItem(MenuItemTypeImpl.PAYMENTS, true))
        } else if (driver.isEnablePayments) {
            menuItems.add(MenuItem(MenuItemTypeImpl.PAY_RENT, true))
        }
        menuItems.add(MenuItem(MenuItemTypeImpl.LOGOUT, true))
        return menuItems
    }

    data class MenuItem(val type: MenuItemType, val enabled: Boolean)

}
