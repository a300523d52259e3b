/*
 * Dagger factory that returns the package name of the injected Application.
 */
package app.injection.providers

import android.app.Application
import dagger.internal.Factory as d_2
import javax.inject.Provider as g_2

class PackageNameProvider(private val applicationProvider: g_2<Application>) : d_2<Any> {

    override fun get() = applicationProvider.get().packageName
}
