package app.di

import app.repository.LoginRepository
import app.util.ServiceLocator

/**
 * The repositories that LoginRepositoryFactory and LazyFactory hand out, each built once, on
 * first use.
 */
class LHolder private constructor() {
    @JvmField
    val loginRepositoryLazy: Lazy<LoginRepository> =
        ServiceLocator.lazyUnsynchronized { LoginRepositoryProvider().invoke() as LoginRepository }

    @JvmField
    val scheduledJobsLazy: Lazy<Any?> = ServiceLocator.lazyUnsynchronized { ScheduledJobsRepositoryProvider().invoke() }

    companion object {
        private val instance = LHolder()

        @JvmStatic
        fun getL(): LHolder = instance
    }
}
