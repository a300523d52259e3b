package app.emptytime

/**
 * Fetches the driver's empty time for each update request.
 */
class EmptyTimeCollector(
    private val emptyTimeInteractor: EmptyTimeInteractor,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(request: Unit) {
        emptyTimeInteractor.fetchEmptyTime()
    }
}
