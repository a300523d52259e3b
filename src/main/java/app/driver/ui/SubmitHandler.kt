/*
 * Hands each received scope unchanged to the fragment's handle method.
 */
package app.driver.ui

import core.AppScope
import settings.ConnectionSettingsFragment

class SubmitHandler(private val f: ConnectionSettingsFragment) : Function1<AppScope, Unit> {
    override fun invoke(s: AppScope) {
        f.handle(s)
    }
}
