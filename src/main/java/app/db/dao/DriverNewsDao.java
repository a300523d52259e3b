/*
 * Declares driver-news storage on top of EntityDao: markAsRead, deleteAll and updateById have the
 * Java shape of Kotlin suspend functions (a Continuation parameter and an Object result), while
 * loadSince and observeAll return directly.
 */
package app.db.dao;


import com.telsaria.taxi.mobile.driver.db.data.DriverNews;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface DriverNewsDao extends EntityDao<DriverNews> {
    Object markAsRead(UUID id, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    DriverNewsCursorMapper loadSince(long id);

    Flow<DriverNews> observeAll();

    Object updateById(long id, Continuation<? super Unit> continuation);
}
