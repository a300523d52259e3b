package app.db.sqlite

/**
 * Wraps a plain query string. Its errors are deliberately ignored.
 */
class SearchQuery(override val query: String) : QueryHandler {
    override fun handleError(statement: QueryStatement) {
        // nothing to do for a plain query
    }
}
