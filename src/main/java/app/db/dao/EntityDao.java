package app.db.dao;

import java.util.List;

import app.repository.LoadVerticesContinuation2;

/**
 * Each operation takes its continuation as the last argument. replaceList alone takes a
 * LoadVerticesContinuation2 instead of aw.e_2.
 */
public interface EntityDao<T> {

    Object insert(T t, aw.e_2<? super wv.g0_2> continuation);

    Object delete(T t, aw.e_2<? super wv.g0_2> continuation);

    Object replaceList(List list, LoadVerticesContinuation2 loadVerticesContinuation2);

    Object insertAll(List<? extends T> list, aw.e_2<? super wv.g0_2> continuation);

    Object deleteAll(List<? extends T> list, aw.e_2<? super wv.g0_2> continuation);

    Object update(T t, aw.e_2<? super wv.g0_2> continuation);
}
