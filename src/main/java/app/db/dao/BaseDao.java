package app.db.dao;

import java.util.List;

/**
 * A DAO that stores a list of rows in one transaction.
 */
public interface BaseDao<T> {
    Object insertAll(List<? extends T> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
