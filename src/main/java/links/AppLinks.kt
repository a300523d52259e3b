package links

import providers.AppContext

/**
 * Store page of the driver app, offered when the server sends no application link of its own.
 */
object AppLinks {
    class Link(val url: String)

    val driverApp: Link
        get() = Link("https://play.google.com/store/apps/details?id=${AppContext.getContext().packageName}")
}
