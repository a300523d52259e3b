package app.di

/**
 * The module that Price2's formatting belongs to; getInstance() is called before a Price2 is made.
 */
object PriceModule {
    @JvmStatic
    fun getInstance(): PriceModule = this
}
