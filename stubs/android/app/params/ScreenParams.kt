/*
 * Stand-in: a payment SDK screen's arguments under the short package of a library build that no served
 * artifact holds. The library branch (kind 1) of app.settings.SettingsDisplayActionHandler passes them.
 */
package app.params

class ScreenParams(val flags: Int, val flag: Boolean)
