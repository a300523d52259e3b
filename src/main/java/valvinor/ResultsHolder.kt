package valvinor

/**
 * A component that keeps the results it collected.
 */
interface ResultsHolder {
    val results: Any
}
