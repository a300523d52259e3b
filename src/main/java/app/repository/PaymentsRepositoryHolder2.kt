package app.repository

/**
 * The shared driver repository, under the holder name the view models and the instruction
 * processor read it by.
 */
object PaymentsRepositoryHolder2 {
    val paymentsRepository: DriverRepository get() = DriverRepositoryProvider.getDriverRepository()

    @JvmName("paymentsRepositoryValue")
    fun getPaymentsRepository(): DriverRepository = paymentsRepository
}
