/*
 * Lazy factory that returns the BookingPhotosApi service from ServiceContainer.getService.
 */
package app.injection2

import app.network.BookingPhotosApi

class BookingServiceProvider : () -> Any {
    override fun invoke(): Any {
        return ServiceContainer.getService(BookingPhotosApi::class)
    }
}
