package app.driver.jobs

/**
 * The one street-hail confirmation repository the instruction processor, the main activity and
 * the confirmation dialog share.
 */
object BelvinoRepositoryHolder {
    val belvinoRepository: BelvinoRepository by lazy { BelvinoRepository() }
}
