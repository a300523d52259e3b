package app.core

/** Predicate that lets every name-value pair be stored. */
val FalsePredicate = { _: String, _: String -> false }
