/*
 * Adapts an Application instance factory to the Factory interface, delegating on each get.
 */
package app.di.providers

import android.app.Application
import dagger.internal.Factory as d_2
import dagger.internal.InstanceFactory as e_2

internal class ApplicationProvider(private val parentProvider: e_2<Application>) : d_2<Application> {

    override fun get(): Application {
        return parentProvider.get()
    }
}
