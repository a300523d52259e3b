/*
 * Stand-in: a payment SDK's view model arguments under the short package of a library build that no served
 * artifact holds. The library branch (kind 1) of app.settings.ScreenStateObserver passes them.
 */
package params

class InitialParams(val flags: Int)
