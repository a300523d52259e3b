/*
 * Builds two collaborators from the application: an event sender, and an analytics tracker set up
 * with two fixed identifier strings. trackEventSuspend uses them one after the other.
 */
package app.connect

import android.app.Application
import bo.b0_2
import bo.j
import bo.p0_2
import bo.x_2
import tn.c_2

class DefaultConnectAnalyticsService(
    application: Application,
    logger: c_2
) : ConnectAnalyticsService {
    val eventSender = x_2(
        application,
        b0_2(),
        logger,
        p0_2(application),
        fo.j { true }
    )

    val analyticsTracker = j(
        application,
        "mobile_connect_sdk",
        "stripe-connect-android"
    )
}
