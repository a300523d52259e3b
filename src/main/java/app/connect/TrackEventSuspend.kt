/*
 * Passes the name and params to analyticsTracker.a, then hands the resulting event to
 * eventSender.a and suspends until that call returns.
 */
package app.connect

suspend fun DefaultConnectAnalyticsService.trackEventSuspend(
    eventName: String,
    params: yv.d_2
) {
    val event = analyticsTracker.a(eventName, params)
    eventSender.a(event)
}
