package app.di

import app.quanetro.HaleQuanetroPollRepository

/**
 * Singletons the app's lazy holders share: the taximeter link, built on first use.
 */
class AppGraph private constructor() {

    val sharedService: Lazy<Any> = lazy { HaleQuanetroPollRepository() }

    companion object {
        private val instance = AppGraph()

        @JvmStatic
        fun getInstance(): AppGraph = instance
    }
}
