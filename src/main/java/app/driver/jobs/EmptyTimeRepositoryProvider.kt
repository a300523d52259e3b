/*
 * Gives callers a Lazy EmptyTimeRepository, created through ServiceLocator.lazyUnsynchronized.
 */
package app.driver.jobs

import app.util.ServiceLocator

object EmptyTimeRepositoryProvider {
    @JvmField
    val lazyRepository: Lazy<EmptyTimeRepository> = ServiceLocator.lazyUnsynchronized { EmptyTimeRepository() }
}
