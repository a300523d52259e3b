package app.db.sqlite

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Wraps a plain query string. Its errors are deliberately ignored.
 */
class SearchQuery(override val sql: String) : SupportSQLiteQuery {
    override fun bindTo(statement: SupportSQLiteProgram) {
        // nothing to do for a plain query
    }

    override val argCount: Int
        get() = 0
}
