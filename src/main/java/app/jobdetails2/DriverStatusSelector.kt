/*
 * Maps a driver to its status, returned typed as Any.
 */
package app.jobdetails2

import com.telsaria.taxi.mobile.driver.db.data.Driver

object DriverStatusSelector : Function1<Driver, Any> {
    override fun invoke(driver: Driver): Any {
        return driver.status
    }
}
