/*
 * Supplies the Application held in field c of the wrapped provider each time get is called.
 */
package app.di2

import android.app.Application
import app.util2.DriverStatusHelper

class ApplicationFactory(driverStatusHelper: DriverStatusHelper, private val contextProvider: uv.e_2<Application>):
        uv.d_2<Application> {
    override fun get(): Application {
        return contextProvider.c
    }
}
