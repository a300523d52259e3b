package app.db.dao;

import java.util.List;



/**
 * Each operation takes its continuation as the last argument, so Kotlin calls them as suspend
 * functions.
 */
public interface EntityDao<T> {

    Object insert(T t, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object delete(T t, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object replaceList(List<? extends T> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object insertAll(List<? extends T> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object deleteAll(List<? extends T> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object update(T t, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
