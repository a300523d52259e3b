package results

/**
 * Holds a result value for whoever reads it later.
 */
open class ResultsHolder(@JvmField val resultValue: Any?)
