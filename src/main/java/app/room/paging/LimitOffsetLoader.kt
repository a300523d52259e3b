/*
 * Loads one page of a Room query by wrapping its SQL in LIMIT and OFFSET, for a PagingSource keyed
 * by item position. loadPage derives limit and offset from the load type and key, runs the wrapped
 * query with the original arguments, converts the cursor, then builds prev and next keys and the
 * count of items after the page. itemCount must be the current total row count for those keys and
 * counts to be right.
 */
package app.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

class LimitOffsetLoader {

    companion object {

        val EMPTY_KEY = PagingSource.LoadResult.Invalid<Any, Any>()

        fun loadPage(
            params: PagingSource.LoadParams<Int>,
            defaultSourceQuery: RoomSQLiteQuery,
            db: RoomDatabase,
            itemCount: Int,
            converter: (Cursor) -> List<Any>
        ): PagingSource.LoadResult.Page<Any, Any> {
            val limit = params.loadSize
            val currentLoadingKey = params.key ?: 0

            // A prepend whose key is below loadSize loads only the rows before the key: key 5 with
            // loadSize 20 gives limit 5 at offset 0.
            val initialLoadLimit = if (params is PagingSource.LoadParams.Prepend && currentLoadingKey < limit) {
                currentLoadingKey
            } else {
                params.loadSize
            }

            val loadOffset = when (params) {
                is PagingSource.LoadParams.Prepend -> {
                    if (currentLoadingKey < limit) {
                        0
                    } else {
                        currentLoadingKey - limit
                    }
                }
                is PagingSource.LoadParams.Append -> currentLoadingKey
                is PagingSource.LoadParams.Refresh -> {
                    // A refresh key at or past the end reloads the last full page: itemCount 50,
                    // loadSize 20, key 60 gives offset 30; with itemCount 10 the offset clamps to
                    // 0.
                    if (currentLoadingKey >= itemCount) {
                        Math.max(0, itemCount - limit)
                    } else {
                        currentLoadingKey
                    }
                }
            }

            val currentPageQuery = "SELECT * FROM ( ${defaultSourceQuery.sql} ) LIMIT $initialLoadLimit OFFSET $loadOffset"
            // The wrapper reuses the source's argument count and bindings so placeholders in the
            // inner SQL still resolve.
            val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire(defaultSourceQuery.argCount, currentPageQuery).apply {
                copyArgumentsFrom(defaultSourceQuery)
            }

            val cursor = db.query(query)
            val children: List<Any>
            try {
                children = converter(cursor)
            } finally {
                // Cursor and pooled query are released even if the converter throws.
                cursor.close()
                query.release()
            }

            val nextPositionToLoad = loadOffset + children.size
            val nextKey =
                if (children.isEmpty() || children.size < initialLoadLimit || nextPositionToLoad >= itemCount) {
                    null
                } else {
                    nextPositionToLoad
                }
            val prevKey =
                if (loadOffset <= 0 || children.isEmpty()) {
                    null
                } else {
                    loadOffset
                }
            // itemsAfter is clamped at 0 so it never goes negative when the page ends past
            // itemCount.
            return PagingSource.LoadResult.Page(children, prevKey, nextKey, loadOffset, Math.max(0, itemCount - nextPositionToLoad))
        }

    }

}
