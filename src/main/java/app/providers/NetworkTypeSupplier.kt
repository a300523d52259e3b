package app.providers

/** Gives the type name of the active network, or null without a connection. */
interface NetworkTypeSupplier {
    fun get(): String?
}
